package org.andengine.c.f;

/** Engine stand-in: text options. */
public class c {
	public final org.andengine.g.a.a.a_2 a;

	public c(final org.andengine.g.a.a.a_2 pAlign) { a = pAlign; }
}
