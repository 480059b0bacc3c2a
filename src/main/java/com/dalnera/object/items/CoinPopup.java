/*
 * Starts one 0.5 s modifier from pY to pY + 60 in the constructor. The listener callback that
 * receives the modifier calls M(), and the other callback does nothing.
 */
package com.dalnera.object.items;

/** The coin out of a block: rises for half a second, then goes. */
public class CoinPopup extends org.andengine.c.e.e {
	public CoinPopup(final float pX, final float pY, final org.andengine.opengl.c.c.c pRegion, final org.andengine.opengl.d.e pVbom) {
		super(pX, pY, pRegion, pVbom);
		a(new org.andengine.c.a.l(0.5f, pY, pY + 60, new org.andengine.c.a.h.a_2() {
			@Override
			public void a(final Object pItem) { }

			@Override
			public void a(final org.andengine.g.g.g pModifier, final Object pItem) {
				M();
			}
		}));
	}
}
