/*
 * Moves a kinematic body at 20 times the direction and checks the camera every frame. destroy
 * deactivates the body, which is how GameScene drops the bullet from playerBullets and how
 * BomberBoss skips it. A bullet ends either through a boss hit or through its own f.
 */
package com.dalnera.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dalnera.level.GameScene;

/** A bullet of the player's: flies straight until it hits something or leaves the view. */
public class Bullet extends org.andengine.c.e.e {
	public final Body body;
	final org.andengine.b.a.a_2 camera;

	public Bullet(final float pX, final float pY, final org.andengine.opengl.c.c.c pRegion, final org.andengine.opengl.d.e pVbom,
			final org.andengine.d.a.a.e pWorld, final int pDirection, final org.andengine.b.a.a_2 pCamera) {
		super(pX, pY, pRegion, pVbom);
		camera = pCamera;
		body = org.andengine.d.a.a.d.a(pWorld, this, BodyDef.BodyType.KinematicBody, GameScene.projectileFixtureDef);
		body.setLinearVelocity(pDirection * 20, 0);
	}

	@Override
	protected void f(final float pSeconds) {
		if(a(camera))
			destroy();
	}

	public void destroy() {
		body.setActive(false);
		M();
	}
}
