/*
 * Gives a sprite a static body in the constructor and forwards each frame to onUpdate, so
 * subclasses put their per-frame logic there. The body is not kept in a field. bump chains two 0.1
 * s modifiers, 10 up from A() and back, and reads A() once, when it is called.
 */
package com.dalnera.object;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/** A block on a static body; onUpdate() runs each frame. */
public abstract class LevelObject extends org.andengine.c.e.f {
	public LevelObject(final float pX, final float pY, final org.andengine.opengl.c.c.c pRegion, final org.andengine.opengl.d.e pVbom,
			final org.andengine.d.a.a.e pWorld, final FixtureDef pFixture) {
		super(pX, pY, pRegion, pVbom);
		org.andengine.d.a.a.d.a(pWorld, this, BodyDef.BodyType.StaticBody, pFixture);
	}

	public abstract void onUpdate();

	@Override
	protected void f(final float pSeconds) {
		onUpdate();
	}

	/** Moves up and back down. */
	public void bump() {
		a(new org.andengine.c.a.p(new org.andengine.c.a.l(0.1f, A(), A() + 10), new org.andengine.c.a.l(0.1f, A() + 10, A())));
	}
}
