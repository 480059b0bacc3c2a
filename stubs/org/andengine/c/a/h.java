package org.andengine.c.a;

/** Engine stand-in: an entity modifier that runs for some seconds. */
public abstract class h implements org.andengine.g.g.g {
	/** Modifier listener: started with the item, then finished. */
	public interface a_2 {
		void a(Object pItem);
		void a(org.andengine.g.g.g pModifier, Object pItem);
	}

	final float d;
	final a_2 l;
	float t;
	boolean st, fi;

	h(final float pSeconds, final a_2 pListener) {
		d = pSeconds;
		l = pListener;
	}

	void r() {
		t = 0;
		st = fi = false;
	}

	/** Runs a frame and tells whether the modifier has finished. */
	public boolean a(final float pSeconds, final org.andengine.c.g pItem) {
		if(fi)
			return true;
		if(!st && l != null)
			l.a(pItem);
		st = true;
		t = Math.min(d, t + pSeconds);
		b(pItem, d == 0 ? 1 : t / d);
		fi = t >= d;
		if(fi && l != null)
			l.a(this, pItem);
		return fi;
	}

	/** Applies the given part of the way, from 0 to 1. */
	void b(final org.andengine.c.g pItem, final float pPart) { }
}
