package org.andengine.opengl.c.c;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Engine stand-in: a texture region, sized by the PNG image it is made from. */
public class c {
	final float w, h;

	public c(final InputStream pPng, final int pColumns) throws IOException {
		try(DataInputStream in = new DataInputStream(pPng)) {
			// Reads only PNG width and height, no pixels.
			in.skipBytes(16);
			w = in.readInt() / pColumns;
			h = in.readInt();
		}
	}

	public final float b() { return w; }
	public final float c() { return h; }
}
