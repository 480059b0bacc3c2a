package com.dalnera.level;

import com.dalnera.object.items.DiamondItem;

/**
 * Diamond item; when the player touches it, it is collected, plays the bonus sound and adds 350 points.
 */
final class DiamondPickup extends DiamondItem {
	final PickupHandler handler;
	boolean triggered = false;

	DiamondPickup(PickupHandler handler, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, 
			org.andengine.opengl.d.e pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.handler = handler;
	}

	@Override
	public final void checkPickup() {
		// triggered keeps the sound and the 350 points to a single touch; contact while the player
		// is dead is ignored.
		if(!triggered && handler.scene.player.a(this) && !handler.scene.player.dead) {
			collect();
			triggered = true; 

			if(handler.scene.resources.bonusSound != null)
				handler.scene.resources.bonusSound.e();

			handler.scene.addScore(350);
		}
	}
}
