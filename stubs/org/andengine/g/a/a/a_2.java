package org.andengine.g.a.a;

/** Engine stand-in: text alignment. */
public enum a_2 { LEFT, CENTER, RIGHT }
