/*
 * Holds process-wide state for an AndEngine game as the Application subclass: onCreate stores the
 * instance in a static field that getInstance returns, and other code uses the setters to park the
 * engine, camera, preferences, scenes, gameplay activity, textures, fonts and audio here for later
 * lookup. Each scene getter also sends an Analytics screen view before returning its scene. Helper
 * methods cover preference-gated sound, resolution scaling, deferred entity detachment, dialogs,
 * toasts, store links, time and number formatting, and Analytics hits. Several helpers reach the
 * activity through getActivityGameplay, so setActivityGameplay must have run before they are
 * called.
 */
package com.quararel.magicshop;

import CustomClasses.ICustomMethodCallback;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Logger;
import com.google.analytics.tracking.android.MapBuilder;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseElasticOut;

public class ApplicationController extends Application {
	/**
	 * Set only in onCreate, so getInstance returns null until the platform has created the
	 * Application object.
	 */
	private static ApplicationController appController;

	/**
	 * The engine and camera are not created here; they stay null until another part of the game
	 * passes them in through the setters.
	 */
	Engine gameEngine;
	SmoothCamera gameCamera;

	SharedPreferences gamePref;

	/**
	 * Scene references shared across the game; reading any of them through its getter also logs a
	 * screen view.
	 */
	SceneLoading sceneLoading;
	SceneGamePlay sceneGameplay;
	SceneStats sceneStats;
	SceneMainMenu sceneMainMenu;
	SceneGameOver sceneGameOver;
	SceneAchievements sceneAchievements;

	ActivityGamePlay activityGameplay;

	/**
	 * Lists of texture regions, filled by whoever calls the matching setter; the getters return
	 * the stored list itself, so callers share one instance.
	 */
	ArrayList<ITextureRegion> tpTextureGamePlay;
	ArrayList<ITextureRegion> tpTextureCategoryItems;
	ArrayList<ITextureRegion> tpTextureCharacter;
	ArrayList<ITextureRegion> tpTextureAbstract;
	ArrayList<ITextureRegion> tpTextureAbstract2;
	ArrayList<ITextureRegion> tpTextureTutorial;
	
	ArrayList<ITextureRegion> tpTextureHeyzap;
	
	/**
	 * Arrays and font textures are stored as given; their length and order are decided by the code
	 * that loads them, and the index-based helpers below depend on that order.
	 */
	ITexture[] arrayBitmaps;
	TexturePack[] arrayTexturePacks;

	ITexture textureFont;
	ITexture textureFont2;
	ITexture textureFont3;
	Font[] arrayFont;

	BitmapTextureAtlas atlasAbstract;
	BitmapTextureAtlas atlasCheerParticle;
	ITextureRegion textuerAbstract;

	BitmapTextureAtlas atlasBg;
	ITextureRegion textureBg;
	BitmapTextureAtlas atlasSound;
	BitmapTextureAtlas atlasMusic;
	ITiledTextureRegion textureSound;
	ITiledTextureRegion textureMusic;
	ITiledTextureRegion textureCheerParticle;

	/**
	 * Indexed by the ids passed to playSound and stopSound.
	 */
	Music[] arrayMusic;
	Sound[] arraySound;
	
	/**
	 * Created in onCreate with the "#.##" pattern; formatFloat throws NullPointerException if it
	 * is called before onCreate.
	 */
	DecimalFormat df;

	/**
	 * Used only as the log tag in readFileFromRawFolder.
	 */
	private String TAG = "ApplicationController";

	public ApplicationController() {
	}

	public static ApplicationController getInstance() {
		return appController;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Publishing the instance here is what makes getInstance and the many appController
		// references below work; everything that uses them runs after this point.
		appController = this;
		df = new DecimalFormat("#.##");
		Debug.v("AppController", ".............AppController onCreate().............");
	}

	public Engine getGameEngine() {
		return gameEngine;
	}

	public void setGameEngine(Engine gameEngine) {
		this.gameEngine = gameEngine;
	}

	public SmoothCamera getGameCamera() {
		return gameCamera;
	}

	public void setGameCamera(SmoothCamera gameCamera) {
		this.gameCamera = gameCamera;
	}

	public SharedPreferences getGamePref() {
		return gamePref;
	}

	public void setGamePref(SharedPreferences gamePref) {
		this.gamePref = gamePref;
	}

	public SceneLoading getSceneLoading() {
		// The screen view is sent through the tracker tied to the gameplay activity, so this
		// getter needs that activity set, even when only the scene is wanted.
		appController.generateGAScreenView("SceneLoading");
		return sceneLoading;
	}

	public void setSceneLoading(SceneLoading sceneLoading) {
		this.sceneLoading = sceneLoading;
	}

	public SceneGamePlay getSceneGameplay() {
		appController.generateGAScreenView("SceneGamePlay");
		return sceneGameplay;
	}

	public void setSceneGameplay(SceneGamePlay sceneGameplay) {
		this.sceneGameplay = sceneGameplay;
	}

	public SceneStats getSceneStats() {
		appController.generateGAScreenView("SceneStats");
		return sceneStats;
	}

	public void setSceneStats(SceneStats sceneStats) {
		this.sceneStats = sceneStats;
	}

	public SceneMainMenu getSceneMainMenu() {
		appController.generateGAScreenView("SceneMainMenu");
		return sceneMainMenu;
	}

	public void setSceneMainMenu(SceneMainMenu sceneMainMenu) {
		this.sceneMainMenu = sceneMainMenu;
	}

	public SceneGameOver getSceneGameOver() {
		appController.generateGAScreenView("SceneGameOver");
		return sceneGameOver;
	}
	
	public SceneAchievements getSceneAchievements() {
		// The name reported here is "SceneAchievement", which is what shows up in Analytics for
		// this scene.
		appController.generateGAScreenView("SceneAchievement");
		return sceneAchievements;
	}

	public void setSceneAchievements(SceneAchievements sceneAchievements) {
		this.sceneAchievements = sceneAchievements;
	}

	public void setSceneGameOver(SceneGameOver sceneGameOver) {
		this.sceneGameOver = sceneGameOver;
	}

	public ActivityGamePlay getActivityGameplay() {
		return activityGameplay;
	}

	public void setActivityGameplay(ActivityGamePlay activityGameplay) {
		this.activityGameplay = activityGameplay;
	}

	public ArrayList<ITextureRegion> getTpTextureGamePlay() {
		return tpTextureGamePlay;
	}

	public void setTpTextureGamePlay(ArrayList<ITextureRegion> tpTextureGamePlay) {
		this.tpTextureGamePlay = tpTextureGamePlay;
	}

	public ArrayList<ITextureRegion> getTpTextureCategoryItems() {
		return tpTextureCategoryItems;
	}

	public void setTpTextureCategoryItems(ArrayList<ITextureRegion> tpTextureCategoryItems) {
		this.tpTextureCategoryItems = tpTextureCategoryItems;
	}

	public ArrayList<ITextureRegion> getTpTextureCharacter() {
		return tpTextureCharacter;
	}

	public void setTpTextureCharacter(ArrayList<ITextureRegion> tpTextureCharacter) {
		this.tpTextureCharacter = tpTextureCharacter;
	}

	public ArrayList<ITextureRegion> getTpTextureAbstract() {
		return tpTextureAbstract;
	}

	public void setTpTextureAbstract(ArrayList<ITextureRegion> tpTextureAbstract) {
		this.tpTextureAbstract = tpTextureAbstract;
	}

	public ArrayList<ITextureRegion> getTpTextureAbstract2() {
		return tpTextureAbstract2;
	}

	public void setTpTextureAbstract2(ArrayList<ITextureRegion> tpTextureAbstract2) {
		this.tpTextureAbstract2 = tpTextureAbstract2;
	}

	public ArrayList<ITextureRegion> getTpTextureTutorial() {
		return tpTextureTutorial;
	}

	public void setTpTextureTutorial(ArrayList<ITextureRegion> tpTextureTutorial) {
		this.tpTextureTutorial = tpTextureTutorial;
	}
	
	public ArrayList<ITextureRegion> getTpTextureHeyzap() {
		return tpTextureHeyzap;
	}

	public void setTpTextureHeyzap(ArrayList<ITextureRegion> tpTextureHeyzap) {
		this.tpTextureHeyzap = tpTextureHeyzap;
	}

	public ITexture[] getArrayBitmaps() {
		return arrayBitmaps;
	}

	public void setArrayBitmaps(ITexture[] arrayBitmaps) {
		this.arrayBitmaps = arrayBitmaps;
	}

	public TexturePack[] getArrayTexturePacks() {
		return arrayTexturePacks;
	}

	public void setArrayTexturePacks(TexturePack[] arrayTexturePacks) {
		this.arrayTexturePacks = arrayTexturePacks;
	}

	public ITexture getTextureFont() {
		return textureFont;
	}

	public void setTextureFont(ITexture textureFont) {
		this.textureFont = textureFont;
	}

	public ITexture getTextureFont2() {
		return textureFont2;
	}

	public void setTextureFont2(ITexture textureFont2) {
		this.textureFont2 = textureFont2;
	}

	public ITexture getTextureFont3() {
		return textureFont3;
	}

	public void setTextureFont3(ITexture textureFont3) {
		this.textureFont3 = textureFont3;
	}

	public Font[] getArrayFont() {
		return arrayFont;
	}

	public void setArrayFont(Font[] arrayFont) {
		this.arrayFont = arrayFont;
	}

	public BitmapTextureAtlas getAtlasAbstract() {
		return atlasAbstract;
	}

	public void setAtlasAbstract(BitmapTextureAtlas atlasAbstract) {
		this.atlasAbstract = atlasAbstract;
	}

	public BitmapTextureAtlas getAtlasCheerParticle() {
		return atlasCheerParticle;
	}

	public void setAtlasCheerParticle(BitmapTextureAtlas atlasCheerParticle) {
		this.atlasCheerParticle = atlasCheerParticle;
	}

	public ITextureRegion getTextuerAbstract() {
		return textuerAbstract;
	}

	public void setTextuerAbstract(ITextureRegion textuerAbstract) {
		this.textuerAbstract = textuerAbstract;
	}

	public BitmapTextureAtlas getAtlasBg() {
		return atlasBg;
	}

	public void setAtlasBg(BitmapTextureAtlas atlasBg) {
		this.atlasBg = atlasBg;
	}

	public ITextureRegion getTextureBg() {
		return textureBg;
	}

	public void setTextureBg(ITextureRegion textureBg) {
		this.textureBg = textureBg;
	}

	public BitmapTextureAtlas getAtlasSound() {
		return atlasSound;
	}

	public void setAtlasSound(BitmapTextureAtlas atlasSound) {
		this.atlasSound = atlasSound;
	}

	public BitmapTextureAtlas getAtlasMusic() {
		return atlasMusic;
	}

	public void setAtlasMusic(BitmapTextureAtlas atlasMusic) {
		this.atlasMusic = atlasMusic;
	}

	public ITiledTextureRegion getTextureSound() {
		return textureSound;
	}

	public void setTextureSound(ITiledTextureRegion textureSound) {
		this.textureSound = textureSound;
	}

	public ITiledTextureRegion getTextureMusic() {
		return textureMusic;
	}

	public void setTextureMusic(ITiledTextureRegion textureMusic) {
		this.textureMusic = textureMusic;
	}

	public ITiledTextureRegion getTextureCheerParticle() {
		return textureCheerParticle;
	}

	public void setTextureCheerParticle(ITiledTextureRegion textureCheerParticle) {
		this.textureCheerParticle = textureCheerParticle;
	}

	public Music[] getArrayMusic() {
		return arrayMusic;
	}

	public void setArrayMusic(Music[] arrayMusic) {
		this.arrayMusic = arrayMusic;
	}

	public Sound[] getArraySound() {
		return arraySound;
	}

	public void setArraySound(Sound[] arraySound) {
		this.arraySound = arraySound;
	}

	public void playSound(int pId) {
		// Nothing plays while the sound preference is off; pId must be a valid index into
		// arraySound or an ArrayIndexOutOfBoundsException is thrown.
		if (GamePrefs.isSoundOn())
			appController.getArraySound()[pId].play();
	}

	public void stopSound(int pId) {
		// Stop is issued only while the sound preference is on, just like play.
		if (GamePrefs.isSoundOn())
			appController.getArraySound()[pId].stop();
	}

	// Scales a coordinate from the standard resolution to the actual game resolution
	public float getY(float y) {
		// Turns y into a percentage of the standard height and then takes that percentage of the
		// game height, so the result is y * GAME_HEIGHT / STANDARD_HEIGHT; if the standard height
		// were 800 and the game height 1600, 200 would become 25 percent and then 400.
		y = (y * 100) / AppConsts.STANDARD_HEIGHT;
		return (y / 100) * AppConsts.GAME_HEIGHT;
	}

	public float getX(float x) {
		// Same percentage mapping as getY, applied to widths.
		x = (x * 100) / AppConsts.STANDARD_WIDTH;
		return (x / 100) * AppConsts.GAME_WIDTH;
	}

	public void detachSafely(final IEntity pEntity) {
		// detachSelf is posted to the engine's update thread, so the entity is removed there
		// rather than on the caller's thread; the removal happens later, not before this method
		// returns.
		appController.getActivityGameplay().runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				pEntity.detachSelf();
			}
		});
	}

	public static boolean isNetworkConnected(Activity activity) {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, which is the only
		// case reported as false here.
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null) {
			return false;
		} else
			return true;
	}

	/**
	 * Overwrites pFileName in the external storage root. Failures are only printed; the writer is
	 * closed either way.
	 */
	void writeToStorage(String pObject, String pFileName) {
		// The file sits at the top level of external storage, using pFileName as given.
		File root = Environment.getExternalStorageDirectory();
		File gpxfile = new File(root, pFileName);
		try (FileWriter gpxwriter = new FileWriter(gpxfile);
				BufferedWriter out = new BufferedWriter(gpxwriter)) {
			out.write(pObject);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public String readFileFromRawFolder(int pRawResourceId, Context pContext) {
		InputStream inputStream = pContext.getResources().openRawResource(pRawResourceId);

		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

		int i;
		try {
			// Reads one byte at a time until read returns -1, copying each byte into the in-memory
			// buffer.
			i = inputStream.read();
			while (i != -1) {
				byteArrayOutputStream.write(i);
				i = inputStream.read();
			}
			// Logs the last value of i, which is -1 when the loop ends normally.
			Log.i(TAG, i + "");
			inputStream.close();
		} catch (IOException e) {
			// On an IOException whatever bytes were read so far are still returned.
			e.printStackTrace();
		}
		// Decodes the bytes with the platform's default charset.
		return byteArrayOutputStream.toString();
	}

	public void dynamicallyLoadTexture(Context pContext, BitmapTextureAtlas pBitmapTextureAtlas, ITextureRegion pTextureRegion, String pAssetName) {
		// Clearing the old sources first means the new asset replaces whatever image was in the
		// atlas, placed at its origin 0,0.
		pBitmapTextureAtlas.clearTextureAtlasSources();
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBitmapTextureAtlas, pContext, pAssetName, 0, 0);
		// Loading the atlas again uploads the new image, so regions that point into this atlas
		// show it from then on.
		pBitmapTextureAtlas.load();
	}

	public String getTimeInProperFormat(int pTimeInSeconds) {
		String time;
		// Builds " MM:SS" with a leading space, padding minutes and seconds to two digits; 5 gives
		// " 00:05", 75 gives " 01:15", 605 gives " 10:05", and 6000 gives " 100:00", because
		// minutes are not limited to two digits.
		if (pTimeInSeconds < 60) {
			if (pTimeInSeconds < 10)
				time = " 00:0" + pTimeInSeconds;
			else
				time = " 00:" + pTimeInSeconds;
		} else {
			if (pTimeInSeconds / 60 < 10) {
				if (pTimeInSeconds % 60 < 10)
					time = " 0" + pTimeInSeconds / 60 + ":0" + pTimeInSeconds % 60;
				else
					time = " 0" + pTimeInSeconds / 60 + ":" + pTimeInSeconds % 60;
			} else {
				if (pTimeInSeconds % 60 < 10)
					time = " " + pTimeInSeconds / 60 + ":0" + pTimeInSeconds % 60;
				else
					time = " " + pTimeInSeconds / 60 + ":" + pTimeInSeconds % 60;
			}
		}
		return time;
	}

	public AlertDialog getAlertDialog(int dialogTitle, String dialogMessage, String positiveButtonTxt, String negativeButtonTxt, final ICustomMethodCallback pCustomMethodCallback) {
		// The builder uses the gameplay activity as its context, so that activity must be set; the
		// dialog is only built, and the caller has to call show.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(appController.getActivityGameplay());

		alertDialogBuilder.setTitle(dialogTitle);

		// Not cancelable, so Back or an outside touch cannot close it and the user must choose a
		// button; positive calls customMethodCallback1 and negative calls customMethodCallback2.
		alertDialogBuilder.setMessage(dialogMessage).setCancelable(false).setIcon(R.drawable.ic_launcher).setPositiveButton(positiveButtonTxt, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				pCustomMethodCallback.customMethodCallback1();
			}
		}).setNegativeButton(negativeButtonTxt, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				pCustomMethodCallback.customMethodCallback2();
			}
		});

		AlertDialog alertDialog = alertDialogBuilder.create();
		return alertDialog;
	}

	public AlertDialog getAlertDialog(int dialogTitle, String dialogMessage, String positiveButtonTxt, String negativeButtonTxt, String neutralButtonTxt, final ICustomMethodCallback pCustomMethodCallback) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(appController.getActivityGameplay());

		alertDialogBuilder.setTitle(dialogTitle);

		// Same as the two-button version, with a neutral button added that calls
		// customMethodCallback3.
		alertDialogBuilder.setMessage(dialogMessage).setCancelable(false).setIcon(R.drawable.ic_launcher).setPositiveButton(positiveButtonTxt, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				pCustomMethodCallback.customMethodCallback1();
			}
		}).setNegativeButton(negativeButtonTxt, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				pCustomMethodCallback.customMethodCallback2();
			}
		}).setNeutralButton(neutralButtonTxt, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				pCustomMethodCallback.customMethodCallback3();
			}
		});

		AlertDialog alertDialog = alertDialogBuilder.create();
		return alertDialog;
	}

	public void rateUs(Context pContext) {
		// The market: URI opens this app's store listing; if no activity can handle it,
		// startActivity throws, the exception is printed, and nothing else happens.
		String url = "market://details?id=" + pContext.getPackageName();
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		try {
			pContext.startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void gamePage(Context pContext, String pPackageName) {
		// Like rateUs, but shows the listing for the package name passed in, not this app's own.
		String url = "market://details?id=" + pPackageName;
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		try {
			pContext.startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void publisherPage(Context pContext) {
		// Opens a publisher search in the store app through the same ACTION_VIEW and
		// printed-failure path as rateUs.
		String url = "market://search?q=pub:Example Studio";
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		try {
			pContext.startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showToast(final String msg) {
		// Toasts are built on the UI thread, so callers on the engine's threads can use this
		// directly; it uses the application context, and only the activity's thread is borrowed.
		getActivityGameplay().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
			}
		});
	}

	public void registerTxtEntityModifier(IEntity pEntity) {
		// Old modifiers are cleared first so repeated calls restart the effect rather than
		// stacking it.
		pEntity.clearEntityModifiers();
		// Over one second the entity fades from alpha 0 to 1 while scaling from 0.5 to 1; the
		// sequence wraps only this one parallel step.
		pEntity.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(1, 0, 1), new ScaleModifier(1, 0.5f, 1))));
	}

	public void registerMoveXModifier(IEntity pEntity, float pFromX, float pToX, float pDuration) {
		pEntity.clearEntityModifiers();
		// Elastic ease-out makes the entity overshoot and settle around pToX by the end of
		// pDuration.
		pEntity.registerEntityModifier(new MoveXModifier(pDuration, pFromX, pToX, EaseElasticOut.getInstance()));
	}
	
	public String formatFloat(float pValue) {
		// Shows at most two decimals and drops trailing zeros: 3.14159 gives "3.14", 2.5 gives
		// "2.5" and 2.0 gives "2".
		return df.format(pValue);
	}

	public boolean isPackageInstalled(String pTargetPackageName, List<ApplicationInfo> pListPackages) {
		// Linear scan with an exact package-name match; an empty list returns false.
		for (int i = 0; i < pListPackages.size(); i++) {
			if (pListPackages.get(i).packageName.equals(pTargetPackageName))
				return true;
		}
		return false;
	}
	
	public void generateGAEvent(String pCategory, String pAction, String pLabel, Long pValue) {
		// pValue is a boxed Long, so callers can pass null when the event has no value.
		EasyTracker.getInstance(ApplicationController.getInstance().getActivityGameplay()).send(MapBuilder.createEvent(pCategory, pAction, pLabel, pValue).build());
	}

	public void generateGAScreenView(String pScreenName) {
		// The screen-name field is set on the tracker first, so the app-view hit sent next, and
		// later hits from the same tracker, carry this name.
		EasyTracker.getInstance(ApplicationController.getInstance().getActivityGameplay()).set("&cd", pScreenName);
		EasyTracker.getInstance(ApplicationController.getInstance().getActivityGameplay()).send(MapBuilder.createAppView().build());
	}
	
	public void enableGATestLogging() {
		// Dry-run mode stops hits from being sent to the Analytics servers, and the verbose logger
		// prints each hit, so this suits testing only.
		GoogleAnalytics.getInstance(ApplicationController.getInstance().getActivityGameplay()).setDryRun(true);

		GoogleAnalytics.getInstance(ApplicationController.getInstance().getActivityGameplay()).getLogger().setLogLevel(Logger.LogLevel.VERBOSE);
	}
}
