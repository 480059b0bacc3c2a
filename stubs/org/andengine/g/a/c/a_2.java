package org.andengine.g.a.c;

/** Engine stand-in: a colour. */
public final class a_2 {
	public static final a_2 b_3 = new a_2(0, 0, 0, 1);
	public static final a_2 i = new a_2(0, 0, 0, 0);
	/**
	 * Final here; AndEngine's Color can be changed through setters.
	 */
	public final float r, g, b, a;

	public a_2(final float pR, final float pG, final float pB, final float pA) {
		r = pR;
		g = pG;
		b = pB;
		a = pA;
	}
}
