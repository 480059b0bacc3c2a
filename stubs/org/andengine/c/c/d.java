package org.andengine.c.c;

/** Engine stand-in: a touch area; it gets the touch and where it fell in its own box. */
public interface d {
	boolean a(org.andengine.e.b.a_2 pEvent, float pLocalX, float pLocalY);
}
