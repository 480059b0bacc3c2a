package org.andengine.b.b.b;

/** Engine stand-in: a timer of some seconds, once or repeating. */
public class b implements org.andengine.b.b.c {
	final float s;
	final boolean r;
	final a_2 cb;
	float t;
	boolean done;

	public b(final float pSeconds, final a_2 pCallback) {
		this(pSeconds, false, pCallback);
	}

	public b(final float pSeconds, final boolean pRepeat, final a_2 pCallback) {
		s = pSeconds;
		r = pRepeat;
		cb = pCallback;
	}

	@Override
	public void a_(final float pSeconds) {
		if(done)
			return;
		t += pSeconds;
		// Fires at most once per call; AndEngine's repeating TimerHandler fires once for each
		// period that has elapsed.
		if(t >= s) {
			done = !r;
			t -= s;
			cb.a(this);
		}
	}

	@Override
	public void b_() {
		t = 0;
		done = false;
	}
}
