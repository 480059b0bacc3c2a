/*
 * Adds a bullet test on top of Enemy's frame. After Enemy.f runs, every active player bullet for
 * which a(bullet) holds costs one health and is destroyed, so five bullets defeat the boss. The
 * killed check stops hits after the defeat, and destroying the bullet keeps one bullet from
 * hitting twice.
 */
package com.dalnera.object.enemies;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.level.GameScene;
import com.dalnera.object.BossHealthBar;
import com.dalnera.object.Bullet;

/** A boss of five hits that drops bombs in onBossStart(); the player's bullets hit it here. */
public abstract class BomberBoss extends Enemy {
	public BomberBoss(final float pX, final float pY, final org.andengine.opengl.c.c.c pRegion, final org.andengine.opengl.d.e pVbom,
			final org.andengine.d.a.a.e pWorld, final BodyDef.BodyType pType, final FixtureDef pFixture,
			final org.andengine.b.a.a_2 pCamera, final BossHealthBar pHealthBar, final GameScene pScene) {
		super(pX, pY, pRegion, pVbom, pWorld, pType, pFixture, pCamera, 5, pHealthBar, pScene);
	}

	@Override
	protected void f(final float pSeconds) {
		super.f(pSeconds);
		for(final Bullet bullet : gameScene.playerBullets)
			if(!killed && bullet.body.isActive() && a(bullet)) {
				takeHit();
				bullet.destroy();
			}
	}
}
