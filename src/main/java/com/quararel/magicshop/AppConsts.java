package com.quararel.magicshop;

/**
 * Game-wide constants. GAME_WIDTH and GAME_HEIGHT are set from the display when the engine
 * options are built; the positions in the scenes are written for the STANDARD size.
 */
public class AppConsts {
	public static int GAME_WIDTH = 480;
	public static int GAME_HEIGHT = 800;
	/**
	 * The design space: scene positions are written for 480 x 800 and scaled by getX and getY, so
	 * getX(240) gives half of GAME_WIDTH.
	 */
	public static final int STANDARD_WIDTH = 480;
	public static final int STANDARD_HEIGHT = 800;

	// Audio files under mfx/. The sounds are loaded in this order: index 0 tap, 1 click, 2 select,
	// 3 cash, 4 achievement.
	public static final String MUSIC_MAINMENU = "music_mainmenu.wav";
	public static final String MUSIC_GAMEPLAY = "music_gameplay.wav";
	public static final String SFX_TAP = "sfx_tap.wav";
	public static final String SFX_CLICK = "sfx_click.wav";
	public static final String SFX_SELECT = "sfx_select.wav";
	public static final String SFX_CASH = "sfx_cash.wav";
	public static final String SFX_ACHIEVEMNT = "sfx_achievement.wav";
	/**
	 * Indexes into the sound array, so they must follow the load order listed above; tap and click
	 * have no constant here.
	 */
	public static final int SOUND_SELECT = 2;
	public static final int SOUND_CASH = 3;
	public static final int SOUND_ACHIEVEMENT = 4;

	// Ad network settings: placeholders, to be replaced by the publisher's own ids.
	public static final boolean ADS_ENABLED = true;
	public static final String ADS_CHARBOOST_APPID = "chartboost-app-id";
	public static final String ADS_CHARTBOOST_APPSIGNATURE = "chartboost-app-signature";
	public static final String ADMOB_INTERSTITIAL = "admob-interstitial-unit-id";

	// The publisher's other game, promoted by the CustomAds layer.
	public static final String CROSS_PROMOTION_PACKAGE = "com.example.othergame";

	public static final float FADEOUTTIME_LOADINGSCENE = 1f;

	/**
	 * Category and action of every analytics event; CustomAds adds its own label.
	 */
	public static final String GA_CATEGORY = "ui_action";
	public static final String GA_ACTION = "button_press";

	// Length of one shop day in seconds.
	public static final int DAY_LENGTH_SECONDS = 60;

	// Price of each item, by category (row) and position in the category's strip (column).
	public static final float[][] ITEM_PRICES = {
			{ 2.5f, 3f, 3.5f, 4f, 5f },
			{ 1f, 1.25f, 1.5f, 2f, 2.5f },
			{ 1.5f, 2f, 2.25f, 2.75f, 3f },
			{ 2f, 2.5f, 3f, 3.5f, 4.5f } };
}
