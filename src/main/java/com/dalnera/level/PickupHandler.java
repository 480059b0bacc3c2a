/*
 * Only keeps the GameScene, so that PowerUpPickup can reach its player and score.
 */
package com.dalnera.level;

/** Hands the running level to the pickups that a block releases. */
final class PickupHandler {
	final GameScene scene;

	PickupHandler(final GameScene scene) {
		this.scene = scene;
	}
}
