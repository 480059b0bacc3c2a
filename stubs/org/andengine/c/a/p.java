package org.andengine.c.a;

/** Engine stand-in: runs modifiers one after the other. */
public class p extends h {
	final h[] m;
	int at;

	public p(final h... pModifiers) {
		super(0, null);
		m = pModifiers;
	}

	@Override
	void r() {
		at = 0;
		for(final h e : m)
			e.r();
	}

	@Override
	public boolean a(final float pSeconds, final org.andengine.c.g pItem) {
		// Leftover time is dropped here; AndEngine's sequence modifier passes it on to the next
		// modifier.
		if(at < m.length && m[at].a(pSeconds, pItem))
			at++;
		return at == m.length;
	}
}
