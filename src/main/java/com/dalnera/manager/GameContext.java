/*
 * Keeps every object the scenes share in one eagerly created instance reached through getInstance.
 * GameActivity fills the engine fields in onCreate and then calls loadResources. loadResources
 * needs activity to be set, because each region is read from its assets. Afterwards, scenes and
 * objects read the regions, sounds and screen size from here. Flags such as loaded and isPaused
 * last as long as the class stays loaded, so GameTest resets them before each start and
 * resetLevelState clears the level ones.
 */
package com.dalnera.manager;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.dalnera.GameActivity;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The one holder of the game's state: activity, camera, engine, Play Games client, and the
 * loaded sounds and texture regions.
 */
public final class GameContext {
	private static final GameContext INSTANCE = new GameContext();

	public GameActivity activity;
	public org.andengine.b.d engine;
	public org.andengine.b.a.b camera;
	public final org.andengine.opengl.d.e vertexBufferManager = new org.andengine.opengl.d.e();
	public GoogleApiClient googleApiClient;
	/**
	 * The camera and EndGameScene both take these sizes, so changing them resizes the view and the
	 * end window together.
	 */
	public final float screenWidth = 1200, screenHeight = 704;
	public final Typeface font = Typeface.DEFAULT;
	/**
	 * LevelManager pages through this array 20 at a time, and level n opens entry n - 1; page 0
	 * shows both files.
	 */
	public final String[] levelMap = {"level1.tmx", "level2.tmx"};
	public int selectedPage;
	public boolean isPaused, levelCompleted, ratingDismissed, hideGameServices;

	public final List<Integer> mapIdList = new ArrayList<>();
	public Drawable backgroundDrawable;
	/**
	 * volatile makes a write from any thread visible to a reader on another thread, such as
	 * GameTest.waitLoaded polling it.
	 */
	public volatile boolean loaded;

	public org.andengine.a.b.a buttonSound, newHighSound, blockSound, bonusSound, powerUpSound, powerUpAppearSound,
			balloonSound, bossThrowSound, bossAttackSound, bossShootSound, levelCompleteSound;
	public org.andengine.a.a.a music;
	public org.andengine.opengl.c.c.c coinRegion, starRegion, diamondRegion, powerItemRegion, balloonRegion, bossBombRegion,
			bossProjectileRegion, playerRegion, blockRegion, bulletRegion, shooterRegion, bomberRegion,
			retryTexture, levelSelectTexture, nextLevelTexture, achievementsTexture, leaderboardsTexture, levelButtonTexture;
	public org.andengine.opengl.c.c.b mushroomRegion, starTexture;

	private GameContext() { }

	public static GameContext getInstance() {
		return INSTANCE;
	}

	/** Loads the sounds and the regions from the images in assets. */
	public void loadResources() throws IOException {
		buttonSound = new org.andengine.a.b.a();
		newHighSound = new org.andengine.a.b.a();
		blockSound = new org.andengine.a.b.a();
		bonusSound = new org.andengine.a.b.a();
		powerUpSound = new org.andengine.a.b.a();
		powerUpAppearSound = new org.andengine.a.b.a();
		balloonSound = new org.andengine.a.b.a();
		bossThrowSound = new org.andengine.a.b.a();
		bossAttackSound = new org.andengine.a.b.a();
		bossShootSound = new org.andengine.a.b.a();
		levelCompleteSound = new org.andengine.a.b.a();
		// Each region opens <name>.png from assets with the given column count. The first missing
		// file throws IOException and leaves the later fields as they were.
		coinRegion = region("coin", 1);
		starRegion = region("star", 1);
		diamondRegion = region("diamond", 1);
		powerItemRegion = region("power", 1);
		balloonRegion = region("balloon", 1);
		bossBombRegion = region("bomb", 1);
		bossProjectileRegion = region("projectile", 1);
		playerRegion = region("player", 3);
		blockRegion = region("block", 2);
		bulletRegion = region("bullet", 1);
		shooterRegion = region("shooter", 1);
		bomberRegion = region("bomber", 1);
		retryTexture = region("retry", 2);
		levelSelectTexture = region("levels", 2);
		nextLevelTexture = region("next", 2);
		achievementsTexture = region("achievements", 2);
		leaderboardsTexture = region("leaderboards", 2);
		levelButtonTexture = region("level", 2);
		mushroomRegion = region("mushroom", 1);
		starTexture = region("stars", 2);
	}

	private org.andengine.opengl.c.c.b region(final String pName, final int pColumns) throws IOException {
		// pColumns is passed through unchanged. mushroomRegion and starTexture keep the b type
		// this returns, while the other fields hold it as c.
		return new org.andengine.opengl.c.c.b(activity.getAssets().open(pName + ".png"), pColumns);
	}

	/** Clears what one level leaves behind before another starts. */
	public void resetLevelState() {
		// Only these two flags are cleared; the score and the counters live on each new GameScene
		// instead.
		levelCompleted = false;
		isPaused = false;
	}
}
