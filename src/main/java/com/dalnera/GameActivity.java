/*
 * Sets up the shared GameContext when the activity is created, then forwards every touch to the
 * engine it made. onCreate must set context.activity before loadResources, because each texture
 * region is opened through the activity's assets. The camera has to exist before the engine that
 * takes it. The level select comes last because its buttons read the loaded levelButtonTexture.
 */
package com.dalnera;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.dalnera.manager.GameContext;
import com.dalnera.manager.LevelManager;
import com.dalnera.scene.BackgroundLoader;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.GoogleApiClient;

/** The start: fills GameContext, loads the map list and the background, shows the level select. */
public class GameActivity extends Activity {
	public final InterstitialAd ad = new InterstitialAd();
	public BackgroundLoader backgroundLoader;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		final GameContext context = GameContext.getInstance();
		context.activity = this;
		context.camera = new org.andengine.b.a.b(0, 0, context.screenWidth, context.screenHeight);
		context.engine = new org.andengine.b.d(context.camera);
		context.googleApiClient = new GoogleApiClient();
		context.music = new org.andengine.a.a.a();
		try {
			context.loadResources();
		} catch(final java.io.IOException e) {
			// A missing or unreadable image stops the activity from starting, instead of leaving
			// null regions for later scenes to hit.
			throw new IllegalStateException(e);
		}
		backgroundLoader = new BackgroundLoader(this);
		LevelManager.getInstance().showLevelSelect(context.levelMap);
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pEvent) {
		// The display's pixel width and height go along with the event; GameTest.touch scales
		// scene points by the same two values.
		return GameContext.getInstance().engine.a(pEvent, getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
	}

	public void showAd() {
		ad.show();
	}
}
