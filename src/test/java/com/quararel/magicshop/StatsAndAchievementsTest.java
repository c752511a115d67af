/*
 * Plays whole days through the UI and checks the Stats totals and the achievement unlocks those
 * days cause. It also checks the unlock toast and sound and the scroll limit of the achievements
 * list. playDay drives one day from the main menu and back. It returns the cash the right items
 * should earn, which the tests compare with the stats screen.
 */
package com.quararel.magicshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import CustomClasses.CustomItemData;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StatsAndAchievementsTest extends GameTestBase {

	/** Plays one day from the main menu: pRight ordered items, pWrong others; back to the menu. */
	float playDay(int pRight, int pWrong) {
		tap(360, 250);
		waitForScene(() -> app.sceneGameplay, 5);
		SceneGamePlay scene = app.sceneGameplay;
		float cash = 0;
		for (int i = 0; i < pRight + pWrong; i++) {
			CustomItemData order = scene.mOrder;
			// A wrong item is the next id, wrapping at five, so order id 4 gives 0; a wrong item
			// earns nothing.
			int index = i < pRight ? order.mId : (order.mId + 1) % 5;
			cash += i < pRight ? AppConsts.ITEM_PRICES[order.mType][index] : 0;
			// The category buttons sit 118 units apart from x 63. Item 4 sits at x 465 instead of
			// 50 + 110*4 = 490.
			tap(63 + 118 * order.mType, 475);
			tap(index == 4 ? 465 : 50 + 110 * index, 570);
		}
		// Waits out the day plus one second so that the game-over scene is showing.
		idle(AppConsts.DAY_LENGTH_SECONDS + 1);
		assertSame(app.sceneGameOver, scene());
		pressBack();
		waitForScene(() -> app.sceneGameplay, 3);
		pressBack();
		waitForScene(() -> app.sceneMainMenu, 3);
		return cash;
	}

	@Test
	public void statsShowTheTotalsOfTheDaysPlayed() {
		startGame();
		// 1 + 3 customers and 1 + 2 right orders over two days give the expected 2 days, 3 orders
		// and 4 customers.
		float cash = playDay(1, 0) + playDay(2, 1);
		tap(360, 350);
		waitForScene(() -> app.sceneStats, 3);
		SceneStats stats = app.sceneStats;
		assertEquals(app.formatFloat(cash), stats.mTxtTotalScoreValue.getText().toString());
		assertEquals("2", stats.mTxtDaysPlayedValue.getText().toString());
		assertEquals("3", stats.mTxtOrdersCompletedValue.getText().toString());
		assertEquals("4", stats.mTxtCustomersServedValue.getText().toString());
		pressBack();
		waitForScene(() -> app.sceneMainMenu, 3);
	}

	@Test
	public void aDayThatMeetsARequirementUnlocksItsAchievementOnly() {
		startGame();
		playDay(5, 0);
		assertTrue(GamePrefs.isAchievementUnlocked(0));
		for (int id = 1; id < 6; id++)
			assertFalse(GamePrefs.isAchievementUnlocked(id));

		controller.pause().stop().destroy();
		startGame();
		idle(1);
		tap(360, 450);
		waitForScene(() -> app.sceneAchievements, 3);
		SceneAchievements scene = app.sceneAchievements;
		assertTrue(scene.mListBadgeUnlocked.get(0).isVisible());
		for (int id = 1; id < 6; id++)
			assertFalse(scene.mListBadgeUnlocked.get(id).isVisible());

		float top = scene.mScrollAchievements.getY();
		touch(MotionEvent.ACTION_DOWN, 240, 400);
		touch(MotionEvent.ACTION_MOVE, 240, 500);
		touch(MotionEvent.ACTION_MOVE, 240, 600);
		// Dragging down 200 design units in all moves the list by app.getY(200), within one unit.
		assertEquals(top + app.getY(200), scene.mScrollAchievements.getY(), 1f);
		touch(MotionEvent.ACTION_MOVE, 240, 100);
		assertEquals("a step past the top is dropped", top + app.getY(200), scene.mScrollAchievements.getY(), 1f);
		touch(MotionEvent.ACTION_UP, 240, 100);

		pressBack();
		waitForScene(() -> app.sceneMainMenu, 3);
	}

	@Test
	public void anAchievementUnlocksOnceAtItsRequirement() {
		startGame();
		// 99 stays short of the requirement for achievement 1, while 100 reaches it. A later 500
		// must not unlock it again.
		SceneAchievements.setAchievementStatus(1, 99);
		assertFalse(GamePrefs.isAchievementUnlocked(1));
		assertNull(ShadowToast.getLatestToast());
		assertFalse(app.getArraySound()[AppConsts.SOUND_ACHIEVEMENT].isPlaying());

		SceneAchievements.setAchievementStatus(1, 100);
		idle(0.1);
		assertTrue(GamePrefs.isAchievementUnlocked(1));
		assertEquals("Achievement unlocked: Money Maker", ShadowToast.getTextOfLatestToast());
		assertTrue(app.getArraySound()[AppConsts.SOUND_ACHIEVEMENT].isPlaying());

		ShadowToast.reset();
		SceneAchievements.setAchievementStatus(1, 500);
		idle(0.1);
		assertNull("no second unlock", ShadowToast.getLatestToast());
	}
}
