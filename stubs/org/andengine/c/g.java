package org.andengine.c;

import java.util.ArrayList;

/**
 * Engine stand-in: an entity of the scene tree. It draws nothing. Its position is its centre,
 * y up, relative to its parent's lower left corner; each frame updates its handlers, modifiers
 * and children.
 */
public class g {
	public float x, y, w, h, s = 1, al = 1;
	public org.andengine.g.a.c.a_2 co;
	public g pa;
	public final ArrayList<g> k = new ArrayList<>();
	final ArrayList<org.andengine.b.b.c> hs = new ArrayList<>();
	final ArrayList<org.andengine.c.a.h> ms = new ArrayList<>();

	public g(final float pX, final float pY, final float pW, final float pH) {
		x = pX;
		y = pY;
		w = pW;
		h = pH;
	}

	public final float z() { return x; }
	public final float A() { return y; }
	public final float B() { return w; }
	public final float D() { return h; }
	public void b(final float pX, final float pY) { x = pX; y = pY; }
	public final void g(final float pScale) { s = pScale; }
	public final void h(final float pAlpha) { al = pAlpha; }
	public final void a(final org.andengine.g.a.c.a_2 pColor) { co = pColor; }

	public final void c(final g pChild) {
		pChild.M();
		pChild.pa = this;
		k.add(pChild);
	}

	/** Detaches this entity from its parent. */
	public final void M() {
		if(pa != null)
			pa.k.remove(this);
		pa = null;
	}

	/** Scene x of the lower left corner. */
	public final float L() { return (pa == null ? 0 : pa.L()) + x - w * s / 2; }
	public final float N() { return (pa == null ? 0 : pa.N()) + y - h * s / 2; }

	/** Whether the two boxes overlap. */
	public final boolean a(final g o) {
		return Math.abs(L() + w * s / 2 - o.L() - o.w * o.s / 2) < (w * s + o.w * o.s) / 2
				&& Math.abs(N() + h * s / 2 - o.N() - o.h * o.s / 2) < (h * s + o.h * o.s) / 2;
	}

	/** Whether the entity is outside the camera's view. */
	public final boolean a(final org.andengine.b.a.a_2 pCamera) {
		return L() > pCamera.m() + pCamera.w / 2 || L() + w * s < pCamera.m() - pCamera.w / 2
				|| N() > pCamera.n() + pCamera.h / 2 || N() + h * s < pCamera.n() - pCamera.h / 2;
	}

	public final void a(final org.andengine.b.b.c pHandler) { hs.add(pHandler); }
	public final void Q() { hs.clear(); }
	public final void a(final org.andengine.c.a.h pModifier) { ms.add(pModifier); }

	/** One frame: handlers, modifiers, {@link #f(float)}, then the children. */
	public final void e(final float pSeconds) {
		for(final org.andengine.b.b.c u : hs.toArray(new org.andengine.b.b.c[0]))
			u.a_(pSeconds);
		for(final org.andengine.c.a.h m : ms.toArray(new org.andengine.c.a.h[0]))
			if(m.a(pSeconds, this))
				ms.remove(m);
		f(pSeconds);
		for(final g c : k.toArray(new g[0]))
			if(c.pa == this)
				c.e(pSeconds);
	}

	/** Per frame work of a subclass. */
	protected void f(final float pSeconds) { }

	@Override
	public String toString() {
		Class<?> c = getClass();
		while(c.isAnonymousClass())
			c = c.getSuperclass();
		final StringBuilder b = new StringBuilder(c.getSimpleName() + " (" + Math.round(L() + w * s / 2) + ", " + Math.round(N() + h * s / 2) + ")");
		for(final g e : k)
			b.append("\n  ").append(e.toString().replace("\n", "\n  "));
		return b.toString();
	}
}
