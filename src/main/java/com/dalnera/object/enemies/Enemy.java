/*
 * Gives every boss and projectile a body and a health count that takeHit lowers until the enemy is
 * defeated, once. Each frame runs the subclass's updateEnemy. For bosses, the ones with a bar,
 * each frame also drives the attack timer against the scene's bossActive flag. Projectiles pass no
 * bar and no scene, so they neither attack nor count toward enemiesKilled.
 */
package com.dalnera.object.enemies;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.level.GameScene;
import com.dalnera.object.BossHealthBar;

/**
 * What bosses and their projectiles share: a body, health that hits take, and updateEnemy()
 * each frame. A boss, one with a health bar, also starts its attack every three seconds once
 * it has been in view, and is defeated at no health.
 */
public abstract class Enemy extends org.andengine.c.e.a_2 {
	public final Body body;
	final org.andengine.b.a.a_2 camera;
	final BossHealthBar bar;
	final GameScene gameScene;
	final int maxHealth;
	public int health, hitOffset;
	public boolean killed, moving = true;
	float attackTimer;

	Enemy(final float pX, final float pY, final org.andengine.opengl.c.c.c pRegion, final org.andengine.opengl.d.e pVbom,
			final org.andengine.d.a.a.e pWorld, final BodyDef.BodyType pType, final FixtureDef pFixture,
			final org.andengine.b.a.a_2 pCamera, final int pHealth, final BossHealthBar pHealthBar, final GameScene pScene) {
		super(pX, pY, pRegion, pVbom);
		body = org.andengine.d.a.a.d.a(pWorld, this, pType, pFixture);
		camera = pCamera;
		health = maxHealth = pHealth;
		bar = pHealthBar;
		gameScene = pScene;
		if(bar != null) {
			bar.b(B() / 2, D() + 10);
			c(bar);
		}
	}

	public abstract void updateEnemy();

	public void onBossStart() { }

	public void onBossDefeated() {
		setDefeated(true);
	}

	public void takeHit() {
		health--;
		if(bar != null)
			bar.setHealth(health, maxHealth);
		// killed guards the defeat, so later hits still lower health but are counted and defeated
		// only once.
		if(health <= 0 && !killed) {
			killed = true;
			if(gameScene != null)
				gameScene.enemiesKilled++;
			onBossDefeated();
		}
	}

	public void setAttackTimer(final float pSeconds) {
		attackTimer = pSeconds;
	}

	/** A defeated enemy leaves the world and the screen. */
	public void setDefeated(final boolean pDefeated) {
		// Passing false does nothing.
		if(pDefeated) {
			body.setActive(false);
			M();
		}
	}

	@Override
	protected void f(final float pSeconds) {
		super.f(pSeconds);
		updateEnemy();
		if(bar != null && !killed) {
			// bossActive belongs to the scene and is never cleared here, so once any boss sets it,
			// every boss's timer may fire.
			gameScene.bossActive |= !a(camera);
			// The timer also runs before bossActive is set. A boss that has waited 5 s attacks on
			// the frame bossActive turns true, then every 3 s after; resetting to 0 drops any
			// overshoot.
			attackTimer += pSeconds;
			if(gameScene.bossActive && attackTimer >= 3) {
				attackTimer = 0;
				onBossStart();
			}
		}
	}
}
