/*
 * Builds the level-select scene from the level file names, and swaps the engine's scene to a new
 * GameScene when a button starts a level. Buttons capture the level number counted from 1, and
 * startLevel turns it into the array index. restartLevel differs only in clearing the shared level
 * flags first.
 */
package com.dalnera.manager;

import com.dalnera.level.GameScene;

/** Sets the engine's scene: the level select, or a level. */
public final class LevelManager {
	private static final LevelManager INSTANCE = new LevelManager();

	private LevelManager() { }

	public static LevelManager getInstance() {
		return INSTANCE;
	}

	/** The level select: a button for each level of the selected page that starts it. */
	public void showLevelSelect(final String[] pLevelMap) {
		final GameContext context = GameContext.getInstance();
		final org.andengine.c.c.a scene = new org.andengine.c.c.a();
		// Page p covers levels 20p + 1 to 20p + 20, cut at the array length. Page 0 with two files
		// shows levels 1 and 2, and a page past the end shows none.
		final int first = context.selectedPage * 20 + 1;
		for(int level = first; level <= Math.min(first + 19, pLevelMap.length); level++) {
			// A copy of the loop variable, because the anonymous button can capture only an
			// effectively final value.
			final int index = level;
			// Five buttons per row, 200 apart, each row 130 lower: level 7 on page 0 is column 1,
			// row 1, so it sits at 400, 420.
			final int column = (level - first) % 5, row = (level - first) / 5;
			final org.andengine.c.e.c button = new org.andengine.c.e.c(200 + column * 200, 550 - row * 130, context.levelButtonTexture, context.vertexBufferManager) {
				@Override
				public boolean a(final org.andengine.e.b.a_2 pEvent, final float pLocalX, final float pLocalY) {
					super.a(pEvent, pLocalX, pLocalY);
					if(pEvent.f())
						startLevel(pLevelMap, index);
					return true;
				}
			};
			button.c(new org.andengine.c.f.b_2(button.B() / 2, button.D() / 2, context.font, String.valueOf(level),
					new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER), context.vertexBufferManager));
			scene.c(button);
			scene.a((org.andengine.c.c.d) button);
		}
		context.engine.a(scene);
	}

	/** Loads the level file of the level, from 1, and shows it. */
	public void startLevel(final String[] pLevelMap, final int pLevel) {
		// A pLevel of 0, or one above the array length, throws ArrayIndexOutOfBoundsException.
		GameContext.getInstance().engine.a(new GameScene(pLevel, pLevelMap[pLevel - 1]));
	}

	public void restartLevel(final String[] pLevelMap, final int pLevel) {
		GameContext.getInstance().resetLevelState();
		startLevel(pLevelMap, pLevel);
	}
}
