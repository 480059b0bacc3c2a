package org.andengine.d.b;

/** Engine stand-in: a list of TMX properties. */
public class i<T extends g> extends java.util.ArrayList<T> {
}
