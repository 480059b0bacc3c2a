package org.andengine.opengl.d;

/** Engine stand-in: the vertex buffer manager; with no drawing it holds nothing. */
public class e {
}
