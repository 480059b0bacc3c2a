package com.dalnera.scene;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.harry.world.adventure.R;
import com.dalnera.manager.GameContext;
import com.dalnera.level.GameScene;

import org.andengine.c.f.b_2;

/**
 * Shows the end-of-level result over the game. showLevelComplete stores the level's score and
 * stars in SharedPreferences and adds this completion to lifetime totals sent to Play Games
 * leaderboards and achievements. It then counts the score up on a label while stars change, and
 * adds Retry, Level Select, Next and the two Play Games buttons. The constructor builds the star
 * objects once, while each showLevelComplete call creates its labels and buttons anew and attaches
 * this scene to the given GameScene with c(this). The three navigation buttons act only while
 * inputEnabled is true.
 */
public final class LevelCompleteScene extends org.andengine.c.b.b {
	
	/**
	 * The previously stored score for this level, as text, compared with the new score when the
	 * count-up finishes. It is "0" when the level has no stored entry.
	 */
	private String highScore = "0";
	/**
	 * Read by RetryButton, LevelSelectButton and NextLevelButton, which ignore an f() event while
	 * this is false.
	 */
	boolean inputEnabled = false;
	/**
	 * star1 to star3 share starTexture and sit at x 350, 450 and 550. showLevelComplete resets
	 * their aM values and the count-up timer changes them.
	 */
	private org.andengine.c.e.f star1;
	private org.andengine.c.e.f star2;
	private org.andengine.c.e.f star3;
	/**
	 * Copied from GameContext in the constructor; AchievementsButton builds its intent from this
	 * copy, so a client assigned to GameContext later is not used for that intent.
	 */
	GoogleApiClient apiClient;
	private Activity activity;
    private float halfWidth;
	
	public LevelCompleteScene(
			final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(0, 0, GameContext.getInstance().screenWidth, GameContext.getInstance().screenHeight, pVertexBufferObjectManager);
		a(org.andengine.g.a.c.a_2.i);

		this.apiClient = GameContext.getInstance().googleApiClient;
		this.activity = GameContext.getInstance().activity;
		
		final float width = GameContext.getInstance().screenWidth;
		final float height = GameContext.getInstance().screenHeight;
		// Labels and buttons are laid out around this centre. For example, a 960-wide screen gives
		// 480, with Retry at 280 and Next at 680.
		halfWidth = width / 2;

		
		final org.andengine.c.b.b background = new org.andengine.c.b.b(B() / 2, D() / 2, width, height, pVertexBufferObjectManager);

		background.a(org.andengine.g.a.c.a_2.b_3);
		background.h(0.5f);
		this.c(background);
		this.h(0f);
		star1 = new org.andengine.c.e.f(350, 250, GameContext.getInstance().starTexture, pVertexBufferObjectManager);
		star2 = new org.andengine.c.e.f(450, 250, GameContext.getInstance().starTexture, pVertexBufferObjectManager);
		star3 = new org.andengine.c.e.f(550, 250, GameContext.getInstance().starTexture, pVertexBufferObjectManager);
		this.c(star1);
		this.c(star2);
		this.c(star3);

	}
	
	public final void showLevelComplete(final GameScene gameScene, final org.andengine.b.a.b pCamera,
			final int levelIndex, final int score, final int targetScore, final int coins, final int enemies, final int blocks, final int hidden) {
		
		if(GameContext.getInstance().activity.getString(R.string.show_ad_in_level_complete_scene).equals("true"))
		 	GameContext.getInstance().activity.showAd();
		
		// inputEnabled is cleared first and is set true again only from the callback of the
		// handler registered below, which is created with 2.5, so the three buttons ignore f()
		// events until that callback runs.
		inputEnabled = false;
		a(new org.andengine.b.b.b.b(2.5f, new org.andengine.b.b.b.a_2() {
			
			@Override
			public void a(org.andengine.b.b.b.b pTimerHandler) {
				inputEnabled = true;
				
			}}));
		
		GameContext.getInstance().levelCompleted = true;
		
		highScore = "0";
		
		// Each page of 20 levels is stored as "score,stars;" entries
		final SharedPreferences prefs = GameContext.getInstance().activity.getSharedPreferences("levels", 0);
		// Levels are paged 20 to a key: levels 1 to 20 use "points0" and levels 21 to 40 use
		// "points1". For example, level 23 gives (23-1)/20 = 1.
		String highscoreString = prefs.getString("points" + ((levelIndex-1)/20), "");
		
		
		
		// An empty page string splits into one empty element, which the highscores[0] check below
		// treats as having no entries.
		String[] highscores = highscoreString.split(";");
		
		final SharedPreferences playGames = GameContext.getInstance().activity.getSharedPreferences("play_games", 0);
		final SharedPreferences.Editor editor = playGames.edit();
		
		// Running totals across all completions live in the "play_games" prefs and are increased
		// by this level's figures before being sent, so leaderboards receive lifetime sums rather
		// than per-level values.
		final int totalScoreGP = playGames.getInt("totalScoreGP", 0) + score;
		
		final int coinsCollectedGP = playGames.getInt("coinsCollectedGP", 0) + coins;
		
		final int enemiesKilledGP = playGames.getInt("enemiesKilledGP", 0) + enemies;
		
		final int blocksDestroyedGP = playGames.getInt("blocksDestroyedGP", 0) + blocks;
		
		final int hiddenBlocksFoundGP = playGames.getInt("hiddenBlocksGP", 0) + hidden;
		
		// Counts stored entries on pages points0 to points3, i.e. up to 80 levels. The pages are
		// read before this call writes the current result, so the count covers only results stored
		// before this completion. A page "10,2;20,3;" counts 2, because split drops the trailing
		// empty piece.
		int levelsFinishedGP = 0;
		for(int i = 0; i < 4; i++){

			final String s = prefs.getString("points" + i, "");
			if(!s.equals("")){
				final String scores[] = s.split(";");
				levelsFinishedGP += scores.length;
			}
		}

		
		editor.putInt("levelsFinishedGP", levelsFinishedGP);
		editor.putInt("totalScoreGP", totalScoreGP);
		editor.putInt("coinsCollectedGP", coinsCollectedGP);
		editor.putInt("enemiesKilledGP", enemiesKilledGP);
		editor.putInt("blocksDestroyedGP", blocksDestroyedGP);
		editor.putInt("hiddenBlocksGP", hiddenBlocksFoundGP);

		// commit writes synchronously, so the updated totals are stored before any submission
		// below.
		editor.commit();
		
		// Scores are submitted only while the client is connected. The local totals are saved
		// either way, so a later connected completion submits the larger sums, while increments
		// always carry only this completion's counts.
		if(apiClient != null && apiClient.isConnected()){
			
			//Leaderboards
			Games.Leaderboards.submitScore(apiClient, this.activity.getString(R.string.leaderboard_total_score), totalScoreGP);
			Games.Leaderboards.submitScore(apiClient, this.activity.getString(R.string.leaderboard_collected_coins), coinsCollectedGP);
			Games.Leaderboards.submitScore(apiClient, this.activity.getString(R.string.leaderboard_destroyed_blocks), blocksDestroyedGP);
			Games.Leaderboards.submitScore(apiClient, this.activity.getString(R.string.leaderboard_killed_enemies), enemiesKilledGP);
			Games.Leaderboards.submitScore(apiClient, this.activity.getString(R.string.leaderboard_finished_levels), levelsFinishedGP);
			Games.Leaderboards.submitScore(apiClient, this.activity.getString(R.string.leaderboard_hidden_blocks_found), hiddenBlocksFoundGP);
			
			//Achievements
			if(coins > 0){
				Games.Achievements.increment(apiClient, this.activity.getString(R.string.achievement_100_coins_collected), coins);
				Games.Achievements.increment(apiClient, this.activity.getString(R.string.achievement_1000_coins_collected), coins);
				Games.Achievements.increment(apiClient, this.activity.getString(R.string.achievement_10000_coins_collected), coins);
			}
			
			if(enemies > 0){
				Games.Achievements.increment(apiClient, this.activity.getString(R.string.achievement_10_enemies_killed), enemies);
				Games.Achievements.increment(apiClient, this.activity.getString(R.string.achievement_100_enemies_killed), enemies);
				Games.Achievements.increment(apiClient, this.activity.getString(R.string.achievement_1000_enemies_killed), enemies);
				Games.Achievements.increment(apiClient, this.activity.getString(R.string.achievement_5000_enemies_killed), enemies);
			}
			
			if(hidden > 0){
				Games.Achievements.increment(apiClient, this.activity.getString(R.string.achievement_5_hidden_blocks_found), hidden);
				Games.Achievements.increment(apiClient, this.activity.getString(R.string.achievement_10_hidden_blocks_found), hidden);
				Games.Achievements.increment(apiClient, this.activity.getString(R.string.achievement_25_hidden_blocks_found), hidden);
				Games.Achievements.increment(apiClient, this.activity.getString(R.string.achievement_50_hidden_blocks_found), hidden);
				Games.Achievements.increment(apiClient, this.activity.getString(R.string.achievement_100_hidden_blocks_found), hidden);
			}
		}
		
		// i is the level's 1-based position within its page; for example, level 23 gives 3. The
		// stored entry is used only when the page has at least i entries and is not empty.
		final int i = ((levelIndex-1)%20)+1;
		if(highscores.length >= i && !highscores[0].equals("")){
			String levelhs = highscores[(levelIndex-1)%20];
			// Entries are "score,stars", so only the score part is kept; for example, "1200,2"
			// gives "1200".
			levelhs = levelhs.split(",")[0] ;
			
			this.highScore = levelhs;
			// Only a strictly higher score rewrites the entry, so an equal score keeps the old
			// stars.
			if(score > Integer.valueOf(levelhs)){
				
				String stars = "1";
				// Stars use 60% and 80% of targetScore. With a target of 1000, a score of 600
				// gives 2 stars, 800 gives 3, and anything lower, including 0, gives 1.
				if(score >= targetScore * 6f/10f){
					stars = "2";
					if(score >= targetScore * 8f/10f)
						stars = "3";
				}
				
				highscores[(levelIndex-1)%20] =  score + "," + stars;
				// Rebuilds the page from every entry, with a ';' after each one, restoring the
				// format read above.
				String str = "";
				for (String string : highscores) {
					str += string + ";";
				}
				highscoreString = str;
			}
		}else{
			// Precondition: an entry is appended at the page's next free position, not at position
			// i, so the stored order matches level order only if a page's levels are first
			// completed in sequence.
			String stars = "1";
			if(score >= targetScore * 6f/10f){
				stars = "2";
				if(score >= targetScore * 8f/10f)
					stars = "3";
			}
			
			
			// With an empty page this produces, for example, "900,2;", which keeps the trailing
			// ';' format.
			highscoreString = highscoreString + score + "," + stars + ";";
		}
		// The page is written back even when the stored entry did not change.
		prefs.edit().putString("points" + ((levelIndex-1)/20), highscoreString).commit();
		
		
		// Resets the stars for this showing: star1 gets aM 0, and star2 and star3 get 1 until the
		// count-up passes their thresholds.
		this.star1.aM = 0;
		
		this.star2.aM = 1;
		this.star3.aM = 1;
		
		final b_2 titleLabel = new b_2(halfWidth, 400, GameContext.getInstance().font,
				GameContext.getInstance().activity.getString(R.string.levelcomplete), new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER), GameContext.getInstance().vertexBufferManager);
		titleLabel.g(0.85f);
		this.c(titleLabel);

		final b_2 scoreLabel = new b_2(halfWidth - 150, 260, GameContext.getInstance().font,
				"00000000000000000000", new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT), GameContext.getInstance().vertexBufferManager);
		scoreLabel.g(0.85f);
		scoreLabel.a("0");
		this.c(scoreLabel);

		final b_2 highscoreLabel = new b_2(halfWidth, 130, GameContext.getInstance().font,
				"00000000000000000000", new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT), GameContext.getInstance().vertexBufferManager);
		highscoreLabel.g(0.7f);
		highscoreLabel.a("");
		this.c(highscoreLabel);
	
		// Counts the displayed score up and lights the stars as thresholds are passed
		scoreLabel.a(new org.andengine.b.b.b.b(0.05f, true, new org.andengine.b.b.b.a_2(){
			// The step is a fortieth of the score and at least 1. With a score of 1000 the step is
			// 25, the count reaches 1000 on tick 40, and on tick 41 it overshoots and is clamped.
			// A score of 30 steps by 1.
			int inc = Math.max(1, score/40);
			int shown = 0;
			
			@Override
			public void a(
					final org.andengine.b.b.b.b pTimerHandler) {
				this.shown += this.inc;
				
				// The thresholds are tested against the running count before it is clamped to
				// score, using the same 60% and 80% ratios as the stored stars.
				if(this.shown >= targetScore * 6f/10f){
					LevelCompleteScene.this.star2.aM = 0;
					
					if(this.shown >= targetScore * 8f/10f)
						LevelCompleteScene.this.star3.aM = 0;
				}
				
				// Once the count passes score it is clamped, and the final high-score text is
				// chosen. A level with no stored entry has highScore "0", so any positive score
				// shows the new-high message.
				if(this.shown > score){
					this.shown = score;
					if(score > Integer.parseInt(LevelCompleteScene.this.highScore ))
						
					{
						// The sound is triggered from a separate handler registered on this scene
						// with 0.5; its callback calls e() on newHighSound only when that sound
						// exists.
						LevelCompleteScene.this.a(new org.andengine.b.b.b.b(0.5f, new org.andengine.b.b.b.a_2(){

							@Override
							public void a(final org.andengine.b.b.b.b pTimerHandler) {
								if(GameContext.getInstance().newHighSound != null)
									GameContext.getInstance().newHighSound.e();
							}}));
						highscoreLabel.a(GameContext.getInstance().activity.getString(R.string.newhigh));
					}else
						highscoreLabel.a(GameContext.getInstance().activity.getString(R.string.highscore) + " " +
								Integer.parseInt(LevelCompleteScene.this.highScore));
					
					scoreLabel.Q();
				}
		
				// The text is rebuilt on every tick, including the clamping one, so the last value
				// written equals score.
				scoreLabel.a(GameContext.getInstance().activity.getString(R.string.score) + "\t\t\t" +"\n" + this.shown);
				
			}}));

		final GameContext gameContext = GameContext.getInstance();
		final org.andengine.opengl.d.e vertexBufferObjectManager = gameContext.vertexBufferManager;
		// Retry, Level Select and Next sit 200 left of, at, and 200 right of halfWidth. Each
		// receives the GameScene and levelIndex it uses to clear and start play.
		final RetryButton retry = new RetryButton(this, halfWidth - 200, gameContext.retryTexture, vertexBufferObjectManager, gameContext, gameScene, levelIndex);
		final LevelSelectButton levelselect = new LevelSelectButton(this, halfWidth, gameContext.levelSelectTexture, vertexBufferObjectManager, gameContext, levelIndex, gameScene);
		final NextLevelButton nextlevel = new NextLevelButton(this, halfWidth + 200, gameContext.nextLevelTexture, vertexBufferObjectManager, gameContext, gameScene, levelIndex);
		
		//Positioning game services icons
		float pos1 = halfWidth - 60, pos2 = halfWidth + 60;
		// Hidden services keep both icons constructed and registered but place them at x -1000, so
		// the code below stays the same in both cases.
		if(GameContext.getInstance().hideGameServices) 
		{ 
			pos1 = -1000;
			pos2 = -1000;
		}
		
		final org.andengine.c.e.c achievements = new AchievementsButton(this, pos1, gameContext.achievementsTexture, vertexBufferObjectManager);
		final org.andengine.c.e.c leaderboards = new LeaderboardsButton(this, pos2, gameContext.leaderboardsTexture, vertexBufferObjectManager);
		
		this.c(retry);
		this.c(levelselect);
		this.c(nextlevel);
		achievements.g(0.6f);
		leaderboards.g(0.6f);
		this.c(achievements);
		this.c(leaderboards);

		// All five buttons are passed to gameScene.a; each call to showLevelComplete creates and
		// passes a fresh set.
		gameScene.a((org.andengine.c.c.d) retry);
		gameScene.a((org.andengine.c.c.d) levelselect);
		gameScene.a((org.andengine.c.c.d) nextlevel);
		gameScene.a((org.andengine.c.c.d) achievements);
		gameScene.a((org.andengine.c.c.d) leaderboards);
		
		pCamera.a(null);
		pCamera.p = null;
		this.b(pCamera.m(), pCamera.n() + 80);
		gameScene.a((org.andengine.c.c.d) this.star1);
		gameScene.c(this);
		
		//Rating dialog
		if(!prefs.getBoolean("gameRated", false) && !GameContext.getInstance().hideGameServices && !GameContext.getInstance().ratingDismissed){
			// An AlertDialog must be built and shown on the UI thread, so the whole builder runs
			// inside runOnUiThread.
			GameContext.getInstance().activity.runOnUiThread(new Runnable(){

				@Override
				public void run() {
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
					   
					// Setting Dialog Message
					alertDialog.setMessage(GameContext.getInstance().activity.getString(R.string.rate));
			 
					
					alertDialog.setNegativeButton("Later", new DialogInterface.OnClickListener() {
		                public void onClick(DialogInterface dialog, int which) {
		                    dialog.cancel();
		                    GameContext.getInstance().ratingDismissed = true;
		                }
		            });
					
			 
					alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int which) {
							prefs.edit().putBoolean("gameRated", true).commit();
							GameContext.getInstance().activity.startActivity(new Intent(Intent.ACTION_VIEW,
					                Uri.parse("market://details?id=" + GameContext.getInstance().activity.getPackageName())));
						}
					});
					
					// Never stores the same gameRated flag as OK, so both choices end the prompt
					// permanently, while Later only sets ratingDismissed.
					alertDialog.setNeutralButton("Never", new DialogInterface.OnClickListener() {
		                public void onClick(DialogInterface dialog, int which) {
		                    prefs.edit().putBoolean("gameRated", true).commit();
		                }
		            });
			 
					// Showing Alert Message
					alertDialog.show();
				}});
		}

	}
}
