package org.andengine.e.b;

/** Engine stand-in: a touch in scene coordinates. */
public final class a_2 {
	public static final int DOWN = 0, UP = 1, MOVE = 2;
	public final int a;
	public final float x, y;

	/**
	 * Built directly here; AndEngine pools TouchEvents through obtain and recycle.
	 */
	public a_2(final int pAction, final float pX, final float pY) {
		a = pAction;
		x = pX;
		y = pY;
	}

	public boolean e() { return a == DOWN; }
	public boolean f() { return a == UP; }
}
