package org.andengine.c.e;

/** Engine stand-in: a button; tile 1 shows it pressed, tile 0 released. */
public class c extends f {
	public c(final float pX, final float pY, final org.andengine.opengl.c.c.c pRegion, final org.andengine.opengl.d.e pVbom) {
		super(pX, pY, pRegion, pVbom);
	}

	@Override
	public boolean a(final org.andengine.e.b.a_2 pEvent, final float pLocalX, final float pLocalY) {
		aM = pEvent.e() ? 1 : 0;
		return true;
	}
}
