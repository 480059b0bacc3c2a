package org.andengine.a.a;

/** Engine stand-in: music; it plays until paused. */
public class a {
	public boolean paused;

	public void f() { paused = true; }
}
