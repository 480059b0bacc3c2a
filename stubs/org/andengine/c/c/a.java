package org.andengine.c.c;

import java.util.ArrayList;

/**
 * Engine stand-in: a scene. It keeps touch areas and hands each touch to the last registered
 * area under it, else to {@link #b(org.andengine.e.b.a_2)}.
 */
public class a extends org.andengine.c.g {
	public final ArrayList<d> t = new ArrayList<>();

	public a() {
		super(0, 0, 0, 0);
	}

	public final void a(final d pArea) { t.add(pArea); }

	public final boolean a(final org.andengine.e.b.a_2 pEvent) {
		for(int i = t.size() - 1; i >= 0; i--) {
			final org.andengine.c.g e = (org.andengine.c.g) t.get(i);
			final float lx = (pEvent.x - e.L()) / e.s, ly = (pEvent.y - e.N()) / e.s;
			if(e.pa != null && lx >= 0 && ly >= 0 && lx <= e.w && ly <= e.h && t.get(i).a(pEvent, lx, ly))
				return true;
		}
		return b(pEvent);
	}

	/** A touch that no area took. */
	protected boolean b(final org.andengine.e.b.a_2 pEvent) {
		return false;
	}
}
