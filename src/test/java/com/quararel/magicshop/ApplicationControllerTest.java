/*
 * Checks the clock and cash formatters and the design-to-screen scaling of ApplicationController
 * after GameTestBase starts the game.
 */
package com.quararel.magicshop;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ApplicationControllerTest extends GameTestBase {

	@Test
	public void clockTextPadsMinutesAndSecondsInEachRange() {
		startGame();
		// Minutes and seconds are each padded to two digits after a leading space. 125 s gives "
		// 02:05", and minutes have no cap, so 6000 s gives " 100:00".
		assertEquals(" 00:05", app.getTimeInProperFormat(5));
		assertEquals(" 00:42", app.getTimeInProperFormat(42));
		assertEquals(" 02:05", app.getTimeInProperFormat(125));
		assertEquals(" 01:15", app.getTimeInProperFormat(75));
		assertEquals(" 10:15", app.getTimeInProperFormat(615));
		assertEquals(" 100:00", app.getTimeInProperFormat(6000));
	}

	@Test
	public void cashTextKeepsAtMostTwoDecimals() {
		startGame();
		assertEquals("3.5", app.formatFloat(3.5f));
		assertEquals("3.14", app.formatFloat(3.14159f));
		assertEquals("12", app.formatFloat(12f));
	}

	@Test
	public void designUnitsScaleToTheScreen() {
		startGame();
		// Design x 240 is half of 480 and design y 200 is a quarter of 800, so the results are
		// half the width and a quarter of the height.
		assertEquals(AppConsts.GAME_WIDTH / 2f, app.getX(240), 0.01f);
		assertEquals(AppConsts.GAME_HEIGHT / 4f, app.getY(200), 0.01f);
	}
}
