package org.andengine.c.a;

/** Engine stand-in: runs a modifier again each time it ends. */
public class i extends h {
	final h m;

	public i(final h pModifier) {
		super(0, null);
		m = pModifier;
	}

	@Override
	public boolean a(final float pSeconds, final org.andengine.c.g pItem) {
		if(m.a(pSeconds, pItem))
			m.r();
		return false;
	}
}
