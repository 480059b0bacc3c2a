package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.object.items.MushroomItem;

/**
 * Mushroom item; when the player touches it, it is collected, sets the player's power level to 1
 * and adds 100 points.
 */
final class MushroomPickup extends MushroomItem {
	final PickupHandler handler;
	boolean triggered = false;

	MushroomPickup(PickupHandler handler, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pSpriteVertexBufferObject,
			org.andengine.d.a.a.e pPhysicsWorld, FixtureDef pFixtureDef) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject, pPhysicsWorld, pFixtureDef);
		this.handler = handler;
	}


	@Override
	public final void checkPickup() {
		// triggered limits the effect to one touch, and a dead player is ignored.
		if(!triggered && handler.scene.player.a(this) && !handler.scene.player.dead) {
			collect();
			triggered = true;

			// This always sets level 1, whatever the current level.
			handler.scene.player.setPowerLevel(1);
			GameScene.onPlayerPoweredUp();
			handler.scene.addScore(100);
		}
	} 
}
