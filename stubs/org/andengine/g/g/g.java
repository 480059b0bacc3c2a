package org.andengine.g.g;

/** Engine stand-in: a modifier, as its listeners see it. */
public interface g {
}
