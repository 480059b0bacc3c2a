/*
 * Only passes its arguments to PowerUpItem; subclasses supply checkPickup.
 */
package com.dalnera.object.items;

/** A star that a block releases. */
public abstract class StarItem extends PowerUpItem {
	public StarItem(final float pX, final float pY, final org.andengine.opengl.c.c.c pRegion, final org.andengine.opengl.d.e pVbom) {
		super(pX, pY, pRegion, pVbom);
	}
}
