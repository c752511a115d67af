/*
 * Drives SceneGamePlay with GameTestBase's simulated taps, raw touches, idle time and back
 * presses. It checks the cash, the counters, the clock, strip scrolling, the end of the day and
 * the saved totals. play() starts a day from the main menu through the loading scene, and serve()
 * picks a category and then taps one item of its strip.
 */
package com.quararel.magicshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import CustomClasses.CustomItemData;
import CustomClasses.ScrollContainerEntity;

import com.quararel.magicshop.components.OrderManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class GamePlayTest extends GameTestBase {
	/**
	 * Falls in the middle of the visible strip band, which runs from y 520 to 620.
	 */
	static final float STRIP_Y = 570;

	SceneGamePlay play() {
		startGame();
		// This point must land on the menu control that starts a day, since the next assertions
		// expect the loading scene.
		tap(360, 250);
		assertSame("the loading scene covers the switch", app.sceneLoading, scene());
		waitForScene(() -> app.sceneGameplay, 5);
		return app.sceneGameplay;
	}

	/** Taps item pIndex of category pCat in its strip, the strip standing at x 0. */
	void serve(int pCat, int pIndex) {
		// Button c starts at x 8 + 118 * c, so the tap lands 55 units inside it; category 2 is
		// tapped at x 299.
		tap(63 + 118 * pCat, 475);
		// Item i starts at x 10 + 110 * i, so the tap lands 40 units inside. Item 4 starts at 450,
		// and 490 would fall off the 480-wide screen, so it is tapped at 465.
		tap(pIndex == 4 ? 465 : 50 + 110 * pIndex, STRIP_Y);
	}

	float stripX(SceneGamePlay pScene, int pCat) {
		// The children of the clipping layer are the four strips, in category order.
		return ((ScrollContainerEntity) pScene.layerClippingEntity.getChildByIndex(pCat)).getX();
	}

	@Test
	public void playCoversSwitchesMusicAndStartsAFreshDay() {
		SceneGamePlay scene = play();
		assertTrue(app.getArraySound()[1].isPlaying());
		assertFalse(app.getArrayMusic()[0].isPlaying());
		assertTrue(app.getArrayMusic()[1].isPlaying());
		assertEquals(0f, scene.mGameCash, 0f);
		assertEquals(" 01:00", scene.mTxtClock.getText().toString());
		// The 2.05 seconds covers two ticks, taking the clock from 60 to 58.
		idle(2.05);
		assertEquals(" 00:58", scene.mTxtClock.getText().toString());
	}

	@Test
	public void aDayOfServingEndsOnTheGameOverScreen() {
		SceneGamePlay scene = play();
		CustomItemData order = scene.mOrder;
		float price = AppConsts.ITEM_PRICES[order.mType][order.mId];
		serve(order.mType, order.mId);
		assertEquals(price, scene.mGameCash, 0.001f);
		assertEquals(1, scene.mGameTotalOrdersCompleted);
		assertTrue(app.getArraySound()[AppConsts.SOUND_CASH].isPlaying());

		CustomItemData wrong = scene.mOrder;
		// (mId + 1) % 5 always differs from mId; for example, 4 gives 0. The serve is therefore
		// always wrong, and the cash stays at price.
		serve(wrong.mType, (wrong.mId + 1) % 5);
		assertEquals(1, scene.mGameTotalOrdersInComplete);
		assertEquals(price, scene.mGameCash, 0.001f);

		// The extra second makes sure all 60 ticks have fired.
		idle(AppConsts.DAY_LENGTH_SECONDS + 1);
		assertSame(app.sceneGameOver, scene());
		SceneGameOver over = app.sceneGameOver;
		assertEquals(app.formatFloat(price), over.mTxtCurrentScoreValue.getText().toString());
		// Two customers were served, one right and one wrong.
		assertEquals("2", over.mTxtCustomerServedValue.getText().toString());
		assertEquals("1", over.mTxtOrderCompletedValue.getText().toString());
		assertEquals(app.formatFloat(price), over.mTxtTotalScoreValue.getText().toString());
		assertEquals("1", over.mTxtTotalDaysElapsedValue.getText().toString());
		assertEquals(2, GamePrefs.getDayCurrent());
		assertEquals(price, GamePrefs.getTotalEarnedCash(), 0.001f);
		assertEquals(1, GamePrefs.getTotalOrdersCompleted());
		assertEquals(2, GamePrefs.getTotalCustomersServed());
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").size() > 1);
	}

	@Test
	public void aDragMovesTheStripWithinItsBoundsAndServesNothing() {
		SceneGamePlay scene = play();
		touch(MotionEvent.ACTION_DOWN, 300, STRIP_Y);
		touch(MotionEvent.ACTION_MOVE, 260, STRIP_Y);
		touch(MotionEvent.ACTION_MOVE, 220, STRIP_Y);
		// Going from 300 to 220 drags the strip 80 left. The next 40-unit step would reach -120,
		// which is past the 91-unit limit, so the strip stays at -80.
		assertEquals(app.getX(-80), stripX(scene, 0), 1f);
		touch(MotionEvent.ACTION_MOVE, 180, STRIP_Y);
		assertEquals("a step past the right edge is dropped", app.getX(-80), stripX(scene, 0), 1f);
		touch(MotionEvent.ACTION_MOVE, 260, STRIP_Y);
		touch(MotionEvent.ACTION_MOVE, 340, STRIP_Y);
		assertEquals("a step past the left edge is dropped", app.getX(0), stripX(scene, 0), 1f);
		touch(MotionEvent.ACTION_UP, 340, STRIP_Y);
		// The release ends a drag, so no item is served.
		assertEquals(0, scene.mGameTotalOrdersCompleted + scene.mGameTotalOrdersInComplete);

		touch(MotionEvent.ACTION_DOWN, 300, STRIP_Y);
		touch(MotionEvent.ACTION_MOVE, 260, STRIP_Y);
		touch(MotionEvent.ACTION_MOVE, 220, STRIP_Y);
		touch(MotionEvent.ACTION_UP, 220, STRIP_Y);
		CustomItemData order = scene.mOrder;
		// Dragged 80 left, item 4 moves from x 450 to 370, so x 410 hits it. The serve counts as
		// completed only if the order is (0, 4).
		tap(410, STRIP_Y);
		assertEquals("the item dragged into view is served", 1, scene.mGameTotalOrdersCompleted + scene.mGameTotalOrdersInComplete);
		assertEquals(order.mType == 0 && order.mId == 4 ? 1 : 0, scene.mGameTotalOrdersCompleted);
	}

	@Test
	public void gameOverContinueAndBackEachStartTheNextDay() {
		SceneGamePlay scene = play();
		scene.mListMainItemCat.get(2).setScale(1.3f);
		// These scales are checked again at the end, where they must be back to 1 after a later
		// day starts.
		scene.getItemBackground(1, 3).setScale(0.5f);
		idle(AppConsts.DAY_LENGTH_SECONDS + 1);
		assertSame(app.sceneGameOver, scene());
		app.getArraySound()[1].stop();
		tap(302, 702);
		assertTrue("the game-over Achievements button clicks", app.getArraySound()[1].isPlaying());

		// Continue acts on the release: the press alone leaves the game-over scene in place for
		// two seconds.
		touch(MotionEvent.ACTION_DOWN, 415, 115);
		idle(2);
		assertSame("Continue waits for the touch up", app.sceneGameOver, scene());
		touch(MotionEvent.ACTION_UP, 415, 115);
		waitForScene(() -> app.sceneGameplay, 3);
		assertEquals(" 01:00", scene.mTxtClock.getText().toString());
		// Day 2 offers min(5, 3) = 3 items in each of 4 categories, 12 in all.
		assertEquals("day 2 offers 3 items of each category", 12, OrderManager.getInstance().mListItems.size());
		assertTrue(app.getArrayMusic()[1].isPlaying());

		idle(AppConsts.DAY_LENGTH_SECONDS + 1);
		pressBack();
		waitForScene(() -> app.sceneGameplay, 3);
		assertEquals(3, GamePrefs.getDayCurrent());
		// Day 3 offers 4 items in each of 4 categories, 16 in all.
		assertEquals(16, OrderManager.getInstance().mListItems.size());
		assertEquals(1f, scene.mListMainItemCat.get(2).getScaleX(), 0f);
		assertEquals(1f, scene.getItemBackground(1, 3).getScaleX(), 0f);
	}

	@Test
	public void backDuringADayReturnsToTheMenuAndItsMusic() {
		SceneGamePlay scene = play();
		pressBack();
		waitForScene(() -> app.sceneMainMenu, 3);
		assertFalse(app.getArrayMusic()[1].isPlaying());
		assertTrue(app.getArrayMusic()[0].isPlaying());
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").size() > 1);
		String clock = scene.mTxtClock.getText().toString();
		idle(3);
		// onBackPressed unregisters the clock, so its text does not change while the menu is
		// shown.
		assertEquals("the clock stands while away", clock, scene.mTxtClock.getText().toString());
	}

	@Test
	public void ordersComeFromTheItemsOfTheDay() {
		startGame();
		// The expected counts are min(5, day + 1) for days 1 to 5.
		int[] expected = { 2, 3, 4, 5, 5 };
		for (int day = 1; day <= 5; day++) {
			GamePrefs.setDayCurrent(day);
			OrderManager.getInstance().setItemsProbArray();
			for (int i = 0; i < 200; i++) {
				CustomItemData order = OrderManager.getInstance().getNextOrder();
				assertTrue(order.mType >= 0 && order.mType < 4 && order.mId >= 0 && order.mId < expected[day - 1]);
			}
			assertEquals(4 * expected[day - 1], OrderManager.getInstance().mListItems.size());
		}
	}
}
