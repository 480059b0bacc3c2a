/*
 * Starts the body toward the camera's p at speed 6, whatever the distance: a target 30, 40 away
 * gives 3.6, 4.8. With no p, the velocity is left unset. One hit defeats it, and with no bar it
 * never attacks.
 */
package com.dalnera.object.enemies;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/** A projectile of one hit, flying at the entity that the camera follows. */
public abstract class BossProjectile extends Enemy {
	public BossProjectile(final float pX, final float pY, final org.andengine.opengl.c.c.c pRegion, final org.andengine.opengl.d.e pVbom,
			final org.andengine.d.a.a.e pWorld, final BodyDef.BodyType pType, final FixtureDef pFixture, final org.andengine.b.a.a_2 pCamera) {
		super(pX, pY, pRegion, pVbom, pWorld, pType, pFixture, pCamera, 1, null, null);
		if(pCamera.p != null)
			body.setLinearVelocity(new Vector2(pCamera.p.z() - pX, pCamera.p.A() - pY).nor().scl(6));
	}
}
