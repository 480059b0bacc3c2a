/*
 * Boss that attacks only while its health is above 1. onBossStart plays five 150 ms frames. When
 * that sequence finishes, it spawns a kinematic BossProjectile beside the boss, adds it to the
 * scene and resets the attack timer. This class's own updateEnemy does nothing, so the per-frame
 * work sits in each projectile's updateEnemy, which sets facing from the player's direction and
 * reacts to player bullets. The throw sound plays only when a(scene.camera) is false and
 * scene.bossActive is set.
 */
package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.object.BossHealthBar;
import com.dalnera.object.enemies.BomberBoss;
import com.dalnera.object.enemies.BossProjectile;

/**
 * Boss that, while it has more than one health point left, drops projectiles that can be shot
 * down by the player's bullets.
 */
final class BossEnemyBottom extends BomberBoss {
	boolean facingLeft = false;
	final GameScene scene;


	BossEnemyBottom(GameScene scene, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObject, 
			org.andengine.d.a.a.e pPhysicsWorld, 
			BodyDef.BodyType pBodyType, 
			FixtureDef pFixtureDef,
			org.andengine.b.a.a_2 pCamera,	
			BossHealthBar pHealthBar, 
			GameScene pScene) {
		super(pX, pY, pTextureRegion, pVertexBufferObject, pPhysicsWorld, pBodyType, pFixtureDef, pCamera, pHealthBar, pScene);
		this.scene = scene;
	}

	@Override
	public void updateEnemy() {

	}

	@Override
	public final void onBossStart() {
		// At health 1 or below no sequence starts, so this call throws nothing.
		if(health > 1) {
			long[] pAnimate2 = {150, 150, 150, 150, 150};

			b(pAnimate2, new org.andengine.c.e.a_2.a_3() {

				@Override
				public void a() {
				}
				@Override
				public void b() {
				}

				@Override
				public void a(int pRemaining) {

				}


				@Override
				public final void c() {
					if(!BossEnemyBottom.this.a(scene.camera)) {
						if(scene.bossActive) {
							if(scene.resources.bossThrowSound != null)
								scene.resources.bossThrowSound.e();
						}
					}

					// The spawn x is z() minus half of B() minus a quarter of the bomb region's
					// b(), so it moves further left as either value grows.
					BossProjectile projectile = 
							new BossProjectile(z() - (B() / 2) - (scene.resources.bossBombRegion.b()/4), 
									A(), 
									scene.resources.bossBombRegion, scene.vbom, 
									scene.physicsWorld, 
									BodyDef.BodyType.KinematicBody, GameScene.projectileFixtureDef, scene.camera) 
					{ 
						@Override
						public final void updateEnemy() {  
							switch(com.dalnera.level.ActionSwitchMap.map[scene.getPlayerDirection(scene.player, this, facingLeft, true) - 1]) {
							case 1:
								facingLeft = false;
								break;
							case 2:
								facingLeft = true;
								break;
							case 3:
								facingLeft = true;
								break;
							}

							// killed is tested again for each bullet, so once it turns true the
							// remaining bullets in the list are passed over.
							for(int i =0; i < scene.playerBullets.size(); i++) {
								if(!killed) {
									if(scene.playerBullets.get(i).body.isActive()) {
										if(a(scene.playerBullets.get(i))) {
											hitOffset = (-1);

											takeHit();
											scene.playerBullets.get(i).destroy();
										}
									}
								}
							}
						}   
					};

					projectile.g(0.7f);  
					scene.c(projectile);    
					setAttackTimer(0);  
				}
			});
		}
	}
}
