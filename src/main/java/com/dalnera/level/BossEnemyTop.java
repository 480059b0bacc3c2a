/*
 * Shooting boss that sets its facing from the player every frame and takes a hit from each active
 * player bullet that touches it. onBossStart stops its movement and plays an eight-frame attack. A
 * sound plays at the start of the attack, one projectile is thrown when six frames remain, and a
 * two-frame sequence follows at the end. onBossDefeated records the world unlock and unlocks Play
 * Games achievements when the client is connected. It then stops the player and music, adds score
 * and saves the bullet count. Last, it shows the end game scene for boss 8 or the level complete
 * window for any other boss.
 */
package com.dalnera.level;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.games.Games;
import com.harry.world.adventure.R;
import com.dalnera.GameActivity;
import com.dalnera.manager.GameContext;
import com.dalnera.object.BossHealthBar;
import com.dalnera.object.enemies.BossProjectile;
import com.dalnera.object.enemies.ShooterBoss;
import com.dalnera.scene.EndGameScene;

/**
 * Boss that throws projectiles at the player. When it is defeated it unlocks the next world and
 * the Play Games achievements, then shows the level complete window, or the end game scene after
 * the last boss.
 */
final class BossEnemyTop extends ShooterBoss {
	boolean facingLeft = false;
	final GameScene scene;
	/**
	 * bossIndex picks the boss achievement for values 1 to 8, and the value 8 sends the player to
	 * the end game scene.
	 */
	final int bossIndex;


	BossEnemyTop(GameScene scene, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObject, 
			org.andengine.d.a.a.e pPhysicsWorld, 
			BodyDef.BodyType pBodyType, 
			FixtureDef pFixtureDef, 
			org.andengine.b.a.a_2 pCamera,
			int pXOffset, 
			BossHealthBar pHealthBar, 
			GameScene pScene,
			int bossIndex) {
		super(pX, pY, pTextureRegion, pVertexBufferObject, pPhysicsWorld, 
				pBodyType, pFixtureDef, pCamera, pXOffset, pHealthBar, pScene);
		this.scene = scene;
		this.bossIndex = bossIndex;
	}

	@Override
	public final void updateEnemy() {
		// getPlayerDirection's result, less one, indexes ActionSwitchMap.map, so it must be at
		// least 1. Mapped values 2 and 3 both face left, and any value not listed keeps the last
		// facing.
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

		// A bullet counts only if its body is active and a(bullet) is true; each bullet that
		// passes both tests costs one takeHit and is destroyed.
		for(int i =0; i < scene.playerBullets.size(); i++) {
			if(!killed) {
				if(scene.playerBullets.get(i).body.isActive()) {
					if(a(scene.playerBullets.get(i))) {
						takeHit();
						scene.playerBullets.get(i).destroy();
					}
				}
			}
		}
	} 

	@Override
	public final void onBossDefeated() { 
		//Player won. Unlock the next world, save the bullets and show the post level window.

		int bossAchievement = 0;

		scene.bossKilled = true;
		GameActivity activity = GameContext.getInstance().activity;
		SharedPreferences levelsPreferences = activity
				.getSharedPreferences("levels", Context.MODE_PRIVATE);
		// Integer division groups levels by 21 into worlds, counted from 1.
		int world = scene.currentLevel / 21 + 1;
		levelsPreferences.edit()
				.putBoolean("world_unlocked" + world, true).commit();

		// Each world unlocks the achievement for the world after it. For example, currentLevel 25
		// gives world 2, the key "world_unlocked2" and the world 3 achievement. From world 4 on
		// the value stays 0 and no world achievement is sent.
		int worldAchievement;
		if(world == 1) {
			worldAchievement = R.string.achievement_world_2_unlocked;
		}
		else if(world == 2) {
			worldAchievement = R.string.achievement_world_3_unlocked;
		}
		else if(world == 3) {
			worldAchievement = R.string.achievement_world_4_unlocked;
		}
		else {
			worldAchievement = 0;
		}

		// A bossIndex outside 1 to 8 leaves bossAchievement at 0, which the check below skips.
		switch(bossIndex) {
		case 1:
			bossAchievement = R.string.achievement_1st_boss_killed;
			break;
		case 2:
			bossAchievement = R.string.achievement_2nd_boss_killed;
			break;
		case 3:
			bossAchievement = R.string.achievement_3rd_boss_killed;
			break;
		case 4:
			bossAchievement = R.string.achievement_4th_boss_killed;
			break;	
		case 5:
			bossAchievement = R.string.achievement_5th_boss_killed;
			break;	
		case 6:
			bossAchievement = R.string.achievement_6th_boss_killed;
			break;	
		case 7:
			bossAchievement = R.string.achievement_7th_boss_killed;
			break;	
		case 8:
			bossAchievement = R.string.achievement_8th_boss_killed;
			break;
		}    

		// Unlocks are sent only if the Google API client is connected at this moment; nothing here
		// retries them later.
		if(GameContext.getInstance().googleApiClient.isConnected()) {
			if(worldAchievement != 0) {
				Games.Achievements.unlock(
						GameContext.getInstance().googleApiClient, GameContext.getInstance().activity.getString(worldAchievement));
			}
			if(bossAchievement != 0) {
				Games.Achievements.unlock(
						GameContext.getInstance().googleApiClient, GameContext.getInstance().activity.getString(bossAchievement));
			}
		}

		scene.levelCompleted = true;


		if(bossIndex==8) {
			final EndGameScene end = new EndGameScene(scene.vbom);     

			if(GameContext.getInstance().googleApiClient.isConnected()) {
				Games.Achievements.unlock(
						GameContext.getInstance().googleApiClient, GameContext.getInstance().activity.getString(R.string.achievement_game_finished));
			}

			//Stop the current level.
			scene.addScore(7000);

			// Both branches run the same finish steps. For example, with 3 lives the score grows
			// by 7000 through addScore plus 1500 added directly.
			scene.player.stopPlayer();

			if(scene.music != null)
				scene.music.f();

			if(scene.resources.levelCompleteSound != null)
				scene.resources.levelCompleteSound.e();

			scene.player.finished = true;


			// This adds to score directly rather than through addScore.
			scene.score += (scene.player.lives * 500);

			end.display(scene, scene.camera, scene.currentLevel, scene.score, 
					scene.levelTime,
					scene.coinsCollected,
					scene.coinsTotal,
					scene.starsCollected, scene.starsTotal);

			// The bullet count is written to the same "levels" preferences before the boss is
			// marked defeated.
			levelsPreferences.edit().putInt("bullets", scene.bulletCount).commit();

			this.setDefeated(true);
		}
		else {
			scene.addScore(7000);

			scene.player.stopPlayer();

			if(scene.music != null)
				scene.music.f();

			if(scene.resources.levelCompleteSound != null)
				scene.resources.levelCompleteSound.e();

			scene.player.finished = true;



			scene.score += (scene.player.lives * 500);

			// No block of these levels is hidden, so none is counted as found.
			scene.levelCompleteWindow.showLevelComplete(scene, scene.camera, scene.currentLevel, scene.score, 
					scene.targetScore,
					scene.coinsCollected,
					scene.enemiesKilled,
					scene.blocksHit, 0);
			levelsPreferences.edit().putInt("bullets", scene.bulletCount).commit();

			this.setDefeated(true);
		}
	}


	@Override
	public final void onBossStart() {
		// Movement is switched off for the attack, and nothing in this class sets it back.
		moving = false;

		long[] pAnimate = {0, 0, 150, 150, 150, 150, 150, 150};

		b(pAnimate, new org.andengine.c.e.a_2.a_3() {

			@Override
			public void a() {
				if(scene.resources.bossAttackSound != null)
					scene.resources.bossAttackSound.e();
			}

			@Override
			public void b() {
			}

			@Override
			public void a(int pRemaining) {
				// Throw the projectile on the frame where six frames remain.
				if(pRemaining == 6) {
					if(scene.resources.bossShootSound != null)
						scene.resources.bossShootSound.e();

					// The projectile starts at z() minus half of B(), and at A() minus 40. Unlike
					// the bottom boss's throw, it gets no g call and no setAttackTimer reset.
					BossProjectile projectile = new BossProjectile(z() - (B()/2), A()-40, 
							scene.resources.bossProjectileRegion, scene.vbom,  scene.physicsWorld,  
							BodyDef.BodyType.KinematicBody, GameScene.projectileFixtureDef, scene.camera) {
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

							for(int i =0; i < scene.playerBullets.size(); i++) {
								if(!killed) {
									if(scene.playerBullets.get(i).body.isActive()) {
										if(a(scene.playerBullets.get(i))) {
											// hitOffset is set to the player's z() minus the
											// projectile's z() before takeHit. For example, a
											// player at 300 and a projectile at 260 give 40.
											hitOffset = (int)(scene.player.z() - z());

											takeHit();
											scene.playerBullets.get(i).destroy();
										}
									}
								}
							}
						}  

					};

					scene.c(projectile);   
				}
			}

			@Override
			public final void c() {
				// When the attack sequence ends, a two-frame 160 ms sequence starts with no
				// listener, so it throws nothing further.
				long[] pAnimate = {160, 160};
				BossEnemyTop.this.a(pAnimate, null);
			}


		});
	}


}
