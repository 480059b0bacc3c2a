/*
 * Plays the scene's power-up sound each time the timer handler fires, and skips it when that sound
 * is null.
 */
package com.dalnera.level;

/**
 * Timer callback that plays the power-up sound.
 */
final class PowerupListener implements org.andengine.b.b.b.a_2 {
	final PickupHandler handler;


	PowerupListener(PickupHandler handler) { 
		this.handler = handler;
	}

	@Override
	public final void a(org.andengine.b.b.b.b timerHandler) {
		if(handler.scene.resources.powerUpSound != null)
			handler.scene.resources.powerUpSound.e();
	}
}
