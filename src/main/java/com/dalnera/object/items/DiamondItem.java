/*
 * Adds nothing to PowerUpItem; a subclass must supply checkPickup and decide what collecting it
 * gives.
 */
package com.dalnera.object.items;

/** A diamond that a block releases. */
public abstract class DiamondItem extends PowerUpItem {
	public DiamondItem(final float pX, final float pY, final org.andengine.opengl.c.c.c pRegion, final org.andengine.opengl.d.e pVbom) {
		super(pX, pY, pRegion, pVbom);
	}
}
