package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Engine stand-in: the physics world. It holds a Box2D World, steps it each frame and keeps
 * each connected entity's centre on its body (32 pixels a metre).
 */
public class e implements org.andengine.b.b.c {
	public static final float PX = 32;
	public final World w;
	final Map<org.andengine.c.g, Body> b = new LinkedHashMap<>();

	public e(final Vector2 pGravity) {
		w = new World(pGravity, false);
	}

	public final void a(final org.andengine.c.g pEntity, final Body pBody) { b.put(pEntity, pBody); }

	@Override
	public void a_(final float pSeconds) {
		w.step(pSeconds, 8, 3);
		// Only positions reach entities, never rotation, which AndEngine's connectors copy by
		// default.
		for(final Map.Entry<org.andengine.c.g, Body> c : b.entrySet())
			if(c.getValue().getType() != BodyDef.BodyType.StaticBody && c.getValue().isActive())
				c.getKey().b(c.getValue().getPosition().x * PX, c.getValue().getPosition().y * PX);
	}

	@Override
	public void b_() { }
}
