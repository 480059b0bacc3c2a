/*
 * Plays level one in small steps. The put helper sets the player's body position and vertical
 * speed, dividing pixels by 32, and runs one 0.016 s frame. The hit helper stands under a block at
 * x and taps to jump into it. The find helper looks up a child by class, and the boss and window
 * tests use it too. Tests cover touch controls and firing, what each block gives when struck from
 * below, pickup points, power level rules and the balloon ride.
 */
package com.dalnera.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.dalnera.GameTest;
import com.dalnera.object.Bullet;
import com.dalnera.object.items.CoinPopup;
import com.dalnera.object.items.PowerUpItem;

import org.junit.Before;
import org.junit.Test;

/** Level 1: controls, blocks, pickups, the balloon ride. */
public class LevelPlayTest extends GameTest {
	GameScene s;

	@Before
	public void levelOne() {
		tap(200, 550);
		s = (GameScene) context.engine.s;
		run(0.3);
	}

	/** Puts the player at x, y moving up at vy, and runs a frame. */
	void put(final float pX, final float pY, final float pVy) {
		s.player.body.setTransform(pX / 32, pY / 32, 0);
		s.player.body.setLinearVelocity(0, pVy);
		run(0.016);
	}

	/** Jumps under the block at x. */
	void hit(final float pX) {
		// The 0.1 s wait settles the player at y 79. A tap at the camera's centre x and 400 jumps,
		// and 0.25 s lets the jump reach the block.
		put(pX, 79, 0);
		run(0.1);
		tap(context.camera.m(), 400);
		run(0.25);
	}

	/**
	 * Matches the exact class or its direct superclass only, which lets anonymous subclasses
	 * match. It searches direct children only and returns the first match in child order, or null.
	 */
	static <T> T find(final org.andengine.c.g pParent, final Class<T> pType) {
		for(final org.andengine.c.g e : pParent.k)
			if(e.getClass() == pType || e.getClass().getSuperclass() == pType)
				return pType.cast(e);
		return null;
	}

	@Test
	public void touchesRunJumpAndFire() {
		// Holding at 300 for 0.5 s must carry the player past x 150, and holding at 100 moves it
		// back left. A tap at 600 lifts it above y 120, and a tap at 1100 fires.
		touch(MotionEvent.ACTION_DOWN, 300, 300);
		run(0.5);
		touch(MotionEvent.ACTION_UP, 300, 300);
		final float x = s.player.z();
		assertTrue(x > 150);
		touch(MotionEvent.ACTION_DOWN, 100, 300);
		run(0.2);
		touch(MotionEvent.ACTION_UP, 100, 300);
		assertTrue(s.player.z() < x);
		tap(600, 300);
		run(0.2);
		assertTrue(s.player.A() > 120);
		final int bullets = s.bulletCount;
		tap(1100, 300);
		// The player now faces left after the left run, so the new bullet's x must shrink. With
		// bulletCount 0 a tap adds no bullet and the list keeps one.
		final Bullet bullet = s.playerBullets.get(0);
		final float bulletX = bullet.z();
		run(0.1);
		assertEquals(bullets - 1, s.bulletCount);
		assertTrue(bullet.z() < bulletX);
		s.bulletCount = 0;
		tap(1100, 300);
		assertEquals(1, s.playerBullets.size());
	}

	@Test
	public void blocksGiveTheirItemsWhenHitFromBelow() {
		// These two puts reach the block at 300 other than from below, and must give no coin.
		put(269, 176, 5);
		put(300, 209, 0);
		assertEquals(0, s.coinsCollected);
		// The block at 300 gives one coin worth 50 and a CoinPopup, and a second hit gives
		// nothing. Blocks at 450 to 900 give a star in itemLayer, a diamond, a mushroom and a
		// plain sprite. After 1050, six blocks count as hit.
		hit(300);
		assertEquals(1, s.coinsCollected);
		assertEquals(50, s.score);
		assertNotNull(find(s, CoinPopup.class));
		hit(300);
		assertEquals(1, s.coinsCollected);
		hit(450);
		assertNotNull(find(s.itemLayer, StarPickup.class));
		hit(600);
		assertNotNull(find(s, DiamondPickup.class));
		hit(750);
		assertNotNull(find(s, MushroomPickup.class));
		hit(900);
		assertNotNull(find(s, org.andengine.c.e.e.class));
		hit(1050);
		assertEquals(6, s.blocksHit);
		// s now points to the new scene from startLevel, so powerLevel is set again on its player.
		// At level 1 the block at 750 gives a PowerUpPickup instead of a mushroom.
		s.player.powerLevel = 1;
		com.dalnera.manager.LevelManager.getInstance().startLevel(context.levelMap, 1);
		s = (GameScene) context.engine.s;
		s.player.powerLevel = 1;
		hit(750);
		assertNull(find(s, MushroomPickup.class));
		assertNotNull(find(s.itemLayer, PowerUpPickup.class));
	}

	@Test
	public void itemsFromBlocksAreCollected() {
		hit(450);
		final StarPickup star = find(s.itemLayer, StarPickup.class);
		// Standing on each item collects it. The star gives 250 and star power, the diamond brings
		// the score to 600 (350 more), and the mushroom brings it to 700 (100 more) and power
		// level 1.
		put(star.z(), star.A(), 0);
		assertEquals(250, s.score);
		assertTrue(s.player.starPower > 0);
		hit(600);
		final DiamondPickup diamond = find(s, DiamondPickup.class);
		put(diamond.z(), diamond.A(), 0);
		assertEquals(600, s.score);
		hit(750);
		final MushroomPickup mushroom = find(s, MushroomPickup.class);
		put(mushroom.z(), mushroom.A(), 0);
		assertEquals(700, s.score);
		assertEquals(1, s.player.powerLevel);
		run(0.2);
		assertEquals(1, s.resources.powerUpSound.n);
	}

	@Test
	public void pickupsCountOnceAndNeverForADeadPlayer() {
		final float x = s.player.z(), y = s.player.A();
		// Each item is checked three times: once while dead, which must not change the score, then
		// twice alive, which must add its points just once (250, 350, 100, 100).
		final PowerUpItem[] items = {new StarPickup(s.pickupHandler, x, y, s.resources.starRegion, s.vbom),
				new DiamondPickup(s.pickupHandler, x, y, s.resources.diamondRegion, s.vbom),
				new MushroomPickup(s.pickupHandler, x, y, s.resources.mushroomRegion, s.vbom, s.physicsWorld, GameScene.solidFixtureDef),
				new PowerUpPickup(s.pickupHandler, x, y, s.resources.powerItemRegion, s.vbom)};
		final int[] points = {250, 350, 100, 100};
		for(int i = 0; i < items.length; i++) {
			final int score = s.score;
			s.player.dead = true;
			items[i].checkPickup();
			assertEquals(score, s.score);
			s.player.dead = false;
			items[i].checkPickup();
			items[i].checkPickup();
			assertEquals(score + points[i], s.score);
		}
	}

	@Test
	public void powerItemRaisesThePowerLevel() {
		// Rows hold the level before and the level expected after one power item: 0 to 1, 1 to 2,
		// 2 stays 2, -1 stays -1. A mushroom then sets 1. Five sounds means every pickup plays
		// one, even when the level does not change.
		final int[][] levels = {{0, 1}, {1, 2}, {2, 2}, {-1, -1}};
		for(final int[] level : levels) {
			s.player.powerLevel = level[0];
			new PowerUpPickup(s.pickupHandler, s.player.z(), s.player.A(), s.resources.powerItemRegion, s.vbom).checkPickup();
			assertEquals(level[1], s.player.powerLevel);
		}
		new MushroomPickup(s.pickupHandler, s.player.z(), s.player.A(), s.resources.mushroomRegion, s.vbom, s.physicsWorld, GameScene.solidFixtureDef).checkPickup();
		assertEquals(1, s.player.powerLevel);
		run(0.2);
		assertEquals(5, s.resources.powerUpSound.n);
	}

	@Test
	public void balloonCarriesThePlayer() {
		// After 2 s the balloon is near y 336. A player put 40 above it rides at about 48 above
		// it, within 12, as the balloon climbs past 400. Two more seconds bring the player's x to
		// balloonRideTarget.
		hit(900);
		final org.andengine.c.e.e balloon = find(s, org.andengine.c.e.e.class);
		run(2);
		assertEquals(336, balloon.A(), 1);
		put(balloon.z(), balloon.A() + 40, 0);
		run(0.5);
		assertEquals(balloon.A() + 48, s.player.A(), 12);
		assertTrue(balloon.A() > 400);
		run(2);
		assertEquals(s.balloonRideTarget, s.player.z(), 1);
	}
}
