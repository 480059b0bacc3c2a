/*
 * Shows the end-of-level results: a screen-sized rectangle that, once display is called, gets five
 * centred text lines (level, score, time, coins, stars), resets the camera's a and p to null,
 * moves to the camera's current centre and attaches itself to the game scene.
 */
package com.dalnera.scene;

import com.dalnera.level.GameScene;
import com.dalnera.manager.GameContext;

/** The window after the last boss: score, time, coins and stars. */
public final class EndGameScene extends org.andengine.c.b.b {
	public EndGameScene(final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(0, 0, GameContext.getInstance().screenWidth, GameContext.getInstance().screenHeight, pVertexBufferObjectManager);
		a(org.andengine.g.a.c.a_2.b_3);
	}

	public void display(final GameScene gameScene, final org.andengine.b.a.b pCamera, final int levelIndex, final int score,
			final float levelTime, final int coins, final int coinsTotal, final int stars, final int starsTotal) {
		// Time is truncated, not rounded, so 73.9 seconds shows as "Time 73 s".
		final String[] lines = {"Level " + levelIndex, "Score " + score, "Time " + (int) levelTime + " s",
				"Coins " + coins + " / " + coinsTotal, "Stars " + stars + " / " + starsTotal};
		// Rows step down 80 from y 500, so the five land at 500, 420, 340, 260 and 180.
		for(int i = 0; i < lines.length; i++)
			c(new org.andengine.c.f.b_2(B() / 2, 500 - i * 80, GameContext.getInstance().font, lines[i],
					new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER), GameContext.getInstance().vertexBufferManager));
		pCamera.a(null);
		pCamera.p = null;
		b(pCamera.m(), pCamera.n());
		gameScene.c(this);
	}
}
