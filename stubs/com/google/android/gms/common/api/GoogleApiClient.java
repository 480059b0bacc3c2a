package com.google.android.gms.common.api;

/** Play Games sign-in stand-in: disconnected until connect(), which connects. */
public class GoogleApiClient {
	boolean connected;

	public boolean isConnected() { return connected; }

	/**
	 * Connects at once; the Play services client connects asynchronously and reports through
	 * callbacks.
	 */
	public void connect() { connected = true; }
}
