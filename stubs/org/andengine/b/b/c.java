package org.andengine.b.b;

/** Engine stand-in: an update handler, called each frame. */
public interface c {
	void a_(float pSeconds);
	void b_();
}
