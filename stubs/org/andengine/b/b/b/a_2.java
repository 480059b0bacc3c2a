package org.andengine.b.b.b;

/** Engine stand-in: what a timer calls when it is due. */
public interface a_2 {
	void a(b pTimer);
}
