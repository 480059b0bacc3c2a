package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.object.LevelObject;
import com.dalnera.object.items.CoinPopup;

import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

/**
 * Block that, when the player hits it from below, releases the item named by the first
 * property of its TMX object (coin, star, diamond, mush or baloon).
 */
final class PickupSprite extends LevelObject {

	private boolean collected = false;
	final GameScene scene;
	final org.andengine.d.b.d tmxObject;


	PickupSprite(GameScene scene, float pX, float pY,
			org.andengine.opengl.c.c.c pTextureRegion,
			final org.andengine.opengl.d.e pSpriteVertexBufferObject,
			org.andengine.d.a.a.e pPhysicsWorld, 
			FixtureDef pFixtureDef,
			org.andengine.d.b.d pTMXObject) {
		super(pX, pY, pTextureRegion,
				pSpriteVertexBufferObject, pPhysicsWorld,pFixtureDef);
		this.scene = scene;
		tmxObject = pTMXObject;
	}

	@Override
	public final void onUpdate() {

		// Collision check
		if (!a(scene.camera)) {
			if(scene.canHitBlock) {
				if(!collected) {
					if(scene.player.a(this)) {
						// A hit needs a non-negative y velocity, player.A() under this block's
						// A(), and z() values closer than half of B().
						if(scene.player.body.getLinearVelocity().y >= 0 
								&& scene.player.A() < A()
								&& Math.abs(scene.player.z() - z()) < (B() / 2)
								&& !scene.player.dead) {

							collected = true;
							scene.canHitBlock = false;
							scene.blocksHit++;

							final org.andengine.d.b.i<org.andengine.d.b.g> properties = 
									tmxObject.e;

							// With no properties the block only bumps. Only the first property is
							// read, and an unknown name plays the block sound and bumps.
							if(properties.size() != 0) {

								if(properties.get(0).a.equals("coin")) {
									scene.coinsCollected++;
									scene.updateCoins();

									if(scene.resources.blockSound != null)
										scene.resources.blockSound.e();

									CoinEffectTimer coinEffect = new CoinEffectTimer(this);
									this.a(new org.andengine.b.b.b.b(0.1f, coinEffect));
									scene.c(new CoinPopup(z(),A() + (D()/2.0f) + (40/2.0f) + (scene.resources.coinRegion.c()/2.0f), scene.resources.coinRegion, scene.vbom));
									scene.addScore(50);
								}
								else {
									if(scene.resources.blockSound != null)
										scene.resources.blockSound.e();

									if(properties.get(0).a.equals("star")) {
										if(scene.resources.bonusSound != null)
											scene.resources.bonusSound.e();
										// The fixture definition is built but not used by the star.
										org.andengine.d.a.a.d.a(0, 1, 0, false, (short) 4, (short) 129);
										StarPickup starEffect  = new StarPickup(scene.pickupHandler, 
												z()+1, 
												A()+11, 
												scene.resources.starRegion, 
												scene.vbom);
										scene.itemLayer.c(starEffect);
									}else if(properties.get(0).a.equals("diamond")) {
										if(scene.resources.bonusSound != null)
											scene.resources.bonusSound.e();
										// The fixture definition is built but not used by the diamond.
										org.andengine.d.a.a.d.a(0, 0.6f, 0, false, (short) 4, (short) 129);
										DiamondPickup diamondEffect  = new DiamondPickup(scene.pickupHandler, 
												z()+1, 
												A()+(D()/2.0f) + (40/2.0f), 
												scene.resources.diamondRegion, 
												scene.vbom);
										scene.c(diamondEffect);
									}else if(properties.get(0).a.equals("mush")) {
										if(scene.resources.powerUpAppearSound != null)
											scene.resources.powerUpAppearSound.e();

										// Only a player at power level 0 gets a MushroomPickup;
										// any other level gets the power item instead.
										if(scene.player.powerLevel == 0) {
											MushroomPickup mushPower = new MushroomPickup(scene.pickupHandler,
													z(), 
													A()+10, 
													scene.resources.mushroomRegion, 
													scene.vbom, 
													scene.physicsWorld, 
													org.andengine.d.a.a.d.a(0, 0, 0, false, (short) 4, (short) 129));
											mushPower.setDirection(0);
											scene.c(mushPower);  
											scene.onMushroomSpawned();
										}
										else {
											PowerUpPickup powerItem  = new PowerUpPickup(scene.pickupHandler, 
													z(), 
													A()+11, 
													scene.resources.powerItemRegion, 
													scene.vbom);
											scene.itemLayer.c(powerItem); 
										}
									}else if(properties.get(0).a.equals("baloon")) {
										final org.andengine.c.e.e baloon = 
												new org.andengine.c.e.e(z(), 
														800, 
														scene.resources.balloonRegion, scene.vbom);
										baloon.J();

										if(scene.resources.balloonSound != null)
											scene.resources.balloonSound.e();
										// The l runs from the balloon's own A(), set at 800 above,
										// to this block's A() + 160, with BaloonPath as its
										// listener.
										l pathModifier = new l(2, baloon.A(), A()+160, new BaloonPath(scene.pickupHandler, baloon));
										baloon.a(pathModifier);

										org.andengine.c.a.h[] pickupScalePatternArray = new org.andengine.c.a.h[] { new o(1, 0.95f, 1.05f), new o(1, 1.05f, 0.95f)};
										p baloonScalePattern = new p(pickupScalePatternArray);
										baloon.a(new org.andengine.c.a.i(baloonScalePattern));   
										scene.c(baloon);
									}
								}



							}

							// Runs for every accepted hit, including empty or unrecognized
							// properties.
							this.bump();
						}
					}
				}
			}
		}
	}


}
