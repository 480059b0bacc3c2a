package org.andengine.b.a.a;

/** Engine stand-in: a HUD, a scene that stays with the camera. */
public class a_2 extends org.andengine.c.c.a {
}
