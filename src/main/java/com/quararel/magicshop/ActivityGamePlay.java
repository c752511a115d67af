/*
 * Runs the game's activity on AndEngine inside a layout fragment: it sizes a portrait camera to
 * the display, builds texture atlases, texture packs, fonts, music and sounds into the shared
 * ApplicationController, and shows a loading scene while they reach the GPU. Loading is staged by
 * update handlers on that scene: when the loading background is on hardware the atlases and fonts
 * are queued, when every atlas is loaded the texture packs are queued, and when every pack is
 * loaded the scene fades out, the other scenes are built and the main menu is shown. Music track 0
 * plays on the menu and loading scenes, track 1 on the gameplay-side scenes, and both pause and
 * resume with the engine. The activity also hosts a closable banner, an AdMob interstitial that
 * reloads after each close, and Chartboost interstitials that fall back to the AdMob one.
 */
package com.quararel.magicshop;

import CustomClasses.CustomScene;
import CustomClasses.PoolManager;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.fragments.compatibility.LayoutGameFragment;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.IModifier;

/**
 * Acts as the Chartboost delegate, so the SDK calls back here when interstitials and more-apps
 * pages are cached, shown, clicked or dismissed; most callbacks only log, and every should*
 * callback returns true.
 */
public class ActivityGamePlay extends LayoutGameFragment implements
		ChartboostDelegate {
	// ===========================================================
	// Constants
	// ===========================================================
	private final String TAG = "ActivityGamePlay";

	/**
	 * Request code for adsAndNetworksInitialization that starts the Chartboost session and
	 * pre-caches both interstitial locations.
	 */
	final int AD_CHARTBOOSTID = 1;
	final int AD_TAPJOY = 5;
	
	final int HEYZAP_UNLOCKACHIEVEMENTS = 10;
	final int HEYZAP_SHOWALLACHIEVEMENTS = 11;
	/**
	 * Request codes for adsAndNetworksInitialization that show the "GameLoopEnd" (2) or "MainMenu"
	 * (4) interstitial, falling back to AdMob when nothing is cached.
	 */
	final int CBENDLOOP = 2;
	final int CBMAINMENU = 4;
	// ===========================================================
	// Fields
	// ===========================================================
	ApplicationController appController;

	/**
	 * A 480x800 atlas holding only the loading background; once it is on hardware, the rest of the
	 * loading starts.
	 */
	BitmapTextureAtlas loading_atlas_bg;
	ITextureRegion loading_texture_bg;
	/**
	 * Counts of atlases and texture packs confirmed on the GPU, advanced strictly in array order
	 * by the loading handler; both are reset to 0 in onCreateResources.
	 */
	int indexTextureAtlas;
	int indexTexturePacks;
	/**
	 * Filled in onCreateEngineOptions; its pixel size becomes the game resolution.
	 */
	DisplayMetrics displayMetrics;
	
	/**
	 * Tapping it hides the banner container for 30 seconds.
	 */
	private ImageView btnCloseAd;

	LinearLayout layoutContainerAdMob;
	/**
	 * Created and first loaded in RequestAdmobInterstitial during onCreate; shown by
	 * displayInterstitial.
	 */
	private InterstitialAd admobInterstitial;
	private AdListener interListner;

	/**
	 * Banner view from the layout, looked up and loaded in getRenderSurfaceViewID.
	 */
	private AdView _ad;


	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The display's pixel size is written into the static AppConsts fields, so the camera, the
		// resolution policy and every full-screen sprite share it; for example, a 720x1280 display
		// gives a 720x1280 camera.
		this.displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay()
				.getMetrics(this.displayMetrics);
		AppConsts.GAME_WIDTH = this.displayMetrics.widthPixels;
		AppConsts.GAME_HEIGHT = this.displayMetrics.heightPixels;

		// Registers this activity with the singleton before any resources are built, because every
		// atlas, pack, font and sound below is stored there and the scenes reach them through it.
		this.appController = ApplicationController.getInstance();
		this.appController.setActivityGameplay(this);

		// Preferences are initialised here, before the loading and resume code reads isMusicOn.
		GamePrefs.InitializePrefs(this);

		// The camera starts at the origin and covers the whole game area; the same instance is
		// kept in the controller and passed to the engine options.
		this.appController.setGameCamera(new SmoothCamera(0, 0,
				AppConsts.GAME_WIDTH, AppConsts.GAME_HEIGHT, 0, 0, 1.0f));
		// Full screen, portrait locked, with a ratio policy built from the same width and height
		// as the camera.
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(
						AppConsts.GAME_WIDTH, AppConsts.GAME_HEIGHT),
				this.appController.getGameCamera());
		// The music and sound creation in onCreateResources depends on these flags being set.
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getRenderOptions().setDithering(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {

		// Asset base paths prefix every file name below, so "bg.png" is read from "gfx/bg.png" and
		// the fonts from "font/".
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		MusicFactory.setAssetBasePath("mfx/");
		SoundFactory.setAssetBasePath("mfx/");
		FontFactory.setAssetBasePath("font/");
		// The engine is stored so the loaders and handlers reach its texture, music and sound
		// managers through the controller.
		this.appController.setGameEngine(this.mEngine);
		// Resetting the counters makes a re-created activity restart the staged loading from the
		// first atlas and pack.
		this.indexTextureAtlas = 0;
		this.indexTexturePacks = 0;
		// Only the loading atlas is sent to the GPU at this point, so the loading background can
		// appear first; the other atlases are merely created here and queued later by
		// loadTextureAtlasResources.
		this.loading_atlas_bg = new BitmapTextureAtlas(this.getTextureManager(),
				480, 800, TextureOptions.DEFAULT);
		this.appController.getActivityGameplay().getTextureManager()
				.loadTexture(this.loading_atlas_bg);

		/*** bitmaps allocation ***/
		this.appController.setAtlasAbstract(new BitmapTextureAtlas(this
				.getTextureManager(), 1024, 1024, TextureOptions.DEFAULT));
		this.appController
				.setAtlasCheerParticle(new BitmapTextureAtlas(this
						.getTextureManager(), 1024, 768,
						TextureOptions.DEFAULT));
		this.appController.setAtlasBg(new BitmapTextureAtlas(this
				.getTextureManager(), 1024, 1024, TextureOptions.DEFAULT));
		// The sound and music button atlases use bilinear, premultiplied-alpha filtering; the
		// other atlases use the default options.
		this.appController.setAtlasSound(new BitmapTextureAtlas(this
				.getTextureManager(), 200, 200,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA));
		this.appController.setAtlasMusic(new BitmapTextureAtlas(this
				.getTextureManager(), 200, 200,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA));

		// Three atlases that fonts 1 to 3 render their glyphs into.
		this.appController.setTextureFont(new BitmapTextureAtlas(this
				.getTextureManager(), 1024, 1024, TextureOptions.DEFAULT));
		this.appController.setTextureFont2(new BitmapTextureAtlas(this
				.getTextureManager(), 1024, 1024, TextureOptions.DEFAULT));
		this.appController.setTextureFont3(new BitmapTextureAtlas(this
				.getTextureManager(), 512, 512, TextureOptions.DEFAULT));

		// Order matters: the loading handler waits on this array from index 0 upward, so with
		// these 8 entries it counts to 8 before it queues the texture packs.
		this.appController.setArrayBitmaps(new ITexture[] {
				this.appController.getTextureFont(),
				this.appController.getTextureFont2(),
				this.appController.getTextureFont3(),
				this.appController.getAtlasAbstract(),
				this.appController.getAtlasCheerParticle(),
				this.appController.getAtlasBg(),
				this.appController.getAtlasSound(),
				this.appController.getAtlasMusic(), });

		

		/*** Textures allocation ***/
		this.loading_texture_bg = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.loading_atlas_bg, this,
						"loading_bg.png", 0, 0);
		
		// Each region sits at the origin of its own atlas.
		this.appController.setTextureBg(BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.appController.getAtlasBg(), this,
						"bg.png", 0, 0));
		
		// Each button image is cut into 2 columns by 1 row, giving two tile frames.
		this.appController.setTextureSound(BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.appController.getAtlasSound(), this,
						"btnSounds.png", 0, 0, 2, 1));
		this.appController.setTextureMusic(BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.appController.getAtlasMusic(), this,
						"btnMusic.png", 0, 0, 2, 1));
		
		// Cut 4 columns by 3 rows, giving 12 particle frames.
		this.appController
				.setTextureCheerParticle(BitmapTextureAtlasTextureRegionFactory
						.createTiledFromAsset(this.appController
								.getAtlasCheerParticle(), this,
								"cheerParticle.png", 0, 0, 4, 3));

		/**** Texture Pack allocation ***/
		try {
			// Each pack is parsed from its XML under gfx/ here; the GPU upload happens later in
			// loadTexturePackerResources. The trailing indexes are the positions
			// populateTextureRegionContainers reads.
			this.appController
					.setArrayTexturePacks(new TexturePack[] {
							new TexturePackLoader(this.getTextureManager(),
									"gfx/").loadFromAsset(this.getAssets(), "TpAbstract.xml"), // 0
							new TexturePackLoader(this.getTextureManager(),
									"gfx/").loadFromAsset(this.getAssets(),
									"TpFastFoodGamePlay.xml"), // 1
							new TexturePackLoader(this.getTextureManager(),
									"gfx/").loadFromAsset(this.getAssets(),
									"TpFastFoodCategoryItems.xml"), // 2
							new TexturePackLoader(this.getTextureManager(),
									"gfx/").loadFromAsset(this.getAssets(),
									"TpFastFoodCharacters.xml"), // 3
							new TexturePackLoader(this.getTextureManager(),
									"gfx/").loadFromAsset(this.getAssets(),
									"TpAbstract2.xml"), // 4
							new TexturePackLoader(this.getTextureManager(),
									"gfx/").loadFromAsset(this.getAssets(),
									"TpTutorial.xml"), // 5
							new TexturePackLoader(this.getTextureManager(),
									"gfx/").loadFromAsset(this.getAssets(),
									"TpHeyzap.xml"), // 6
							});
		} catch (TexturePackParseException e1) {
			e1.printStackTrace();
		}

		// Fresh lists are set each time, so regions from an earlier run are not appended to again
		// by the call below.
		this.appController.setTpTextureGamePlay(new ArrayList<>());
		this.appController.setTpTextureCategoryItems(new ArrayList<>());
		this.appController.setTpTextureCharacter(new ArrayList<>());
		this.appController.setTpTextureAbstract(new ArrayList<>());
		this.appController.setTpTextureAbstract2(new ArrayList<>());
		this.appController.setTpTextureTutorial(new ArrayList<>());
		this.appController.setTpTextureHeyzap(new ArrayList<>());

		// Must follow both the pack parsing and the list creation above. Font 0 gets its own
		// 512x512 texture from FontFactory.create; fonts 1 to 3 use the three font atlases, and
		// none is loaded until loadTextureAtlasResources.
		this.populateTextureRegionContainers();

		/*** Fonts allocation ***/
		
		this.appController
				.setArrayFont(new Font[] {
						FontFactory.create(this.getFontManager(),
								this.getTextureManager(), 512, 512, Typeface
										.create(Typeface.DEFAULT, Typeface.BOLD),
								32, true, Color.WHITE), // 0
						FontFactory.createFromAsset(this.getFontManager(),
								this.appController.getTextureFont(), this
										.getAssets(), "BADABB_.TTF",
								this.appController.getX(32), true,
								Color.BLACK), // 1
						FontFactory.createFromAsset(this.getFontManager(),
								this.appController.getTextureFont2(), this
										.getAssets(), "BADABB_.TTF",
								this.appController.getX(20), true,
								Color.BLACK), // 2
						FontFactory.createFromAsset(this.getFontManager(),
								this.appController.getTextureFont3(), this
										.getAssets(), "BADABB_.TTF",
								this.appController.getX(25), true,
								Color.WHITE), // 3
						});

		/*** Music allocation ***/
		try {
			// Index 0 is the main menu track and index 1 the gameplay track; onPauseGame,
			// onResumeGame and the fade-out listener address them by these positions.
			this.appController.setArrayMusic(new Music[] {
					MusicFactory.createMusicFromAsset(this.appController
							.getGameEngine().getMusicManager(), this
							.getApplicationContext(), AppConsts.MUSIC_MAINMENU),
					MusicFactory.createMusicFromAsset(this.appController
							.getGameEngine().getMusicManager(), this
							.getApplicationContext(), AppConsts.MUSIC_GAMEPLAY),
							} );
		} catch (final IllegalStateException e) {
			// Failures are only logged; the music calls in onPauseGame, onResumeGame and the
			// fade-out listener run inside try blocks.
			Debug.e("IllegalStateException", "MusicFactory :: error :: " + e);
			e.printStackTrace();
		} catch (final IOException e) {
			Debug.e("IOException", "MusicFactory :: error :: " + e);
			e.printStackTrace();
		}

		/*** Sound allocation ***/
		try {
			// The order here fixes each effect's index in the array: tap, click, select, cash,
			// achievement.
			this.appController.setArraySound(new Sound[] {
					SoundFactory.createSoundFromAsset(this.appController
							.getGameEngine().getSoundManager(), this,
							AppConsts.SFX_TAP),
					SoundFactory.createSoundFromAsset(this.appController
							.getGameEngine().getSoundManager(), this,
							AppConsts.SFX_CLICK),

					SoundFactory.createSoundFromAsset(this.appController
							.getGameEngine().getSoundManager(), this,
							AppConsts.SFX_SELECT),
					SoundFactory.createSoundFromAsset(this.appController
							.getGameEngine().getSoundManager(), this,
							AppConsts.SFX_CASH),
					SoundFactory.createSoundFromAsset(this.appController
							.getGameEngine().getSoundManager(), this,
							AppConsts.SFX_ACHIEVEMNT),
							});
		} catch (final IllegalStateException e) {
			Debug.e("IllegalStateException", "SoundFactory :: error :: " + e);
			e.printStackTrace();
		} catch (final IOException e) {
			Debug.e("IOException", "SoundFactory :: error :: " + e);
			e.printStackTrace();
		}
		// Resources are reported finished although only the loading atlas has been sent to the
		// GPU; the rest load while the loading scene runs.
		pOnCreateResourcesCallback.onCreateResourcesFinished();

	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {

		// The loading scene and both handlers are set up before the scene is handed to the engine,
		// so they start running on its first update.
		this.appController.setSceneLoading(new SceneLoading());
		// Polls every frame until the loading background texture is on hardware, then shows it
		// full screen and starts the remaining uploads.
		this.appController.getSceneLoading().registerUpdateHandler(
				new IUpdateHandler() {

					@Override
					public void reset() {
					}

					@Override
					public void onUpdate(float pSecondsElapsed) {

						if (ActivityGamePlay.this.loading_atlas_bg
								.isLoadedToHardware()) {
							ActivityGamePlay.this.appController
									.getSceneLoading().loadingBackground = new Sprite(
									0, 0, AppConsts.GAME_WIDTH,
									AppConsts.GAME_HEIGHT,
									ActivityGamePlay.this.appController
											.getActivityGameplay().loading_texture_bg,
									ActivityGamePlay.this.appController
											.getActivityGameplay()
											.getVertexBufferObjectManager());
							ActivityGamePlay.this.appController
									.getSceneLoading().attachChild(
											ActivityGamePlay.this.appController
													.getSceneLoading().loadingBackground);
							// Unregistering from inside onUpdate makes this run once, so the
							// background is attached only once and the atlases are queued only
							// once.
							ActivityGamePlay.this.appController
									.getSceneLoading()
									.unregisterUpdateHandler(this);
							ActivityGamePlay.this.loadTextureAtlasResources();
						}

					}
				});
		// Tracks upload progress and ends the loading phase once every atlas and pack has been
		// counted.
		this.appController.getSceneLoading().registerUpdateHandler(
				new IUpdateHandler() {

					@Override
					public void reset() {
					}

					@Override
					public void onUpdate(float pSecondsElapsed) {

						// Advances at most one atlas per frame and only in array order, so an
						// atlas loaded early still waits for the ones before it. With 8 atlases,
						// the frame that finds index 7 loaded moves the counter to 8 and queues
						// the packs.
						if (ActivityGamePlay.this.indexTextureAtlas < ActivityGamePlay.this.appController
								.getArrayBitmaps().length
								&& ActivityGamePlay.this.appController
										.getArrayBitmaps()[ActivityGamePlay.this.indexTextureAtlas]
										.isLoadedToHardware()) {

							Debug.w(
									"RscLdTextureAtlas",
									""
											+ ActivityGamePlay.this.indexTextureAtlas);
							ActivityGamePlay.this.indexTextureAtlas++;
							if (ActivityGamePlay.this.indexTextureAtlas == ActivityGamePlay.this.appController
									.getArrayBitmaps().length) {
								ActivityGamePlay.this.loadTexturePackerResources();
							}
						}

						// Packs are only uploaded after loadTexturePackerResources queues them, so
						// this counter trails the atlas counter; the length check keeps the array
						// index in bounds once all are counted.
						if (ActivityGamePlay.this.indexTexturePacks < ActivityGamePlay.this.appController
								.getArrayTexturePacks().length
								&& ActivityGamePlay.this.appController
										.getArrayTexturePacks()[ActivityGamePlay.this.indexTexturePacks]
										.getTexture().isLoadedToHardware()) {

							Debug.w(
									"RscLdTexturePack",
									""
											+ ActivityGamePlay.this.indexTexturePacks);
							ActivityGamePlay.this.indexTexturePacks++;
						}

						// With all seven packs counted, the handler removes itself and fades the
						// loading scene out over AppConsts.FADEOUTTIME_LOADINGSCENE.
						if (ActivityGamePlay.this.indexTexturePacks == ActivityGamePlay.this.appController
								.getArrayTexturePacks().length) {
							Debug.w(
									"RscLdTextureAtlasEnd",
									""
											+ ActivityGamePlay.this.indexTextureAtlas);
							Debug.w(
									"RscLdTexturePackEnd",
									""
											+ ActivityGamePlay.this.indexTexturePacks);
							ActivityGamePlay.this.appController
									.getSceneLoading().unregisterUpdateHandler(
											this);
							ActivityGamePlay.this.appController
									.getSceneLoading()
									.registerEntityModifier(
											new FadeOutModifier(
													AppConsts.FADEOUTTIME_LOADINGSCENE,
													new IEntityModifier.IEntityModifierListener() {

														@Override
														public void onModifierFinished(
																final IModifier<IEntity> pModifier,
																final IEntity pItem) {
															// When the fade ends, the main menu built at fade
															// start becomes the scene, and its track starts
															// looping only when the music preference is on.
															ActivityGamePlay.this.appController
																	.getGameEngine()
																	.setScene(
																			ActivityGamePlay.this.appController
																					.getSceneMainMenu());
															// Guards against a music array that failed to load.
															try{
																if (GamePrefs.isMusicOn()) {
																	ActivityGamePlay.this.appController.getArrayMusic()[0].play();
																	ActivityGamePlay.this.appController.getArrayMusic()[0].setLooping(true);
																}
															}catch(Exception e){
																e.printStackTrace();
															}

														}

														@Override
														public void onModifierStarted(
																final IModifier<IEntity> pModifier,
																final IEntity pItem) {

															// Scenes are constructed when the fade starts, after
															// every atlas and pack counted above is on hardware.
															ActivityGamePlay.this.appController
																	.setSceneMainMenu(new SceneMainMenu());
															ActivityGamePlay.this.appController
																	.setSceneStats(new SceneStats());
															ActivityGamePlay.this.appController
																	.setSceneGameplay(new SceneGamePlay());
															ActivityGamePlay.this.appController
																	.setSceneGameOver(new SceneGameOver());
															ActivityGamePlay.this.appController
																	.setSceneAchievements(new SceneAchievements());
															

														}
													}));
						}

					}
				});
		// The loading scene is the first scene shown; both handlers run from its updates.
		pOnCreateSceneCallback.onCreateSceneFinished(this.appController
				.getSceneLoading());

	}

	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {

		// Nothing is attached here; the game scenes are built when the loading fade starts.
		pOnPopulateSceneCallback.onPopulateSceneFinished();

	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		/* В onKeyDown мы проверяем нажатие кнопки Назад. */
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			((CustomScene) this.mEngine.getScene()).onBackPressed();
			
			// Chartboost also receives Back when it was set up; returning true consumes the key,
			// so the default Back handling in the base class is skipped.
			if(this.adChartboost != null)
				this.adChartboost.onBackPressed();
			
			return true;
		} else {
			/*
			 * Если нажата не кнопка Назад, то вызываем onKeyDown в базовом
			 * классе по умолчанию.
			 */
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public synchronized void onPauseGame() {
		try {

			// Pauses whichever of the two tracks is playing; the exception catch covers a music
			// array that never loaded.
			if (this.appController.getArrayMusic()[0].isPlaying()) {
				this.appController.getArrayMusic()[0].pause();

			}
			if (this.appController.getArrayMusic()[1].isPlaying()) {
				this.appController.getArrayMusic()[1].pause();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The base engine pause runs after the tracks are paused.
		super.onPauseGame();

	}

	@Override
	public synchronized void onResumeGame() {
		try {
			// The current scene picks the track: achievements, game over, gameplay and stats
			// resume track 1, and any other scene (the menu, the loading scene) resumes track 0.
			// For example, resuming on the stats screen with music on plays the gameplay track.
			if (GamePrefs.isMusicOn()
					&& this.appController.getGameEngine().getScene() != this.appController
							.getSceneAchievements()
					&& this.appController.getGameEngine().getScene() != this.appController
							.getSceneGameOver()
					&& this.appController.getGameEngine().getScene() != this.appController
							.getSceneGameplay()
					&& this.appController.getGameEngine().getScene() != this.appController
							.getSceneStats()) {

				this.appController.getArrayMusic()[0].play();
				this.appController.getArrayMusic()[0].setLooping(true);
			} else if (GamePrefs.isMusicOn()) {

				this.appController.getArrayMusic()[1].play();
				this.appController.getArrayMusic()[1].setLooping(true);
			}
		} catch (Exception e) {

		}

		// The base engine resume runs whether or not a track was started.
		super.onResumeGame();
	}

	/**
	 * Clears the static PoolManager reference, then unloads fonts and atlases before texture
	 * packs; any failure is only logged and the base cleanup still runs.
	 */
	@Override
	public void onDestroyResources() throws Exception {

		PoolManager.mPoolManager = null;

		try {
			this.unloadTextureAtlasResources();
			this.unloadTexturePackerResources();
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onDestroyResources();
	}

	// ===========================================================
	// Methods
	// ===========================================================
	@Override
	protected int getLayoutID() {
		// The layout holds the render surface together with the banner and its close button.
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		
		// The fragment calls this after inflating the layout from getLayoutID, so the ad views can
		// be looked up here; the banner is therefore set up as part of content-view creation.
		_ad = (AdView) this.findViewById(R.id.viewAdMob);
		_ad.setVisibility(View.VISIBLE);
    	_ad.setBackgroundColor(Color.TRANSPARENT);
    	
    	// An empty listener keeps the default no-op ad callbacks.
    	AdListener ls = new  AdListener() {
		};
		_ad.setAdListener(ls);
		
		
		// Initiate a generic request to load it with an ad.
		AdRequest adRequest = new AdRequest.Builder().build();
		_ad.loadAd(adRequest);
		
		

		layoutContainerAdMob = (LinearLayout) this.findViewById(R.id.layoutContainerAdMob);
		btnCloseAd = (ImageView) this.findViewById(R.id.closeAd);
		// Each tap hides the container and starts its own one-shot timer to show it again.
		btnCloseAd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				layoutContainerAdMob.setVisibility(LinearLayout.INVISIBLE);
				final Timer timer = new Timer();
				// Show the ad container again after 30 seconds
				TimerTask task = new TimerTask() {
					public void run() {
						// The timer task runs on the timer's thread, so the visibility change is
						// posted to the UI thread.
						ActivityGamePlay.this.runOnUiThread(new Runnable() {
							public void run() {
								layoutContainerAdMob.setVisibility(LinearLayout.VISIBLE);
								btnCloseAd.setVisibility(View.VISIBLE);
							}

						});
						// The timer has done its one job: cancelling it ends its thread.
						timer.cancel();
					}
				};
				// Repeated taps each schedule their own restore.
				timer.schedule(task, 30000);
			}
		});

		// Tells the fragment which view in the layout is the render surface.
		return R.id.xmllayoutRenderSurfaceView;
	}

	@Override
	protected void onSetContentView() {
		super.onSetContentView();
	}

	/**
	 * Stays null when ads are disabled or no network is connected at start-up, which is why the
	 * lifecycle forwards check it.
	 */
	Chartboost adChartboost;

	@Override
	public void onCreate(Bundle pSavedInstanceState) {
		// The AdMob interstitial is requested regardless of AppConsts.ADS_ENABLED; only the
		// network setup after it is gated by that flag.
		super.onCreate(pSavedInstanceState);
		RequestAdmobInterstitial();
		onCreateAbstractInitializations(pSavedInstanceState);

	}

	@Override
	protected void onStop() {
		super.onStop();

		// Chartboost is stopped, and analytics activity tracking ends, matching the calls in
		// onStart.
		if (this.adChartboost != null)
			this.adChartboost.onStop(this);
		
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Forwards destruction to Chartboost when it was set up.
		if (this.adChartboost != null)
			this.adChartboost.onDestroy(this);

	}

	@Override
	public void onStart() {
		// Forwards start to Chartboost when it was set up; the analytics start pairs with the stop
		// in onStop.
		super.onStart();
		// Track a start of a session
		if (this.adChartboost != null)
			this.adChartboost.onStart(this);
		// Track an app open from this specific Activity
		EasyTracker.getInstance(this).activityStart(this);
	}

	/*
	 * Chartboost Cache And Show Interstitial Methods for specific locations
	 */

	@Override
	public boolean shouldDisplayInterstitial(String location) {

		// Always lets the SDK display an interstitial for any location.
		Log.i(TAG, "Chartboost SHOULD DISPLAY INTERSTITIAL '" + location
				+ "'?");

		return true;
	}

	@Override
	public boolean shouldRequestInterstitial(String location) {

		// Always lets the SDK request an interstitial for any location.
		Log.i(TAG, "Chartboost SHOULD REQUEST INSTERSTITIAL '"
				+ location + "'?");

		return true;
	}

	@Override
	public void didCacheInterstitial(String location) {
		Log.i(TAG, "Chartboost INTERSTITIAL '" + location + "' CACHED");
	}

	@Override
	public void didFailToLoadInterstitial(String location) {
		Log.i(TAG, "Chartboost INTERSTITIAL '" + location
				+ "' REQUEST FAILED");
	}

	/**
	 * Requests a new ad for the same location right after dismissal, so hasCachedInterstitial can
	 * be true the next time adsAndNetworksInitialization shows it.
	 */
	@Override
	public void didDismissInterstitial(String location) {

		// User pressed the CLOSE/X button on the interstitial and is returning
		// to the application.

		adChartboost.cacheInterstitial(location);
		Log.i(TAG, "Chartboost INTERSTITIAL '" + location + "' DISMISSED");
	}

	@Override
	public void didCloseInterstitial(String location) {
		Log.i(TAG, "Chartboost INSTERSTITIAL '" + location + "' CLOSED");
	}

	@Override
	public void didClickInterstitial(String location) {
		Log.i(TAG, "Chartboost DID CLICK INTERSTITIAL '" + location + "'");
	}

	@Override
	public void didShowInterstitial(String location) {
		Log.i(TAG, "Chartboost INTERSTITIAL '" + location + "' SHOWN");
	}

	/*
	 * Advanced Chartboost methods
	 */

	@Override
	public boolean shouldDisplayLoadingViewForMoreApps() {

		// Returning true from these more-apps queries lets the SDK show a loading view, request
		// the page and display it whenever asked.
		return true;
	}

	@Override
	public boolean shouldRequestMoreApps() {

		return true;
	}

	@Override
	public boolean shouldDisplayMoreApps() {
		Log.i(TAG, "Chartboost SHOULD DISPLAY MORE APPS?");

		return true;
	}

	@Override
	public void didFailToLoadMoreApps() {
		Log.i(TAG, "Chartboost MORE APPS REQUEST FAILED");
	}

	@Override
	public void didCacheMoreApps() {
		Log.i(TAG, "Chartboost MORE APPS CACHED");
	}

	@Override
	public void didDismissMoreApps() {
		// User pressed the CLOSE/X button on the More Apps and is returning to
		// the application.
		Log.i(TAG, "Chartboost MORE APPS DISMISSED");
	}

	@Override
	public void didCloseMoreApps() {
		Log.i(TAG, "Chartboost MORE APPS CLOSED");
	}

	@Override
	public void didClickMoreApps() {
		Log.i(TAG, "Chartboost MORE APPS CLICKED");
	}

	@Override
	public void didShowMoreApps() {
		Log.i(TAG, "Chartboost MORE APPS SHOWED");
	}

	/**
	 * Allows interstitials to be requested even during the first app session.
	 */
	@Override
	public boolean shouldRequestInterstitialsInFirstSession() {
		return true;
	}

	// ===========================================================
	// More
	// ===========================================================
	/*** Loading Methods ***/
	void loadTextureAtlasResources() {

		// Queues every atlas back to front and then loads every font, including font 0's own
		// texture; the uploads complete later, which is why the loading handler polls
		// isLoadedToHardware.
		for (int i = this.appController.getArrayBitmaps().length - 1; i >= 0; i--) {
			this.appController.getGameEngine().getTextureManager()
					.loadTexture(this.appController.getArrayBitmaps()[i]);
		}

		for (int i = this.appController.getArrayFont().length - 1; i >= 0; i--) {
			this.appController.getArrayFont()[i].load();
		}

	}

	void loadTexturePackerResources() {
		// Queues every pack texture; the loading handler counts them as they reach the GPU.
		for (int i = this.appController.getArrayTexturePacks().length - 1; i >= 0; i--) {
			this.appController.getArrayTexturePacks()[i].loadTexture();
		}
	}

	/*** Unloading Methods ***/

	void unloadTextureAtlasResources() {
		// Fonts are unloaded before the atlases they render into.
		for (int i = this.appController.getArrayFont().length - 1; i >= 0; i--) {
			this.appController.getArrayFont()[i].unload();
		}

		for (int i = this.appController.getArrayBitmaps().length - 1; i >= 0; i--) {
			this.appController.getGameEngine().getTextureManager()
					.unloadTexture(this.appController.getArrayBitmaps()[i]);
		}
	}

	void unloadTexturePackerResources() {
		// Unloads every pack texture, last pack first.
		for (int i = this.appController.getArrayTexturePacks().length - 1; i >= 0; i--) {
			this.appController.getArrayTexturePacks()[i].unloadTexture();
		}
	}

	/*** Texture Region Containers ***/
	void populateTextureRegionContainers() {
		// Logs the region counts of packs 1 and 2.
		Debug.v("ActivityGamePlay",
				"1 : " + this.appController.getArrayTexturePacks()[1].getTexturePackTextureRegionLibrary().getIDMapping().size());
		Debug.v("ActivityGamePlay",
				"2 : " + this.appController.getArrayTexturePacks()[2].getTexturePackTextureRegionLibrary().getIDMapping().size());
		// Copies regions by id from 0 to the mapping size minus one, so a list position equals the
		// region's id in the pack XML; a pack with ids 0, 1 and 2 gives a three-entry list. Packs
		// 0 to 6 feed the lists in the order the calls below appear.
		for (int i = 0; i < this.appController.getArrayTexturePacks()[0]
				.getTexturePackTextureRegionLibrary().getIDMapping().size(); i++) {
			this.appController.getTpTextureAbstract().add(
					this.appController
							.getArrayTexturePacks()[0]
							.getTexturePackTextureRegionLibrary().get(i));
		}
		for (int i = 0; i < this.appController.getArrayTexturePacks()[1]
				.getTexturePackTextureRegionLibrary().getIDMapping().size(); i++) {
			this.appController.getTpTextureGamePlay().add(
					this.appController
							.getArrayTexturePacks()[1]
							.getTexturePackTextureRegionLibrary().get(i));
		}
		for (int i = 0; i < this.appController.getArrayTexturePacks()[2]
				.getTexturePackTextureRegionLibrary().getIDMapping().size(); i++) {
			this.appController.getTpTextureCategoryItems().add(
					this.appController
							.getArrayTexturePacks()[2]
							.getTexturePackTextureRegionLibrary().get(i));
		}
		for (int i = 0; i < this.appController.getArrayTexturePacks()[3]
				.getTexturePackTextureRegionLibrary().getIDMapping().size(); i++) {
			this.appController.getTpTextureCharacter().add(
					this.appController
							.getArrayTexturePacks()[3]
							.getTexturePackTextureRegionLibrary().get(i));
		}
		for (int i = 0; i < this.appController.getArrayTexturePacks()[4]
				.getTexturePackTextureRegionLibrary().getIDMapping().size(); i++) {
			this.appController.getTpTextureAbstract2().add(
					this.appController
							.getArrayTexturePacks()[4]
							.getTexturePackTextureRegionLibrary().get(i));
		}
		for (int i = 0; i < this.appController.getArrayTexturePacks()[5]
				.getTexturePackTextureRegionLibrary().getIDMapping().size(); i++) {
			this.appController.getTpTextureTutorial().add(
					this.appController
							.getArrayTexturePacks()[5]
							.getTexturePackTextureRegionLibrary().get(i));
		}
		for (int i = 0; i < this.appController.getArrayTexturePacks()[6]
				.getTexturePackTextureRegionLibrary().getIDMapping().size(); i++) {
			this.appController.getTpTextureHeyzap().add(
					this.appController
							.getArrayTexturePacks()[6]
							.getTexturePackTextureRegionLibrary().get(i));
		}

	}

	/*
	 * Ads And Networks Initializations
	 */

	/**
	 * @Description: Ad Networks Initializations
	 * @param: Integer
	 *             number on idAd variable definition
	 */
	void adsAndNetworksInitialization(final int idAd) {
		// idAd selects an action; AD_CHARTBOOSTID sets up the SDK, while CBENDLOOP and CBMAINMENU
		// show an ad.
		switch (idAd) {
		case AD_CHARTBOOSTID:
			// Without a network connection Chartboost is skipped, leaving adChartboost null.
			if (!ApplicationController.isNetworkConnected(this)) {
				return;
			}
			try {
				this.adChartboost = Chartboost.sharedChartboost();

				// Registers this activity as the delegate, so the callbacks above receive the
				// SDK's events.
				this.adChartboost.onCreate(this,
						AppConsts.ADS_CHARBOOST_APPID,
						AppConsts.ADS_CHARTBOOST_APPSIGNATURE, this);

				// Both locations are pre-cached so the later show calls can find an ad ready.
				this.adChartboost.cacheInterstitial("MainMenu");
				this.adChartboost.cacheInterstitial("GameLoopEnd");
				this.adChartboost.startSession();
				Log.i(TAG, "show chartboost");
			} catch (final Exception e) {
				e.printStackTrace();
			}
			break;

		case CBENDLOOP:
			try {
				// Shows the cached end-of-loop ad, or the AdMob interstitial when nothing is
				// cached; any exception skips the ad.
				if (this.adChartboost.hasCachedInterstitial("GameLoopEnd"))
					this.adChartboost.showInterstitial("GameLoopEnd");
				else
					displayInterstitial();
			} catch (Exception e) {
	
			}
			break;

		case CBMAINMENU:

			try {

				// Same choice as the end-of-loop case, for the "MainMenu" location.
				if (this.adChartboost.hasCachedInterstitial("MainMenu"))
					this.adChartboost.showInterstitial("MainMenu");
				else
					displayInterstitial();
			} catch (Exception e) {
			}
			break;
		}
	}

	/**
	 * Called from onCreate after the AdMob request; Chartboost is set up only when
	 * AppConsts.ADS_ENABLED is true.
	 */
	public void onCreateAbstractInitializations(Bundle pSavedInstanceState) {

		// Ads
		if (AppConsts.ADS_ENABLED) {
			adsAndNetworksInitialization(AD_TAPJOY);
		}

		if (AppConsts.ADS_ENABLED) {
			adsAndNetworksInitialization(AD_CHARTBOOSTID);
		}

	}

	// EVENTS
	private AdRequest createAdRequest() {
		// A generic request with no targeting; a new one is built for each load.
		AdRequest adRequest = new AdRequest.Builder().build();
		return adRequest;
	}

	/**
	 * Creates the interstitial with the unit id from AppConsts and starts its first load; the
	 * listener reloads after every close, so a fresh ad is ready for the next displayInterstitial.
	 */
	public void RequestAdmobInterstitial() {
		Log.i("AdMob", "function called");
		admobInterstitial = new InterstitialAd(this);
		Log.i("AdMob", "new");
		admobInterstitial.setAdUnitId(AppConsts.ADMOB_INTERSTITIAL);

		AdListener adListner = new AdListener() {
			@Override
			public void onAdOpened() {
				Log.i("AdMob", "Opened");
			}

			@Override
			public void onAdClosed() {
				Log.i("AdMob", "Closed");
				// Reloading on close is what lets the next isLoaded check succeed.
				admobInterstitial.loadAd(createAdRequest());
			}
		};

		admobInterstitial.setAdListener(adListner);
		admobInterstitial.loadAd(createAdRequest());
	}

	public void displayInterstitial() {
		// Posted to the UI thread, because the interstitial must be shown from there and this
		// method may be called from other threads.
		appController.getActivityGameplay().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Shows the ad only when one is ready; otherwise it starts a load, so a later call
				// can show it.
				if (admobInterstitial.isLoaded()) {
					admobInterstitial.show();
				} else {
					admobInterstitial.loadAd(createAdRequest());
				}
			}
		});
	}
}
