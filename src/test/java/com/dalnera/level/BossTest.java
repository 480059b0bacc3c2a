/*
 * Drives level one to its boss fight and checks it. The setup taps at 200, 550 to start the level
 * and finds the top boss among the scene's children. It puts the player near that boss, and each
 * test then advances the game clock with run. The tests check attacks, bullet hits, what a defeat
 * stores and unlocks, and the end screen. The boss helper builds a top boss directly, so
 * onBossDefeated can be tried for any level number and boss index without playing.
 */
package com.dalnera.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dalnera.GameTest;
import com.dalnera.object.BossHealthBar;
import com.dalnera.object.Bullet;
import com.dalnera.object.enemies.BossProjectile;
import com.dalnera.scene.EndGameScene;
import com.google.android.gms.games.Games;
import com.harry.world.adventure.R;

import org.junit.Before;
import org.junit.Test;

/** The bosses of the level files fight and are defeated. */
public class BossTest extends GameTest {
	GameScene s;
	BossEnemyTop top;

	@Before
	public void levelOne() {
		tap(200, 550);
		level();
	}

	void level() {
		s = (GameScene) context.engine.s;
		top = LevelPlayTest.find(s, BossEnemyTop.class);
		// Puts the player 200 pixels left of the boss at height 79, dividing both by 32 for the
		// physics body. The 0.1 s run lets the scene react, and the first test then expects the
		// boss to be active and facing left.
		s.player.body.setTransform((top.z() - 200) / 32, 79 / 32f, 0);
		run(0.1);
	}

	void fire(final int pFacing) {
		s.player.facing = pFacing;
		// Facing is set before the tap, so it decides the direction of the shot. The tests use 1
		// to reach the top boss and -1 to reach the bottom one, and the 0.4 s run gives the bullet
		// time to arrive.
		tap(context.camera.m() + 550, 300);
		run(0.4);
	}

	BossEnemyTop boss(final GameScene pScene, final int pIndex) {
		// The passed scene supplies the physics world and the later scene argument, while
		// textures, vbom and camera come from the running scene s. This lets a GameScene built for
		// another level number decide which world a defeat unlocks.
		return new BossEnemyTop(pScene, 1750, 112, s.resources.shooterRegion, s.vbom, pScene.physicsWorld, BodyDef.BodyType.StaticBody,
				GameScene.solidFixtureDef, s.camera, 0, new BossHealthBar(s.vbom), pScene, pIndex);
	}

	@Test
	public void bossesFaceThePlayerAndAttack() {
		assertTrue(top.facingLeft);
		assertTrue(s.bossActive);
		run(4);
		int projectiles = 0;
		// Counts only direct children of the scene, so projectiles attached deeper in the tree are
		// not counted.
		for(final org.andengine.c.g e : s.k)
			projectiles += e instanceof BossProjectile ? 1 : 0;
		assertEquals(2, projectiles);
		assertEquals(1, s.resources.bossShootSound.n);
		assertEquals(1, s.resources.bossThrowSound.n);
	}

	@Test
	public void bulletsHitBossesAndProjectiles() {
		final BossEnemyBottom bottom = LevelPlayTest.find(s, BossEnemyBottom.class);
		fire(1);
		// The first child of the top boss is expected to be 80 wide after one hit.
		assertEquals(4, top.health);
		assertEquals(80, top.k.get(0).B(), 0.1);
		fire(-1);
		assertEquals(4, bottom.health);
		run(3.2);
		final BossProjectile projectile = LevelPlayTest.find(s, BossProjectile.class);
		// A bullet is built on top of the projectile, so a single 0.05 s step must kill the
		// projectile and detach it, which the null parent pa shows.
		final Bullet bullet = new Bullet(projectile.z(), projectile.A(), s.resources.bulletRegion, s.vbom, s.physicsWorld, 1, s.camera);
		s.playerBullets.add(bullet);
		run(0.05);
		assertTrue(projectile.killed);
		assertSame(null, projectile.pa);
	}

	@Test
	public void defeatedBossEndsTheLevel() {
		context.googleApiClient.connect();
		// The boss has 1 health, so the one fired bullet defeats it. 7 bullets minus that shot
		// leaves the 6 saved under bullets, and score and enemy count are read right after.
		s.bulletCount = 7;
		top.health = 1;
		fire(1);
		assertTrue(activity.getSharedPreferences("levels", 0).getBoolean("world_unlocked1", false));
		assertTrue(Games.Achievements.unlocked.contains(activity.getString(R.string.achievement_world_2_unlocked)));
		assertTrue(Games.Achievements.unlocked.contains(activity.getString(R.string.achievement_1st_boss_killed)));
		assertEquals(8500, s.score);
		assertTrue(s.music.paused);
		assertEquals(6, activity.getSharedPreferences("levels", 0).getInt("bullets", 0));
		assertSame(s, s.levelCompleteWindow.pa);
		assertEquals(1, s.enemiesKilled);
	}

	@Test
	public void lastBossShowsTheEndWithoutAchievementsWhenNotConnected() {
		// Starts the level at index 2 of the level map. Without connect, the defeat must attach an
		// EndGameScene instead of the window and unlock no achievement.
		com.dalnera.manager.LevelManager.getInstance().startLevel(context.levelMap, 2);
		level();
		top.health = 1;
		fire(1);
		assertNotNull(LevelPlayTest.find(s, EndGameScene.class));
		assertFalse(s.levelCompleteWindow.pa == s);
		assertTrue(Games.Achievements.unlocked.isEmpty());
	}

	@Test
	public void defeatUnlocksTheWorldOfTheLevelAndTheAchievementOfTheBoss() {
		context.googleApiClient.connect();
		// Each row holds the level number given to GameScene, the world whose world_unlocked flag
		// must be set, and the achievement, where 0 means none. For example, level 20 sets
		// world_unlocked1 and unlocks one achievement, while 63 sets world_unlocked4 and unlocks
		// none.
		final int[][] worlds = {{20, 1, R.string.achievement_world_2_unlocked}, {21, 2, R.string.achievement_world_3_unlocked},
				{42, 3, R.string.achievement_world_4_unlocked}, {63, 4, 0}};
		for(final int[] world : worlds) {
			// Cleared each round, so the size counts only the achievements of this one defeat.
			Games.Achievements.unlocked.clear();
			boss(new GameScene(world[0], "level1.tmx"), 0).onBossDefeated();
			assertTrue(activity.getSharedPreferences("levels", 0).getBoolean("world_unlocked" + world[1], false));
			assertEquals(world[2] == 0 ? 0 : 1, Games.Achievements.unlocked.size());
		}
		final int[] bosses = {R.string.achievement_1st_boss_killed, R.string.achievement_2nd_boss_killed, R.string.achievement_3rd_boss_killed,
				R.string.achievement_4th_boss_killed, R.string.achievement_5th_boss_killed, R.string.achievement_6th_boss_killed,
				R.string.achievement_7th_boss_killed, R.string.achievement_8th_boss_killed};
		// Boss indexes 1 to 8 map to the 1st to 8th boss achievements, and after the loop the game
		// finished achievement must also be unlocked.
		for(int i = 0; i < bosses.length; i++) {
			boss(s, i + 1).onBossDefeated();
			assertTrue(Games.Achievements.unlocked.contains(activity.getString(bosses[i])));
		}
		assertTrue(Games.Achievements.unlocked.contains(activity.getString(R.string.achievement_game_finished)));
	}
}
