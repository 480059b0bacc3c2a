package org.andengine.opengl.c.c;

/** Engine stand-in: a tiled texture region; a tile is a column of the image. */
public class b extends c {
	/**
	 * Tiles form one row here; AndEngine also takes a row count.
	 */
	public b(final java.io.InputStream pPng, final int pColumns) throws java.io.IOException {
		super(pPng, pColumns);
	}
}
