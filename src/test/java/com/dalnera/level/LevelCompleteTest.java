/*
 * Checks the window shown after a boss falls. The setup starts level one and runs defeat, which
 * leaves the window up. Tests then read its text children, tap its buttons by offsets from its
 * lower left corner, or call showLevelComplete directly with chosen numbers. They check the levels
 * and play_games preferences, the recorded Play Games calls and the rating dialog. Buttons ignore
 * taps until a delay passes, so tests run 2.6 s before tapping them.
 */
package com.dalnera.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.dalnera.GameTest;
import com.google.android.gms.games.Games;
import com.harry.world.adventure.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The level complete window after a boss falls, its buttons, the rating dialog. */
public class LevelCompleteTest extends GameTest {
	GameScene s;
	SharedPreferences levels;

	@Before
	public void levelOne() {
		levels = activity.getSharedPreferences("levels", 0);
		tap(200, 550);
		defeat();
	}

	/** Shoots the boss of the running level down. */
	void defeat() {
		s = (GameScene) context.engine.s;
		final BossEnemyTop top = LevelPlayTest.find(s, BossEnemyTop.class);
		s.player.body.setTransform((top.z() - 200) / 32, 79 / 32f, 0);
		run(0.1);
		// Health 1 makes the single bullet fired by the tap below enough to defeat the boss.
		top.health = 1;
		tap(context.camera.m() + 550, 300);
		run(0.4);
	}

	/**
	 * Each text is followed by a bar, so a check such as 8500 followed by the new high text proves
	 * the two strings are adjacent children.
	 */
	String texts() {
		String texts = "";
		for(final org.andengine.c.g e : s.levelCompleteWindow.k)
			if(e instanceof org.andengine.c.f.b_2)
				texts += ((org.andengine.c.f.b_2) e).t + "|";
		return texts;
	}

	/** Taps the window's button at x, y of the window. */
	void button(final float pX, final float pY) {
		// L and N give the window's lower left corner in scene coordinates, so offsets are taken
		// from that corner, and a y of -20 taps just below it.
		tap(s.levelCompleteWindow.L() + pX, s.levelCompleteWindow.N() + pY);
	}

	@Test
	public void windowKeepsTheScoreAndCountsItUp() {
		// The score is stored and added to the total at once, and one ad is counted, yet the 8500
		// text only appears after the 3 s count up.
		assertEquals("8500,2;", levels.getString("points0", ""));
		assertEquals(8500, activity.getSharedPreferences("play_games", 0).getInt("totalScoreGP", 0));
		assertEquals(1, activity.ad.shown);
		assertFalse(texts().contains("8500|"));
		run(3);
		assertTrue(texts().contains("8500|" + activity.getString(R.string.newhigh)));
		// These casts depend on the order in which the window adds its children: children 2 and 3
		// must show tiles 0 and 1.
		assertEquals(0, ((org.andengine.c.e.f) s.levelCompleteWindow.k.get(2)).aM);
		assertEquals(1, ((org.andengine.c.e.f) s.levelCompleteWindow.k.get(3)).aM);
		// Nothing is submitted while the client is disconnected. After connect, level 1 with score
		// 100 raises the total board from 8500 to 8600. The argument after 1000 adds up: 2 goes to
		// the 100 coins steps, then 2 plus 3 submits 5 to the coins board.
		assertTrue(Games.Leaderboards.scores.isEmpty());
		context.googleApiClient.connect();
		s.levelCompleteWindow.showLevelComplete(s, s.camera, 1, 100, 1000, 2, 1, 6, 0);
		assertEquals(8600L, (long) Games.Leaderboards.scores.get(activity.getString(R.string.leaderboard_total_score)));
		assertEquals(2, (int) Games.Achievements.steps.get(activity.getString(R.string.achievement_100_coins_collected)));
		s.levelCompleteWindow.showLevelComplete(s, s.camera, 2, 100, 1000, 3, 0, 0, 0);
		assertEquals(5L, (long) Games.Leaderboards.scores.get(activity.getString(R.string.leaderboard_collected_coins)));
	}

	@Test
	public void highScoresAndStarsPerPage() {
		// Level 2's entry is replaced only by a higher score: 610 replaces 500, 590 leaves 610.
		// With 1000 passed, the expected stars are 1 for 500, 2 for 610 and 3 for 800.
		final int[] scores = {500, 610, 590, 800};
		final String[] expected = {"8500,2;500,1;", "8500,2;610,2;", "8500,2;610,2;", "8500,2;800,3;"};
		for(int i = 0; i < scores.length; i++) {
			s.levelCompleteWindow.showLevelComplete(s, s.camera, 2, scores[i], 1000, 0, 0, 0, 0);
			assertEquals(expected[i], levels.getString("points0", ""));
		}
		// Level 21 is the first entry of points1, while levels 1 and 2 share points0, so each key
		// holds one page of levels.
		s.levelCompleteWindow.showLevelComplete(s, s.camera, 21, 100, 1000, 0, 0, 0, 0);
		assertEquals("100,1;", levels.getString("points1", ""));
	}

	@Test
	public void buttonsWorkAfterTheDelay() {
		// Tapped before the delay, the button leaves the same scene in place.
		button(400, -20);
		assertSame(s, context.engine.s);
		run(2.6);
		// The first tap at 540, 520 connects the client and the second opens achievements; 660,
		// 520 opens the leaderboards.
		button(540, 520);
		assertTrue(context.googleApiClient.isConnected());
		button(540, 520);
		assertEquals("games.SHOW_ACHIEVEMENTS", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
		button(660, 520);
		assertEquals("games.SHOW_LEADERBOARDS", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
		// 400, -20 replaces the scene with a new one at level 1; after another defeat, 800, -20
		// goes to level 2. 600, -20 then leaves the game scenes entirely.
		button(400, -20);
		assertNotSame(s, context.engine.s);
		assertEquals(1, ((GameScene) context.engine.s).currentLevel);
		defeat();
		run(2.6);
		button(800, -20);
		assertEquals(2, ((GameScene) context.engine.s).currentLevel);
		com.dalnera.manager.LevelManager.getInstance().startLevel(context.levelMap, 1);
		defeat();
		run(2.6);
		button(600, -20);
		assertFalse(context.engine.s instanceof GameScene);
	}

	@Test
	public void ratingDialogLaterOkAndNever() {
		// Negative alone sets ratingDismissed and keeps gameRated false, while positive and
		// neutral set gameRated. Both flags are reset and the window shown again, so each round
		// clicks a freshly shown dialog, and one of the clicks must have opened the store page.
		final int[] buttons = {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL};
		for(final int button : buttons) {
			((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
			run(0);
			assertEquals(button != DialogInterface.BUTTON_NEGATIVE, levels.getBoolean("gameRated", false));
			assertEquals(button == DialogInterface.BUTTON_NEGATIVE, context.ratingDismissed);
			levels.edit().putBoolean("gameRated", false).commit();
			context.ratingDismissed = false;
			s.levelCompleteWindow.showLevelComplete(s, s.camera, 1, 100, 1000, 0, 0, 0, 0);
		}
		assertEquals("market://details?id=com.harry.world.adventure", shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
