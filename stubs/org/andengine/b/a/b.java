package org.andengine.b.a;

/** Engine stand-in: a camera kept inside bounds from xMin to xMax and from 0 to yMax. */
public class b extends a_2 {
	float x0 = -Float.MAX_VALUE, x1 = Float.MAX_VALUE, y1 = Float.MAX_VALUE;

	public b(final float pX, final float pY, final float pW, final float pH) {
		super(pX, pY, pW, pH);
	}

	public final void a(final float pXMin, final float pXMax, final float pYMax) {
		x0 = pXMin;
		x1 = pXMax;
		y1 = pYMax;
	}

	@Override
	public void b() {
		if(p != null)
			a(Math.max(x0 + w / 2, Math.min(x1 - w / 2, p.z())), Math.max(h / 2, Math.min(y1 - h / 2, p.A())));
	}
}
