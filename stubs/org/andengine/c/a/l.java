package org.andengine.c.a;

/** Engine stand-in: moves an entity's y from one value to another. */
public class l extends h {
	final float f0, f1;

	public l(final float pSeconds, final float pFromY, final float pToY) {
		this(pSeconds, pFromY, pToY, null);
	}

	public l(final float pSeconds, final float pFromY, final float pToY, final a_2 pListener) {
		super(pSeconds, pListener);
		f0 = pFromY;
		f1 = pToY;
	}

	@Override
	void b(final org.andengine.c.g pItem, final float pPart) {
		pItem.b(pItem.z(), f0 + (f1 - f0) * pPart);
	}
}
