/*
 * Checks every frame, through PowerUpItem.f, whether the running level's player has reached this
 * item, and applies the power-up once.
 */
package com.dalnera.level;

import com.dalnera.object.items.PowerUpItem;

/**
 * Power-up item collected when the player touches it within its width and is not below it.
 * Raises the player's power level and adds 100 points.
 */
final class PowerUpPickup extends PowerUpItem {
	final PickupHandler handler;
	boolean triggered = false;

	PowerUpPickup(PickupHandler handler, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.handler = handler;
	}

	@Override
	public final void checkPickup() {
		// triggered makes the pickup happen once, even though checkPickup keeps running. The
		// window is ten units wider than B() on each side: with z() at 100 and B() at 40,
		// player.z() must lie strictly between 70 and 130.
		if(!triggered && handler.scene.player.a(this) && !handler.scene.player.dead)
			if(handler.scene.player.A() >= A() 
					&& handler.scene.player.z() + 10  > z() - (B() / 2)
					&& handler.scene.player.z() - 10 < z() + (B() / 2)) {
				collect();
				triggered = true;

				// Level 0 becomes 1, a positive level becomes 2, and a negative level stays
				// unchanged.
				if(handler.scene.player.powerLevel == 0) {
					handler.scene.player.setPowerLevel(1);
				}
				else if(handler.scene.player.powerLevel > 0) {
					handler.scene.player.setPowerLevel(2);
				}

				handler.scene.player.refreshPowerState();

				// Goes through GameScene.running, which is this level as long as it is the one
				// built last.
				GameScene.onPlayerPoweredUp();

				handler.scene.addScore(100);
			}
	}
}
