package org.andengine.a.b;

/** Engine stand-in: a sound; playing it counts the plays. */
public class a {
	public int n;

	public void e() { n++; }
}
