package org.andengine.d.a.a;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

/** Engine stand-in: makes fixture definitions and box bodies. */
public final class d {
	private d() { }

	public static FixtureDef a(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor, final short pCategory, final short pMask) {
		final FixtureDef f = new FixtureDef();
		f.density = pDensity;
		f.restitution = pElasticity;
		f.friction = pFriction;
		f.isSensor = pSensor;
		f.filter.categoryBits = pCategory;
		f.filter.maskBits = pMask;
		return f;
	}

	/** A box body one pixel inside the entity's box, so that touching boxes overlap. */
	public static Body a(final e pWorld, final org.andengine.c.g pEntity, final BodyDef.BodyType pType, final FixtureDef pFixture) {
		final BodyDef d = new BodyDef();
		d.type = pType;
		// Rotation is fixed here; AndEngine's box bodies are left free to rotate.
		d.fixedRotation = true;
		d.position.set(pEntity.z() / e.PX, pEntity.A() / e.PX);
		final Body b = pWorld.w.createBody(d);
		final PolygonShape s = new PolygonShape();
		s.setAsBox((pEntity.B() * pEntity.s / 2 - 1) / e.PX, (pEntity.D() * pEntity.s / 2 - 1) / e.PX);
		pFixture.shape = s;
		b.createFixture(pFixture);
		s.dispose();
		// The entity is connected here, where AndEngine needs a separately registered connector.
		pWorld.a(pEntity, b);
		return b;
	}
}
