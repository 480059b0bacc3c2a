/*
 * A fixed lookup table: direction 1 reads map[0], which is 1, and direction 2 reads map[1], which
 * is 2.
 */
package com.dalnera.level;

/** Maps GameScene.getPlayerDirection, less one, to the cases of the enemies' facing switches. */
final class ActionSwitchMap {
	static final int[] map = {1, 2};

	private ActionSwitchMap() { }
}
