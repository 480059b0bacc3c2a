package org.andengine.c.e;

/** Engine stand-in: an animated sprite that steps through its tiles by frame durations. */
public class a_2 extends f {
	/** Animation listener: started, frames remaining, loop ended, finished. */
	public interface a_3 {
		void a();
		void a(int pRemaining);
		void b();
		void c();
	}

	long[] fr;
	a_3 li;
	boolean lp;
	int at;
	float t;

	public a_2(final float pX, final float pY, final org.andengine.opengl.c.c.c pRegion, final org.andengine.opengl.d.e pVbom) {
		super(pX, pY, pRegion, pVbom);
	}

	/** Loops the frames. */
	public final void a(final long[] pFrames, final a_3 pListener) { start(pFrames, pListener, true); }

	/** Plays the frames once. */
	public final void b(final long[] pFrames, final a_3 pListener) { start(pFrames, pListener, false); }

	private void start(final long[] pFrames, final a_3 pListener, final boolean pLoop) {
		fr = pFrames;
		li = pListener;
		lp = pLoop;
		at = 0;
		t = 0;
		aM = 0;
		if(li != null)
			li.a();
	}

	@Override
	protected void f(final float pSeconds) {
		if(fr == null)
			return;
		t += pSeconds * 1000;
		while(fr != null && t >= fr[at]) {
			t -= fr[at];
			final a_3 l = li;
			if(++at == fr.length) {
				at = 0;
				if(!lp)
					fr = null;
				if(l != null) {
					if(lp)
						l.b();
					else
						l.c();
				}
			}
			else if(l != null)
				l.a(fr.length - at);
			aM = at;
		}
	}
}
