/*
 * Runs checkPickup every frame from f, and collect only calls M(). A subclass therefore has to
 * stop repeat pickups itself, as PowerUpPickup does with triggered.
 */
package com.dalnera.object.items;

/** An item that a block releases; checkPickup() runs each frame until it is collected. */
public abstract class PowerUpItem extends org.andengine.c.e.e {
	public PowerUpItem(final float pX, final float pY, final org.andengine.opengl.c.c.c pRegion, final org.andengine.opengl.d.e pVbom) {
		super(pX, pY, pRegion, pVbom);
	}

	public abstract void checkPickup();

	public void collect() {
		M();
	}

	@Override
	protected void f(final float pSeconds) {
		checkPickup();
	}
}
