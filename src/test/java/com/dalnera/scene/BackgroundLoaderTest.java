/*
 * Checks that loading the background always ends with loaded set. With no server the map id list
 * stays empty and no drawable is set. With MapServer on port 18080, a new BackgroundLoader fills
 * ids 3, 7 and 12 and a background drawable.
 */
package com.dalnera.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalnera.GameTest;

import org.junit.Test;

import java.util.Arrays;

/** The map ids and the background through the server stand-in, and without it. */
public class BackgroundLoaderTest extends GameTest {
	@Test
	public void withoutTheServerLoadedIsStillSet() throws Exception {
		waitLoaded();
		assertTrue(context.loaded);
		assertTrue(context.mapIdList.isEmpty());
		assertNull(context.backgroundDrawable);
	}

	@Test
	public void serverGivesMapIdsAndBackground() throws Exception {
		waitLoaded();
		// Cleared so the second waitLoaded waits for the new loader rather than returning at once
		// from the first one.
		context.loaded = false;
		final com.sun.net.httpserver.HttpServer mapServer = server.MapServer.start(18080);
		try {
			new BackgroundLoader(activity);
			waitLoaded();
		} finally {
			// Stopping in finally frees port 18080 even when waiting fails; 0 stops without delay.
			mapServer.stop(0);
		}
		assertTrue(context.loaded);
		assertEquals(Arrays.asList(3, 7, 12), context.mapIdList);
		assertNotNull(context.backgroundDrawable);
	}
}
