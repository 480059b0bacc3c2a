/*
 * Holds the player's body and the state that touches and pickups change, and applies that state in
 * f every frame. GameScene.b sets direction and calls jump. f turns direction into velocity, keeps
 * facing, runs the balloon ride and sets dead.
 */
package com.dalnera.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

/** The player: a dynamic body that runs, jumps, powers up and rides the balloon. */
public class Player extends org.andengine.c.e.f {
	public final Body body;
	public boolean dead, finished;
	public int powerLevel, lives = 3, direction, facing = 1;
	public float starPower;
	org.andengine.c.e.e balloon;
	float rideTarget, rideStart, rideEnd;

	public Player(final float pX, final float pY, final org.andengine.opengl.c.c.c pRegion, final org.andengine.opengl.d.e pVbom,
			final org.andengine.d.a.a.e pWorld) {
		super(pX, pY, pRegion, pVbom);
		body = org.andengine.d.a.a.d.a(pWorld, this, BodyDef.BodyType.DynamicBody, org.andengine.d.a.a.d.a(1, 0, 0, false, (short) 2, (short) 1));
	}

	public void setPowerLevel(final int pLevel) {
		powerLevel = pLevel;
	}

	/** Shows the tile of the power level. */
	public void refreshPowerState() {
		// A negative level shows as 0: -1 gives aM 0, and 2 gives 2.
		aM = Math.max(0, powerLevel);
	}

	/** Star power lasts ten seconds. */
	public void startStarPower() {
		starPower = 10;
	}

	/** Jumps when standing. */
	public void jump() {
		// Only a vertical speed below 0.01 counts as standing, and no jump is allowed while a
		// balloon is set.
		if(balloon == null && Math.abs(body.getLinearVelocity().y) < 0.01f)
			body.setLinearVelocity(body.getLinearVelocity().x, 15);
	}

	public void stopPlayer() {
		// direction must also go to 0, or the next f would set the walking velocity again.
		direction = 0;
		body.setLinearVelocity(0, 0);
	}

	/** Rides on top of the balloon until it is above pEnd, then drops at pTarget, pStart. */
	public void rideBalloon(final org.andengine.c.e.e pBalloon, final float pTarget, final float pStart, final float pEnd) {
		balloon = pBalloon;
		rideTarget = pTarget;
		rideStart = pStart;
		rideEnd = pEnd;
	}

	@Override
	protected void f(final float pSeconds) {
		starPower = Math.max(0, starPower - pSeconds);
		// facing keeps the last non-zero direction, so a standing player still fires the way it
		// last walked.
		if(direction != 0)
			facing = direction;
		if(balloon != null) {
			final boolean over = balloon.A() >= rideEnd;
			// Each frame the body is placed on the balloon and its velocity cleared. Once
			// balloon.A() reaches rideEnd, the body is put at rideTarget, rideStart and the
			// balloon is released.
			body.setTransform(over ? rideTarget / 32 : balloon.z() / 32, over ? rideStart / 32 : (balloon.A() + (balloon.D() + D()) / 2) / 32, 0);
			body.setLinearVelocity(0, 0);
			if(over)
				balloon = null;
		}
		else if(!finished && !dead)
			body.setLinearVelocity(direction * 8, body.getLinearVelocity().y);
		// Once dead is set it stays true.
		dead |= A() < 0;
	}
}
