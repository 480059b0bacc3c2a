package org.andengine.c.f;

/** Engine stand-in: a line of text. */
public class b_2 extends org.andengine.c.g {
	public String t;

	public b_2(final float pX, final float pY, final android.graphics.Typeface pFont, final String pText, final c pOptions, final org.andengine.opengl.d.e pVbom) {
		// Size is 0 by 0 here; AndEngine's Text measures it from the font.
		super(pX, pY, 0, 0);
		t = pText;
	}

	public final void a(final String pText) { t = pText; }

	@Override
	public String toString() { return super.toString() + " \"" + t + "\""; }
}
