package com.dalnera.scene;

import com.google.android.gms.games.Games;
import com.dalnera.manager.GameContext;

/**
 * Handles touches for the button that opens the Play Games leaderboard list. An event whose e() is
 * true calls e() on the shared buttonSound when it exists and sets pressed. A later event whose
 * f() is true while pressed starts the all-leaderboards intent with request code 123456, using the
 * shared GoogleApiClient, if that client is connected. Otherwise it asks the client to connect.
 */
final class LeaderboardsButton extends org.andengine.c.e.c {

	final LevelCompleteScene outer;
	boolean pressed = false;

	LeaderboardsButton(final LevelCompleteScene outer, final float pX,
			final org.andengine.opengl.c.c.c pTextureRegion,
			final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, 520, pTextureRegion, pVertexBufferObjectManager);
		this.outer = outer;
	}

	@Override
	public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		super.a(pSceneTouchEvent, pTouchAreaLocalX,
				pTouchAreaLocalY);
		if (pSceneTouchEvent.e()) {
			if (GameContext.getInstance().buttonSound != null)
				GameContext.getInstance().buttonSound.e();
			this.pressed = true;
		} else if (pSceneTouchEvent.f() && this.pressed) {
			
			if(GameContext.getInstance().googleApiClient.isConnected())
				GameContext.getInstance().activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(GameContext.getInstance().googleApiClient),123456);
			else
				GameContext.getInstance().googleApiClient.connect();
		}
		// Every f() event clears pressed, so a stray f() event without a preceding e() event never
		// opens anything.
		if (pSceneTouchEvent.f())
			this.pressed = false;
		return true;
	}

}
