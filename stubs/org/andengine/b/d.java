package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

/**
 * Engine stand-in: holds the camera and the current scene, ticks them on the main looper about
 * 60 times a second, and hands the activity's touches to the scene in scene coordinates.
 */
public class d implements Runnable {
	public static final float STEP = 0.016f;
	public final org.andengine.b.a.b c;
	public org.andengine.c.c.a s;
	final Handler h = new Handler(Looper.getMainLooper());

	public d(final org.andengine.b.a.b pCamera) {
		c = pCamera;
		h.postDelayed(this, 16);
	}

	public final void a(final org.andengine.c.c.a pScene) { s = pScene; }

	@Override
	public void run() {
		h.postDelayed(this, 16);
		if(s != null)
			s.e(STEP);
		if(c.hud != null)
			c.hud.e(STEP);
		c.b();
	}

	/** A touch of the screen, whose size is pWidth by pHeight pixels. */
	public final boolean a(final MotionEvent pEvent, final int pWidth, final int pHeight) {
		final int m = pEvent.getActionMasked();
		return s != null && s.a(new org.andengine.e.b.a_2(m == MotionEvent.ACTION_DOWN ? org.andengine.e.b.a_2.DOWN
				: m == MotionEvent.ACTION_UP ? org.andengine.e.b.a_2.UP : org.andengine.e.b.a_2.MOVE,
				c.m() - c.w / 2 + pEvent.getX() * c.w / pWidth, c.n() + c.h / 2 - pEvent.getY() * c.h / pHeight));
	}
}
