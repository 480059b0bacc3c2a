package org.andengine.d.b;

/** Engine stand-in: a TMX property, its name a and value b. */
public class g {
	public final String a, b;

	public g(final String pName, final String pValue) {
		a = pName;
		b = pValue;
	}
}
