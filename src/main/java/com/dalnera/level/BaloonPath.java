package com.dalnera.level;

import org.andengine.c.a.l;

/**
 * Modifier listener that, when notified, waits for the player to touch the balloon and then
 * moves the balloon away with the player riding it.
 */
final class BaloonPath implements org.andengine.c.a.h.a_2 {
	final PickupHandler handler;
	final org.andengine.c.e.e path;

	BaloonPath(PickupHandler handler, org.andengine.c.e.e path) {
		this.handler = handler;
		this.path = path;
	}

	@Override
	public final void a(Object pPathModifier) {

	}

	@Override
	public final void a(org.andengine.g.g.g pModifier, Object pItem) {
		path.a(new org.andengine.b.b.c() {
			boolean dropped = false;

			@Override public final void b_() { }

			@Override
			public final void a_(float pSecondsElapsed) {
				// dropped makes the ride start only once. It needs a touching, living player whose
				// A() is above path.A() minus half of path.D().
				if(!dropped) {
					if(path.a(handler.scene.player)) {
						if(handler.scene.player.A()  > path.A() - (path.D()/2)
								&& !handler.scene.player.dead) { 
							dropped = true;
							path.a(new l(2, path.A(), 900));
							handler.scene.player.rideBalloon(path, handler.scene.balloonRideTarget, handler.scene.balloonRideStart, handler.scene.balloonRideEnd);
						}
					}
				}
			}
		});
	}
}
