package com.dalnera.scene;

import com.google.android.gms.games.Games;
import com.dalnera.manager.GameContext;

/**
 * Handles touches for the button that opens the Play Games achievements view. An event whose e()
 * is true calls e() on the shared buttonSound when it exists and sets pressed. A later event whose
 * f() is true while pressed starts the achievements intent with request code 1234567 if the shared
 * GoogleApiClient is connected, and otherwise asks that client to connect.
 */
final class AchievementsButton extends org.andengine.c.e.c {

	final LevelCompleteScene outer;
	boolean pressed = false;

	AchievementsButton(final LevelCompleteScene outer, final float pX,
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
			// Connection is checked on the shared client, but the intent is built from the scene's
			// apiClient, a copy of that reference taken in the scene's constructor.
			if(GameContext.getInstance().googleApiClient.isConnected())
				GameContext.getInstance().activity.startActivityForResult(Games.Achievements.getAchievementsIntent(this.outer.apiClient), 1234567);
			else
				GameContext.getInstance().googleApiClient.connect();
		}
		// Every f() event clears pressed, so a second f() event does nothing until a new e() event
		// arms the button again.
		if (pSceneTouchEvent.f())
			this.pressed = false;
		return true;
	
	}

}
