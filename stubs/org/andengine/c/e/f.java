package org.andengine.c.e;

/** Engine stand-in: a sprite that shows tile aM of its region. */
public class f extends e {
	public int aM;

	public f(final float pX, final float pY, final org.andengine.opengl.c.c.c pRegion, final org.andengine.opengl.d.e pVbom) {
		super(pX, pY, pRegion, pVbom);
	}
}
