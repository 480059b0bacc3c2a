/*
 * Walks on a dynamic body at three times direction each frame, keeping the vertical speed, before
 * the pickup check runs. direction starts at 0, so the mushroom stands still until
 * GameScene.onMushroomSpawned sets it a second later. collect deactivates the body before the
 * sprite goes.
 */
package com.dalnera.object.items;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/** A mushroom on a dynamic body; it walks in its direction, -1, 0 or 1. */
public abstract class MushroomItem extends PowerUpItem {
	public final Body body;
	int direction;

	public MushroomItem(final float pX, final float pY, final org.andengine.opengl.c.c.b pRegion, final org.andengine.opengl.d.e pVbom,
			final org.andengine.d.a.a.e pWorld, final FixtureDef pFixture) {
		super(pX, pY, pRegion, pVbom);
		body = org.andengine.d.a.a.d.a(pWorld, this, BodyDef.BodyType.DynamicBody, pFixture);
	}

	public void setDirection(final int pDirection) {
		direction = pDirection;
	}

	@Override
	public void collect() {
		body.setActive(false);
		super.collect();
	}

	@Override
	protected void f(final float pSeconds) {
		body.setLinearVelocity(direction * 3, body.getLinearVelocity().y);
		super.f(pSeconds);
	}
}
