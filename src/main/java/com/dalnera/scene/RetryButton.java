package com.dalnera.scene;

import com.dalnera.manager.GameContext;
import com.dalnera.manager.LevelManager;
import com.dalnera.level.GameScene;

/**
 * Handles touches for the button that replays the finished level. An event whose e() is true calls
 * e() on the shared buttonSound when it exists and sets pressed. A later f() event acts only while
 * pressed and while the scene's inputEnabled is true. It reconfigures context.camera, clears the
 * GameScene, unpauses, and asks LevelManager to restart the same level.
 */
final class RetryButton extends org.andengine.c.e.c {

	final LevelCompleteScene outer;
	final GameContext context;
	final GameScene gameScene;
	boolean pressed = false;
	final int levelId;

	RetryButton(final LevelCompleteScene outer, final float pX,
			final org.andengine.opengl.c.c.c pTextureRegion,
			final org.andengine.opengl.d.e pVertexBufferObjectManager,
			final GameContext context, final GameScene gameScene, final int levelId) {
		super(pX, -20, pTextureRegion, pVertexBufferObjectManager);
		this.outer = outer;
		this.context = context;
		this.gameScene = gameScene;
		this.levelId = levelId;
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
		} else if (pSceneTouchEvent.f() && this.pressed && this.outer.inputEnabled) {

			
			this.context.camera.a(0, this.context.screenWidth, this.context.screenHeight);
			this.context.camera.p = null;
			this.context.camera.a(600, 352);
			// Unlike Next and Level Select, no resetLevelState call comes before clearLevel here,
			// so restartLevel receives whatever level state GameContext still holds.
			gameScene.clearLevel();
		    GameContext.getInstance().isPaused = false;
			LevelManager.getInstance().restartLevel(context.levelMap, this.levelId);
		}
		// Every f() event clears pressed, so an f() event ignored because inputEnabled was false
		// still disarms the button.
		if (pSceneTouchEvent.f())
			this.pressed = false;
		return true;
	}

}
