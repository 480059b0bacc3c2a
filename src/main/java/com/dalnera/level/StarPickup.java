package com.dalnera.level;

import com.dalnera.object.items.StarItem;

/**
 * Star item; when the player touches it, it is collected, adds 250 points and starts the
 * player's star power.
 */
final class StarPickup extends StarItem {
	final PickupHandler handler;
	boolean collected = false;


	StarPickup(PickupHandler handler, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, 
			org.andengine.opengl.d.e pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.handler = handler;
	}

	@Override
	public final void checkPickup() {
		// collected keeps the points and star power to a single touch, and a dead player cannot
		// collect.
		if(!collected && handler.scene.player.a(this) && !handler.scene.player.dead) {
			collect();
			collected = true;

			handler.scene.addScore(250);
			handler.scene.starsCollected++;
			handler.scene.player.startStarPower();
		}
	}
}
