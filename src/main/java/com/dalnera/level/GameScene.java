/*
 * Builds a level from the objects of a TMX asset, then runs it frame by frame. The constructor
 * fills the totals and creates every body in the one physicsWorld. After that, f keeps levelTime,
 * canHitBlock and playerBullets current, and b turns touches into player moves or new bullets.
 * Bosses read playerBullets, the score and bossActive straight from these public fields. The
 * static running points at the level built last, so static callbacks such as onPlayerPoweredUp can
 * reach it.
 */
package com.dalnera.level;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.manager.GameContext;
import com.dalnera.object.BossHealthBar;
import com.dalnera.object.Bullet;
import com.dalnera.object.Player;
import com.dalnera.object.items.MushroomItem;
import com.dalnera.scene.LevelCompleteScene;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A level: loads its TMX file, creates the player, the blocks and the bosses, counts the score,
 * and turns touches into the player's moves.
 */
public class GameScene extends org.andengine.c.c.a {
	public static final FixtureDef projectileFixtureDef = org.andengine.d.a.a.d.a(0, 0, 0, true, (short) 8, (short) 0);
	static final FixtureDef solidFixtureDef = org.andengine.d.a.a.d.a(1, 0, 0, false, (short) 1, (short) -1);
	static GameScene running;

	public final GameContext resources = GameContext.getInstance();
	public final org.andengine.opengl.d.e vbom = resources.vertexBufferManager;
	public final org.andengine.b.a.b camera = resources.camera;
	public final org.andengine.d.a.a.e physicsWorld = new org.andengine.d.a.a.e(new Vector2(0, -30));
	public final org.andengine.c.g itemLayer = new org.andengine.c.g(0, 0, 0, 0);
	public final PickupHandler pickupHandler = new PickupHandler(this);
	/**
	 * Holds only bullets whose body is still active, because f drops the rest each frame;
	 * BomberBoss tests every entry for hits.
	 */
	public final List<Bullet> playerBullets = new ArrayList<>();
	public final org.andengine.a.a.a music = resources.music;
	public final LevelCompleteScene levelCompleteWindow;
	public final int currentLevel;
	public Player player;
	public int score, coinsCollected, coinsTotal, starsCollected, starsTotal, bulletCount, targetScore, enemiesKilled, blocksHit;
	public float levelTime, balloonRideTarget, balloonRideStart, balloonRideEnd;
	public boolean bossActive, bossKilled, levelCompleted, canHitBlock = true;
	final org.andengine.c.f.b_2 scoreText, coinsText;

	public GameScene(final int pLevel, final String pLevelFile) {
		currentLevel = pLevel;
		running = this;
		// Each level starts with the count stored under "bullets" in the "levels" preferences, or
		// with 10 when none is stored.
		bulletCount = resources.activity.getSharedPreferences("levels", 0).getInt("bullets", 10);
		a(physicsWorld);
		c(itemLayer);
		levelCompleteWindow = new LevelCompleteScene(vbom);
		final ArrayList<org.andengine.d.b.d> objects;
		// Try-with-resources closes the stream even when parsing fails, and any failure becomes an
		// IllegalStateException that carries the file name.
		try(InputStream in = resources.activity.getAssets().open(pLevelFile)) {
			objects = org.andengine.d.b.d.a(in);
		} catch(final Exception e) {
			throw new IllegalStateException(pLevelFile, e);
		}
		// The first object carries the level's properties, so an empty list throws here. A missing
		// property defaults to 0, and a non-numeric one throws NumberFormatException.
		final org.andengine.d.b.d map = objects.get(0);
		targetScore = Integer.parseInt(map.a("targetScore", "0"));
		balloonRideTarget = Float.parseFloat(map.a("balloonRideTarget", "0"));
		balloonRideStart = Float.parseFloat(map.a("balloonRideStart", "0"));
		balloonRideEnd = Float.parseFloat(map.a("balloonRideEnd", "0"));
		for(final org.andengine.d.b.d o : objects) {
			// A level file needs a player object, because c(player), the camera, f and b all use
			// player; a second player object replaces the first.
			if(o.t.equals("player"))
				player = new Player(o.x, o.y, resources.playerRegion, vbom, physicsWorld);
			else if(o.t.equals("ground")) {
				final org.andengine.c.b.b ground = new org.andengine.c.b.b(o.x, o.y, o.w, o.h, vbom);
				org.andengine.d.a.a.d.a(physicsWorld, ground, BodyDef.BodyType.StaticBody, solidFixtureDef);
				c(ground);
			}
			else if(o.t.equals("block")) {
				// kind is the a of the first entry in o.e, or empty when there is none. Only the
				// coin and star kinds raise a total, so each block adds at most one.
				final String kind = o.e.isEmpty() ? "" : o.e.get(0).a;
				coinsTotal += kind.equals("coin") ? 1 : 0;
				starsTotal += kind.equals("star") ? 1 : 0;
				c(new PickupSprite(this, o.x, o.y, resources.blockRegion, vbom, physicsWorld, solidFixtureDef, o));
			}
			else if(o.t.equals("shooter"))
				c(new BossEnemyTop(this, o.x, o.y, resources.shooterRegion, vbom, physicsWorld, BodyDef.BodyType.StaticBody, solidFixtureDef,
						camera, 0, new BossHealthBar(vbom), this, Integer.parseInt(o.a("index", "1"))));
			else if(o.t.equals("bomber"))
				c(new BossEnemyBottom(this, o.x, o.y, resources.bomberRegion, vbom, physicsWorld, BodyDef.BodyType.StaticBody, solidFixtureDef,
						camera, new BossHealthBar(vbom), this));
		}
		c(player);
		camera.a(0, map.w * 32, map.h * 32);
		camera.p = player;
		final org.andengine.b.a.a.a_2 hud = new org.andengine.b.a.a.a_2();
		// Both texts must exist before addScore and updateCoins write to them; addScore(0) then
		// shows the starting score without changing it.
		scoreText = text(hud, 100);
		coinsText = text(hud, 300);
		addScore(0);
		updateCoins();
		camera.a(hud);
	}

	private org.andengine.c.f.b_2 text(final org.andengine.b.a.a.a_2 pHud, final float pX) {
		final org.andengine.c.f.b_2 text = new org.andengine.c.f.b_2(pX, 670, resources.font, "", new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT), vbom);
		pHud.c(text);
		return text;
	}

	public void addScore(final int pPoints) {
		score += pPoints;
		scoreText.a(resources.activity.getString(com.harry.world.adventure.R.string.score) + " " + score);
	}

	public void updateCoins() {
		coinsText.a("Coins " + coinsCollected);
	}

	/** A spawned mushroom sets off toward the player a second later. */
	void onMushroomSpawned() {
		// After one second the timer sets every MushroomItem in k, not only the new one: -1 when
		// player.z() is less than the item's z(), otherwise 1.
		a(new org.andengine.b.b.b.b(1, new org.andengine.b.b.b.a_2() {
			@Override
			public void a(final org.andengine.b.b.b.b pTimer) {
				for(final org.andengine.c.g item : k)
					if(item instanceof MushroomItem)
						((MushroomItem) item).setDirection(player.z() < item.z() ? -1 : 1);
			}
		}));
	}

	/** Plays the power-up sound on the running level. */
	static void onPlayerPoweredUp() {
		// Reads the static running rather than an instance, so a level must already have been
		// constructed; the listener gets that level's PickupHandler after 0.1 s.
		running.a(new org.andengine.b.b.b.b(0.1f, new PowerupListener(running.pickupHandler)));
	}

	/** 2 when the player is left of the entity, else 1: an index, from 1, into ActionSwitchMap.map. */
	int getPlayerDirection(final Player pPlayer, final org.andengine.c.g pEntity, final boolean pFacing, final boolean pLook) {
		// With player.z() at 50 and the entity's z() at 80 it returns 2, which reads map[1]; equal
		// values give 1.
		return pPlayer.z() < pEntity.z() ? 2 : 1;
	}

	@Override
	protected void f(final float pSeconds) {
		if(!player.finished)
			levelTime += pSeconds;
		// The flag comes back only while the player's body moves toward negative y, so once
		// cleared it stays cleared for the rest of a rise.
		if(!canHitBlock && player.body.getLinearVelocity().y < 0)
			canHitBlock = true;
		playerBullets.removeIf(b -> !b.body.isActive());
	}

	/** Controls: left edge moves left, next to it right, the right edge fires, elsewhere jumps. */
	@Override
	protected boolean b(final org.andengine.e.b.a_2 pEvent) {
		if(player.finished || player.dead)
			return false;
		// x is pEvent.x, less camera.m(), plus half of camera.w, and the bands are tested in
		// order. With camera.w at 1200, x 150 walks left, 250 walks right, 1100 fires and 700
		// jumps.
		final float x = pEvent.x - camera.m() + camera.w / 2;
		if(pEvent.f())
			player.direction = 0;
		else if(!pEvent.e())
			return true;
		else if(x < 200)
			player.direction = -1;
		else if(x < 400)
			player.direction = 1;
		else if(x > camera.w - 200) {
			// With no bullets left the event is still consumed but nothing fires, so bulletCount
			// never goes below 0.
			if(bulletCount > 0) {
				bulletCount--;
				// The bullet starts half of player.B() from player.z() on the facing side and
				// flies along player.facing, which keeps the last walking direction.
				final Bullet bullet = new Bullet(player.z() + player.facing * player.B() / 2, player.A(), resources.bulletRegion, vbom, physicsWorld, player.facing, camera);
				playerBullets.add(bullet);
				c(bullet);
			}
		}
		else
			player.jump();
		return true;
	}

	/** Takes the level off the screen before another scene is set. */
	public void clearLevel() {
		Q();
		k.clear();
		t.clear();
		playerBullets.clear();
		camera.a(null);
	}
}
