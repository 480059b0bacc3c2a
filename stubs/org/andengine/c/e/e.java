package org.andengine.c.e;

/** Engine stand-in: a sprite, sized by its texture region; a touch area. */
public class e extends org.andengine.c.g implements org.andengine.c.c.d {
	public e(final float pX, final float pY, final org.andengine.opengl.c.c.c pRegion, final org.andengine.opengl.d.e pVbom) {
		super(pX, pY, pRegion.b(), pRegion.c());
	}

	/** Culling hint for the renderer; there is nothing to draw here. */
	public final void J() { }

	@Override
	public boolean a(final org.andengine.e.b.a_2 pEvent, final float pLocalX, final float pLocalY) {
		return false;
	}
}
