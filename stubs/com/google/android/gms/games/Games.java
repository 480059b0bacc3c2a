package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Play Games stand-in: keeps the achievements and scores it is given, and gives plain Intents. */
public final class Games {
	public static final AchievementsApi Achievements = new AchievementsApi();
	public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();

	/**
	 * Ignores the client, which Play Games requires connected, and only records calls; Intents
	 * carry just a fixed action.
	 */
	public static final class AchievementsApi {
		public final Set<String> unlocked = new LinkedHashSet<>();
		public final Map<String, Integer> steps = new HashMap<>();

		public void unlock(final GoogleApiClient pClient, final String pId) { unlocked.add(pId); }

		public void increment(final GoogleApiClient pClient, final String pId, final int pSteps) { steps.merge(pId, pSteps, Integer::sum); }

		public Intent getAchievementsIntent(final GoogleApiClient pClient) { return new Intent("games.SHOW_ACHIEVEMENTS"); }
	}

	public static final class LeaderboardsApi {
		public final Map<String, Long> scores = new HashMap<>();

		public void submitScore(final GoogleApiClient pClient, final String pId, final long pScore) { scores.put(pId, pScore); }

		public Intent getAllLeaderboardsIntent(final GoogleApiClient pClient) { return new Intent("games.SHOW_LEADERBOARDS"); }
	}
}
