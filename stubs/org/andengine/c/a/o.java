package org.andengine.c.a;

/** Engine stand-in: scales an entity from one value to another. */
public class o extends h {
	final float f0, f1;

	public o(final float pSeconds, final float pFrom, final float pTo) {
		super(pSeconds, null);
		f0 = pFrom;
		f1 = pTo;
	}

	@Override
	void b(final org.andengine.c.g pItem, final float pPart) {
		pItem.g(f0 + (f1 - f0) * pPart);
	}
}
