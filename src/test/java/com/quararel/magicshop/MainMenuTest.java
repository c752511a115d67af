/*
 * Checks the main menu as a player meets it: the sound and music toggles and their saved choice,
 * the More Games and cross-promotion links, and the exit dialog on back. It also checks the
 * banner's close-and-return, the network rule for Chartboost and the music across pause and
 * resume. Each test calls startGame and then taps at fixed design-unit points. A test that
 * restarts first tears the activity down with pause, stop and destroy, so that startGame builds a
 * fresh one.
 */
package com.quararel.magicshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class MainMenuTest extends GameTestBase {
	/**
	 * Design-unit centres of the sound and music buttons, as passed to tap.
	 */
	static final float SOUND_X = 60, SOUND_Y = 655, MUSIC_X = 160, MUSIC_Y = 655;

	@Test
	public void soundButtonTogglesSavesAndSilencesTheClick() {
		startGame();
		SceneMainMenu menu = app.sceneMainMenu;
		tap(SOUND_X, SOUND_Y);
		assertFalse(GamePrefs.isSoundOn());
		assertEquals(1, menu.mBtnSound.getCurrentTileIndex());
		// With the audio stub, isPlaying turns true only on play() and false on stop(), so false
		// here means the click was never played.
		assertFalse("the click after switching off is silent", app.getArraySound()[1].isPlaying());
		app.playSound(2);
		assertFalse(app.getArraySound()[2].isPlaying());

		// Ends this activity so the next startGame builds a new one, which has to read the saved
		// sound choice back.
		controller.pause().stop().destroy();
		startGame();
		assertEquals("the saved choice shows at the next start", 1, app.sceneMainMenu.mBtnSound.getCurrentTileIndex());
		tap(SOUND_X, SOUND_Y);
		assertTrue(GamePrefs.isSoundOn());
		assertEquals(0, app.sceneMainMenu.mBtnSound.getCurrentTileIndex());
		assertTrue(app.getArraySound()[1].isPlaying());
	}

	@Test
	public void musicButtonPausesAndPlaysTheMenuTrack() {
		startGame();
		tap(MUSIC_X, MUSIC_Y);
		assertFalse(GamePrefs.isMusicOn());
		assertFalse(app.getArrayMusic()[0].isPlaying());
		assertEquals(1, app.sceneMainMenu.mBtnMusic.getCurrentTileIndex());
		tap(MUSIC_X, MUSIC_Y);
		assertTrue(GamePrefs.isMusicOn());
		assertTrue(app.getArrayMusic()[0].isPlaying());
		assertEquals(0, app.sceneMainMenu.mBtnMusic.getCurrentTileIndex());
	}

	@Test
	public void moreGamesOpensThePublisherPageOnTouchUp() {
		startGame();
		idle(1); // the button scales in after Stats and Achievements
		touch(android.view.MotionEvent.ACTION_DOWN, 360, 550);
		// The link must not open on touch down; only the following ACTION_UP starts the intent.
		assertNull(shadowOf(activity).peekNextStartedActivity());
		touch(android.view.MotionEvent.ACTION_UP, 360, 550);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString().startsWith("market://search?q=pub:"));
		// The EasyTracker stub logs under the tag GAV3, so the tap's tracking is checked through
		// that log.
		assertTrue(ShadowLog.getLogsForTag("GAV3").stream().anyMatch(l -> l.msg.contains("mBtnMoreGames")));
	}

	@Test
	public void backAsksBeforeExitingNoStaysYesCloses() {
		startGame();
		pressBack();
		idle(0.1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
		// Negative is No: the dialog closes, the activity keeps running and the main menu stays
		// the current scene.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(0.1);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		assertSame(app.sceneMainMenu, scene());

		pressBack();
		idle(0.1);
		// The second back press is expected to show the same dialog object again.
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0.1);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void closedBannerComesBackAfterThirtySeconds() throws InterruptedException {
		startGame();
		View container = activity.findViewById(R.id.layoutContainerAdMob);
		activity.findViewById(R.id.closeAd).performClick();
		assertEquals(View.INVISIBLE, container.getVisibility());
		// The close button's java.util.Timer runs on its own thread in real time.
		for (int i = 0; i < 400 && container.getVisibility() != View.VISIBLE; i++) {
			// Sleeps in real time so the timer thread can fire, then idles the looper so any
			// posted visibility change runs. 400 rounds allow about 40 seconds.
			Thread.sleep(100);
			idle(0.1);
		}
		assertEquals(View.VISIBLE, container.getVisibility());
	}

	@Test
	public void chartboostStartsOnlyWithANetwork() {
		startGame();
		assertNotNull(activity.adChartboost);
		controller.pause().stop().destroy();
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the restarted activity is expected to leave adChartboost null.
		shadowOf(cm).setActiveNetworkInfo(null);
		startGame();
		assertNull(activity.adChartboost);
	}

	@Test
	public void crossPromotionBannerOpensTheGamePageUntilTheGameIsInstalled() {
		startGame();
		assertTrue(app.sceneMainMenu.mLayerCustomAds.mBanner.isVisible());
		tap(240, 35);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=" + AppConsts.CROSS_PROMOTION_PACKAGE, intent.getDataString());

		PackageInfo info = new PackageInfo();
		info.packageName = AppConsts.CROSS_PROMOTION_PACKAGE;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = AppConsts.CROSS_PROMOTION_PACKAGE;
		shadowOf(activity.getPackageManager()).installPackage(info);
		// With the package installed, taps the Stats button at 360,350. Its banner must then be
		// hidden, and tapping that spot must start nothing.
		tap(360, 350);
		idle(3);
		assertSame(app.sceneStats, scene());
		assertFalse(app.sceneStats.mLayerCustomAds.mBanner.isVisible());
		tap(240, 35);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void pauseAndResumeKeepTheSceneTrack() {
		startGame();
		controller.pause();
		assertFalse(app.getArrayMusic()[0].isPlaying());
		controller.resume();
		assertTrue(app.getArrayMusic()[0].isPlaying());

		// 360,250 is the play button. Gameplay's track is index 1, while the menu's is index 0.
		tap(360, 250);
		waitForScene(() -> app.sceneGameplay, 5);
		controller.pause();
		assertFalse(app.getArrayMusic()[1].isPlaying());
		controller.resume();
		assertTrue(app.getArrayMusic()[1].isPlaying());
		assertFalse(app.getArrayMusic()[0].isPlaying());
	}
}
