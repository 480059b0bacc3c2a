package org.andengine.c.b;

/** Engine stand-in: a rectangle. */
public class b extends org.andengine.c.g {
	/**
	 * Ignores pVbom and draws nothing, unlike AndEngine's Rectangle.
	 */
	public b(final float pX, final float pY, final float pW, final float pH, final org.andengine.opengl.d.e pVbom) {
		super(pX, pY, pW, pH);
	}
}
