/*
 * When its timer fires, sets aM on the PickupSprite it was given to 1; it keeps no other state.
 */
package com.dalnera.level;

/** Timer callback that shows the block as spent once its coin is out. */
final class CoinEffectTimer implements org.andengine.b.b.b.a_2 {
	final PickupSprite block;

	CoinEffectTimer(final PickupSprite block) {
		this.block = block;
	}

	@Override
	public void a(final org.andengine.b.b.b.b pTimer) {
		block.aM = 1;
	}
}
