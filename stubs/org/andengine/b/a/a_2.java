package org.andengine.b.a;

/** Engine stand-in: a camera; its view is a box of w by h around a centre. */
public class a_2 {
	public final float w, h;
	float cx, cy;
	public org.andengine.c.g p;
	public org.andengine.b.a.a.a_2 hud;

	public a_2(final float pX, final float pY, final float pW, final float pH) {
		w = pW;
		h = pH;
		a(pX + pW / 2, pY + pH / 2);
	}

	public void a(final float pX, final float pY) {
		cx = pX;
		cy = pY;
	}

	public final float m() { return cx; }
	public final float n() { return cy; }
	public final void a(final org.andengine.b.a.a.a_2 pHud) { hud = pHud; }

	/** Each frame: centre on the entity followed. */
	public void b() {
		if(p != null)
			a(p.z(), p.A());
	}
}
