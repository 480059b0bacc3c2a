package com.dalnera.scene;

/**
 * A Runnable whose run does nothing; it only keeps a reference to the BackgroundLoadTask that
 * created it.
 */
final class EmptyRunnable implements Runnable {
	final com.dalnera.scene.BackgroundLoader.BackgroundLoadTask outer;

	EmptyRunnable(final com.dalnera.scene.BackgroundLoader.BackgroundLoadTask outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
	
	}
}
