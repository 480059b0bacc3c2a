/*
 * Scales w with the given health: 3 of 5 gives 60, and any health at or below 0 gives 0.
 */
package com.dalnera.object;

/** A bar above a boss; its width falls with the boss's health. */
public class BossHealthBar extends org.andengine.c.b.b {
	public BossHealthBar(final org.andengine.opengl.d.e pVbom) {
		super(0, 0, 100, 10, pVbom);
		a(new org.andengine.g.a.c.a_2(1, 0, 0, 1));
	}

	public void setHealth(final int pHealth, final int pMax) {
		w = 100f * Math.max(0, pHealth) / pMax;
	}
}
