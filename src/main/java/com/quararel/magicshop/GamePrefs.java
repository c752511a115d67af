/*
 * Keeps the game's saved settings and running totals in the SharedPreferences instance held by
 * ApplicationController. prefs() fetches whatever InitializePrefs stored there on every call, so
 * InitializePrefs has to run before any getter or setter. Each setter commits one key immediately.
 * Each getter returns a default when its key is absent: sound and music on, day 1, zero totals,
 * achievements locked.
 */
package com.quararel.magicshop;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saved settings and totals, kept in the SharedPreferences that ApplicationController holds.
 */
public class GamePrefs {
	static final String PREFS_NAME = "GamePrefs";
	static final String KEY_SOUND = "soundOn";
	static final String KEY_MUSIC = "musicOn";
	static final String KEY_DAY = "dayCurrent";
	static final String KEY_TOTAL_CASH = "totalEarnedCash";
	static final String KEY_TOTAL_ORDERS = "totalOrdersCompleted";
	static final String KEY_TOTAL_CUSTOMERS = "totalCustomersServed";
	/**
	 * Each achievement has its own key, made by appending the id to this prefix; for example, id 3
	 * is stored under "achievement3".
	 */
	static final String KEY_ACHIEVEMENT = "achievement";

	/**
	 * Opens the file in private mode and hands it to the controller, which is where prefs() later
	 * finds it.
	 */
	public static void InitializePrefs(Context pContext) {
		ApplicationController.getInstance().setGamePref(
				pContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
	}

	static SharedPreferences prefs() {
		return ApplicationController.getInstance().getGamePref();
	}

	public static boolean isSoundOn() {
		return prefs().getBoolean(KEY_SOUND, true);
	}

	public static void setSoundOn(boolean pSoundOn) {
		// commit() writes synchronously, so the value is already on disk when the call returns;
		// every setter makes its own separate edit.
		prefs().edit().putBoolean(KEY_SOUND, pSoundOn).commit();
	}

	public static boolean isMusicOn() {
		return prefs().getBoolean(KEY_MUSIC, true);
	}

	public static void setMusicOn(boolean pMusicOn) {
		prefs().edit().putBoolean(KEY_MUSIC, pMusicOn).commit();
	}

	/** The day being played, 1 at the first start. */
	public static int getDayCurrent() {
		return prefs().getInt(KEY_DAY, 1);
	}

	public static void setDayCurrent(int pDay) {
		prefs().edit().putInt(KEY_DAY, pDay).commit();
	}

	public static float getTotalEarnedCash() {
		return prefs().getFloat(KEY_TOTAL_CASH, 0f);
	}

	/**
	 * Stores the value as given. Callers that want a running total add to the stored amount
	 * themselves, as SceneGamePlay.endDay does.
	 */
	public static void setTotalEarnedCash(float pCash) {
		prefs().edit().putFloat(KEY_TOTAL_CASH, pCash).commit();
	}

	public static int getTotalOrdersCompleted() {
		return prefs().getInt(KEY_TOTAL_ORDERS, 0);
	}

	public static void setTotalOrdersCompleted(int pOrders) {
		prefs().edit().putInt(KEY_TOTAL_ORDERS, pOrders).commit();
	}

	public static int getTotalCustomersServed() {
		return prefs().getInt(KEY_TOTAL_CUSTOMERS, 0);
	}

	public static void setTotalCustomersServed(int pCustomers) {
		prefs().edit().putInt(KEY_TOTAL_CUSTOMERS, pCustomers).commit();
	}

	public static boolean isAchievementUnlocked(int pId) {
		return prefs().getBoolean(KEY_ACHIEVEMENT + pId, false);
	}

	public static void setAchievementUnlocked(int pId) {
		prefs().edit().putBoolean(KEY_ACHIEVEMENT + pId, true).commit();
	}
}
