/*
 * Starts an HTTP server on port 18080 once for the class, then checks the first screen and a tap
 * on level 1. The tap at 200, 550 hits the first button of page 0 in LevelManager's grid. After
 * half a second of frames, the level must show six PickupSprite entries, the player and both boss
 * kinds.
 */
package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnera.level.GameScene;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The start command: with the server stand-in, the level select, then level 1. */
public class StartTest extends GameTest {
	static com.sun.net.httpserver.HttpServer mapServer;

	@BeforeClass
	public static void startServer() throws Exception {
		mapServer = server.MapServer.start(18080);
	}

	@AfterClass
	public static void stopServer() {
		// stop(0) closes the server without waiting for exchanges in progress.
		mapServer.stop(0);
	}

	@Test
	public void levelSelectStartsLevelOne() throws Exception {
		waitLoaded();
		System.out.println("Maps " + context.mapIdList + ", background " + context.backgroundDrawable + ", loaded " + context.loaded);
		System.out.println("Screen at start:\n" + context.engine.s);
		// levelMap has two files, so page 0 builds two buttons.
		assertEquals(2, context.engine.s.t.size());
		tap(200, 550);
		assertTrue(context.engine.s instanceof GameScene);
		run(0.5);
		final String screen = context.engine.s.toString();
		System.out.println("Screen after a tap on level 1:\n" + screen);
		// split yields one more piece than there are matches, so length - 1 counts them.
		assertEquals(6, screen.split("PickupSprite").length - 1);
		assertTrue(screen.contains("Player") && screen.contains("BossEnemyTop") && screen.contains("BossEnemyBottom"));
	}
}
