/*
 * Gives each test a fresh GameActivity built through Robolectric, plus helpers that drive the main
 * looper and send touches in scene coordinates. GameContext is one static instance, so start first
 * clears the fields an earlier test may have set, along with the recorded achievements and scores.
 */
package com.dalnera;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.dalnera.manager.GameContext;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Starts GameActivity as a user does, and runs its frames and touches. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected GameActivity activity;
	protected final GameContext context = GameContext.getInstance();

	@Before
	public void start() {
		context.mapIdList.clear();
		context.loaded = false;
		context.backgroundDrawable = null;
		context.ratingDismissed = false;
		context.selectedPage = 0;
		com.google.android.gms.games.Games.Achievements.unlocked.clear();
		com.google.android.gms.games.Games.Achievements.steps.clear();
		com.google.android.gms.games.Games.Leaderboards.scores.clear();
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	/** Runs the main looper until BackgroundLoader is done. */
	protected void waitLoaded() throws InterruptedException {
		// At most 100 rounds of 50 ms, about five seconds. It returns without failing if loaded
		// never turns true, which leaves the check to the test.
		for(int i = 0; i < 100 && !context.loaded; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	protected void run(final double pSeconds) {
		// Moves the looper's clock forward and runs every task due in that time; 0.5 gives 500 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	/** A touch action at the scene point x, y. */
	protected void touch(final int pAction, final float pX, final float pY) {
		final DisplayMetrics m = activity.getResources().getDisplayMetrics();
		// Reverses GameScene.b's x offset and scales to pixels. y is flipped because screen pixels
		// count downward, so a higher scene y gives a smaller py.
		final float px = (pX - context.camera.m() + context.camera.w / 2) * m.widthPixels / context.camera.w;
		final float py = (context.camera.n() + context.camera.h / 2 - pY) * m.heightPixels / context.camera.h;
		activity.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), pAction, px, py, 0));
	}

	protected void tap(final float pX, final float pY) {
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		touch(MotionEvent.ACTION_UP, pX, pY);
	}
}
