/*
 * Shifts the spawn point by pXOffset and fixes health at five; GameScene passes 0 to BossEnemyTop.
 * Unlike BomberBoss, it adds no hit test of its own.
 */
package com.dalnera.object.enemies;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.level.GameScene;
import com.dalnera.object.BossHealthBar;

/** A boss of five hits, placed pXOffset from pX, that throws projectiles in onBossStart(). */
public abstract class ShooterBoss extends Enemy {
	public ShooterBoss(final float pX, final float pY, final org.andengine.opengl.c.c.c pRegion, final org.andengine.opengl.d.e pVbom,
			final org.andengine.d.a.a.e pWorld, final BodyDef.BodyType pType, final FixtureDef pFixture,
			final org.andengine.b.a.a_2 pCamera, final int pXOffset, final BossHealthBar pHealthBar, final GameScene pScene) {
		super(pX + pXOffset, pY, pRegion, pVbom, pWorld, pType, pFixture, pCamera, 5, pHealthBar, pScene);
	}
}
