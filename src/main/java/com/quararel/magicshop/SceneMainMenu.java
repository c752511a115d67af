/*
 * Builds the game's main menu scene from three layers: a background, a front layer holding the
 * logo, character and buttons, and an ads layer on top. The constructor creates the layers, then
 * the sprites, attaches the sprites to the layers, starts the staggered entrance of three buttons,
 * and finally attaches the layers to the scene. The play, stats and achievements buttons each
 * switch the engine to the shared loading scene, wait one second, then fade that scene out while
 * preparing the target scene, and switch to the target when the fade ends. showThroughLoadingScene
 * runs the same sequence back to this menu. The sound and music buttons flip the GamePrefs flags
 * and keep their tile and looping modifier in step with them, and the back key opens a reusable
 * exit dialog.
 */
package com.quararel.magicshop;

import CustomClasses.CustomAnimatedSprite;
import CustomClasses.CustomEntity;
import CustomClasses.CustomScene;
import CustomClasses.CustomSprite;
import CustomClasses.ICustomMethodCallback;
import CustomClasses.PoolManager;

import android.app.AlertDialog;

import com.quararel.magicshop.components.CustomAds;
import com.quararel.magicshop.utility.Utility;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;

public class SceneMainMenu extends CustomScene{

	final String TAG="SceneMainMenu";
	// ==========================================================
	// CONTENT
	// ==========================================================
	ApplicationController appController=ApplicationController.getInstance();

	//LAYERS
	CustomEntity mLayerFront;
	/**
	 * Built with this scene as its argument and attached last in attachLayers, so it draws above
	 * both other layers.
	 */
	CustomAds mLayerCustomAds;
	CustomEntity mLayerBack;

	//COMPONENTS
	CustomSprite mBgBack;

	CustomSprite mAbsLogo;
	
	CustomSprite mAbsRed;

	CustomSprite mAbsCharacter;
	
	CustomAnimatedSprite mBtnSound; 
	
	CustomAnimatedSprite mBtnMusic;
	
	CustomSprite mBtnPlay;

	CustomSprite mBtnStats;

	CustomSprite mBtnAchievements;

	CustomSprite mBtnMoreGames;

	//DIALOGS
	AlertDialog alertDialog;
	/**
	 * Holds the exit prompt; it is still null when the dialog is first built and only gets its
	 * text just before each show.
	 */
	String dialogMsg;

	/**
	 * The call order matters: populateLayers needs the layers and sprites made by the first two
	 * calls, and animate relies on populateLayers having set three buttons to scale zero.
	 */
	public SceneMainMenu(){
		initializeLayers();
		initializeLayersComponents();
		populateLayers();
		animate();
		attachLayers();
	}

	@Override
	public void onBackPressed() {
		// The dialog is built only on the first back press and reused on every later press.
		if(alertDialog==null){
			alertDialog=appController.getAlertDialog(R.string.app_name,dialogMsg,"Yes", "No", new ICustomMethodCallback() {

				@Override
				public void customMethodCallback1() {
					// The "Yes" path clears the static pool reference and finishes the gameplay
					// activity before cancelling the dialog; an exception from the cancel is only
					// printed.
					PoolManager.mPoolManager=null;
					appController.getActivityGameplay().finish(); 
					try {
						alertDialog.cancel();				
					} catch (Exception e) {
						e.printStackTrace();
					}	
				}

				@Override
				public void customMethodCallback2() {
					// The "No" path only dismisses the dialog, leaving the scene as it was.
					try {
						alertDialog.cancel();				
					} catch (Exception e) {
						e.printStackTrace();
					}	
				}

				@Override
				public void customMethodCallback3() {
				}
			});

		}
		// The message is set after creation on every press, so the null text passed in on the
		// first build is replaced before the dialog appears.
		dialogMsg="Are you sure you want to exit?";
		alertDialog.setMessage(dialogMsg);
		// AlertDialog.show must run on the Android UI thread, so it is posted through the activity
		// rather than called directly from this callback.
		appController.getActivityGameplay().runOnUiThread(new Runnable() {
			public void run() {
				alertDialog.show();
			}
		});
	}

	@Override
	public void initializeLayers() {

		mLayerFront=new CustomEntity();
		mLayerCustomAds=new CustomAds(this);
		mLayerBack=new CustomEntity();

	}

	@Override
	public void initializeLayersComponents() {

		mBgBack=new CustomSprite(0.0f,0.0f, appController.getTextureBg(), appController.getActivityGameplay().getVertexBufferObjectManager());
		mBgBack.setRotationCenter(mBgBack.getWidth()/2,mBgBack.getHeight()/2);

		mAbsLogo=new CustomSprite(20, 95,appController.getTpTextureAbstract().get(12),appController.getActivityGameplay().getVertexBufferObjectManager());
		mAbsLogo.setRotationCenter(mAbsLogo.getWidth()/2,mAbsLogo.getHeight()/2);
		// The logo is shrunk to 70% first, so the centering below uses the reduced width: for a
		// 480-wide game and a 300-wide scaled logo, x becomes 240 - 150 = 90.
		mAbsLogo.setSize(mAbsLogo.getWidth()*0.7f, mAbsLogo.getHeight()*0.7f);
		mAbsLogo.setX(AppConsts.GAME_WIDTH/2 - mAbsLogo.getWidth()/2);

		mAbsRed=new CustomSprite(10,210 ,appController.getTpTextureAbstract().get(11),appController.getActivityGameplay().getVertexBufferObjectManager());
		mAbsRed.registerEntityModifier(Utility.getInstance().zoomInOutModifier());
		// Anchors the pulsing sprite to the bottom-right corner: its right edge sits
		// appController.getX(20) in from the game width and its bottom appController.getY(65) up
		// from the game height.
		mAbsRed.setPosition(AppConsts.GAME_WIDTH-mAbsRed.getWidth()-appController.getX(20), AppConsts.GAME_HEIGHT-mAbsRed.getHeight()-appController.getY(65));
		
		mAbsCharacter=new CustomSprite(0, 210,appController.getTpTextureAbstract().get(10),appController.getActivityGameplay().getVertexBufferObjectManager());
		mAbsCharacter.setX(0);
		// The y of 210 given to the constructor is replaced by appController.getY(210), and the
		// sprite is then shrunk to 85% of its texture size.
		mAbsCharacter.setY(appController.getY(210));
		mAbsCharacter.setSize(mAbsCharacter.getWidth()*0.85f, mAbsCharacter.getHeight()*0.85f);

		mBtnPlay=new CustomSprite(260,210,  appController.getTpTextureAbstract().get(7),appController.getActivityGameplay().getVertexBufferObjectManager()){
			@Override
			public void onAttached() {
				// Each button registers itself as a touch area of this scene when attached and
				// unregisters when detached, so only attached buttons receive touches; the play
				// button also starts its pulse on every attach.
				registerTouchArea(this);
				mBtnPlay.registerEntityModifier(Utility.getInstance().zoomInOutModifier());
				super.onAttached();
			}
			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Every ACTION_DOWN starts a full transition; the move and up branches further
				// down do nothing.
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){

					appController.getSceneGameplay().playSound(1);

					// The loading scene covers the switch; the timer fires after one second of
					// that scene's updates and unregisters itself, so its callback runs once per
					// press.
					appController.getGameEngine().setScene(appController.getSceneLoading());			

					appController.getSceneLoading().registerUpdateHandler(new TimerHandler(1,new ITimerCallback() {				

						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							appController.getSceneLoading().unregisterUpdateHandler(pTimerHandler);

							// Alpha is reset to fully opaque so the fade always starts from a
							// visible cover, even if an earlier fade left the loading scene
							// transparent.
							appController.getSceneLoading().setAlpha(1f);

							// This fade lasts one second longer than the stats, achievements and
							// return-to-menu fades.
							appController.getSceneLoading().registerEntityModifier(new FadeOutModifier(AppConsts.FADEOUTTIME_LOADINGSCENE+1,new IEntityModifier.IEntityModifierListener() {

								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {

									// The gameplay scene is reset and its ads reinitialized as
									// soon as the fade starts, so it is ready before setScene runs
									// at the end of the fade.
									appController.getSceneGameplay().resetScene();
									appController.getSceneGameplay().mLayerCustomAds.reinitializeAds();


								}
								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {

									appController.getGameEngine().setScene(appController.getSceneGameplay());	
									// With music enabled, menu track 0 is paused and gameplay
									// track 1 is resumed and set to loop.
									if(GamePrefs.isMusicOn()){
										appController.getArrayMusic()[0].pause();
										appController.getArrayMusic()[1].resume();
										appController.getArrayMusic()[1].setLooping(true);

									}
								}
							}));									



						}
					}));
				}				
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){

				}else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_MOVE){

				}else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){

				}

				// The result comes from the superclass handler, so whether the touch counts as
				// consumed is decided there.
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}

		};
		

		mBtnStats=new CustomSprite(260,310,  appController.getTpTextureAbstract().get(9),appController.getActivityGameplay().getVertexBufferObjectManager()){
			@Override
			public void onAttached() {
				registerTouchArea(this);
				super.onAttached();
			}
			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){

					appController.getSceneGameplay().playSound(1);

					// Same loading sequence as the play button, with the standard fade time; the
					// stats scene refreshes its text and ads at fade start.
					appController.getGameEngine().setScene(appController.getSceneLoading());			

					appController.getSceneLoading().registerUpdateHandler(new TimerHandler(1,new ITimerCallback() {				

						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							appController.getSceneLoading().unregisterUpdateHandler(pTimerHandler);
							appController.getSceneLoading().setAlpha(1f);

							appController.getSceneLoading().registerEntityModifier(new FadeOutModifier(AppConsts.FADEOUTTIME_LOADINGSCENE,new IEntityModifier.IEntityModifierListener() {

								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {
									appController.getSceneStats().updateText();
									appController.getSceneStats().mLayerCustomAds.reinitializeAds();


								}
								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {

									appController.getGameEngine().setScene(appController.getSceneStats());	

								}
							}));									


						}
					}));

				}				
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){

				}else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_MOVE){

				}else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){

				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}

		};
		
		mBtnAchievements=new CustomSprite(260,410,  appController.getTpTextureAbstract().get(4),appController.getActivityGameplay().getVertexBufferObjectManager()){
			@Override
			public void onAttached() {
				registerTouchArea(this);
				super.onAttached();
			}
			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){

					appController.getSceneGameplay().playSound(1);

					// Same loading sequence again; the achievements scene checks achievement
					// status and reinitializes its ads at fade start, then becomes the engine's
					// scene at fade end.
					appController.getGameEngine().setScene(appController.getSceneLoading());			

					appController.getSceneLoading().registerUpdateHandler(new TimerHandler(1,new ITimerCallback() {				

						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							appController.getSceneLoading().unregisterUpdateHandler(pTimerHandler);
							appController.getSceneLoading().setAlpha(1f);

							appController.getSceneLoading().registerEntityModifier(new FadeOutModifier(AppConsts.FADEOUTTIME_LOADINGSCENE,new IEntityModifier.IEntityModifierListener() {

								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {
									appController.getSceneAchievements().checkAchievementStatusForInitialization();
									appController.getSceneAchievements().mLayerCustomAds.reinitializeAds();


								}
								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {

									appController.getGameEngine().setScene(appController.getSceneAchievements());	

								}
							}));									


						}
					}));

				}				
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){

				}else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_MOVE){

				}else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){

				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}

		};
		
		mBtnMoreGames=new CustomSprite(260,510,  appController.getTpTextureAbstract().get(6),appController.getActivityGameplay().getVertexBufferObjectManager()){
			@Override
			public void onAttached() {
				registerTouchArea(this);
				super.onAttached();
			}
			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Unlike the other buttons, this one only plays the click on press; the publisher
				// page opens and the analytics event labelled "mBtnMoreGames" is logged on
				// ACTION_UP.
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){

					appController.getSceneGameplay().playSound(1);

				}				
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){

				}else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_MOVE){

				}else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
					appController.publisherPage(appController.getActivityGameplay());
					appController.generateGAEvent(AppConsts.GA_CATEGORY, AppConsts.GA_ACTION, "mBtnMoreGames", null);

				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}

		};


		// Tile index 0 shows sound on and index 1 shows it off, as the check after this block
		// sets.
		mBtnSound=new CustomAnimatedSprite(20,615, appController.getTextureSound(), appController.getActivityGameplay().getVertexBufferObjectManager()){
			@Override
			public void onAttached() {
				registerTouchArea(this);   
				// The spin runs only while sound is on; the rotation center is moved to the middle
				// first so the icon turns in place.
				if(GamePrefs.isSoundOn()){
					mBtnSound.setRotationCenter(mBtnSound.getWidth()/2,mBtnSound.getHeight()/2);

					mBtnSound.registerEntityModifier(Utility.getInstance().rotateModifier());
				}
				super.onAttached();
			}
			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){

					// Each press flips the flag. Turning it off clears the spin and resets the
					// rotation to 0, so the icon does not stay at whatever angle the spin had
					// reached.
					if(GamePrefs.isSoundOn()){

						mBtnSound.setCurrentTileIndex(1);	
						GamePrefs.setSoundOn(false);
						mBtnSound.clearEntityModifiers();
						mBtnSound.setRotation(0f);
				
						appController.getSceneGameplay().playSound(1);

					}else{
						mBtnSound.setCurrentTileIndex(0);
						GamePrefs.setSoundOn(true);
						mBtnSound.setRotationCenter(mBtnSound.getWidth()/2,mBtnSound.getHeight()/2);

						mBtnSound.registerEntityModifier(Utility.getInstance().rotateModifier());

						appController.getSceneGameplay().playSound(1);

					}


				}				
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){

				}else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_MOVE){

				}else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){

				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}

		};
		// The first tile is taken from the saved preference so the icon matches the setting before
		// any touch.
		if(!GamePrefs.isSoundOn())
			mBtnSound.setCurrentTileIndex(1);
		else
			mBtnSound.setCurrentTileIndex(0);

		// Uses the same tile convention as the sound button, with a zoom pulse instead of a spin
		// while music is on.
		mBtnMusic=new CustomAnimatedSprite(120,615, appController.getTextureMusic(), appController.getActivityGameplay().getVertexBufferObjectManager()){
			@Override
			public void onAttached() {
				registerTouchArea(this);   
				if(GamePrefs.isMusicOn()){
					mBtnMusic.registerEntityModifier(Utility.getInstance().zoomInOutModifier());
				}
				super.onAttached();
			}
			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){

					// Turning music off clears the pulse and resets the scale to 1 so the icon is
					// not left mid-pulse; if pausing track 0 throws, the flag and tile have
					// already changed and the exception is only printed.
					if(GamePrefs.isMusicOn()){

						mBtnMusic.setCurrentTileIndex(1);	
						GamePrefs.setMusicOn(false);
						mBtnMusic.clearEntityModifiers();
						mBtnMusic.setScale(1f);
           
						try {
							appController.getArrayMusic()[0].pause();
						} catch (Exception e) {
							e.printStackTrace();
						}

					}else{
						// Turning music on restarts the pulse and plays track 0 on loop, the same
						// track showThroughLoadingScene resumes for this menu.
						mBtnMusic.setCurrentTileIndex(0);
						GamePrefs.setMusicOn(true);
						mBtnMusic.registerEntityModifier(Utility.getInstance().zoomInOutModifier());
						try {
							appController.getArrayMusic()[0].play();
							appController.getArrayMusic()[0].setLooping(true);

						} catch (Exception e) {
							e.printStackTrace();
						}

					}


				}				
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){

				}else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_MOVE){

				}else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){

				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}

		};
		if(!GamePrefs.isMusicOn())
			mBtnMusic.setCurrentTileIndex(1);
		else
			mBtnMusic.setCurrentTileIndex(0);

	}

	@Override
	public void populateLayers() {

		// Attachment order inside a layer sets draw order, so mAbsRed is drawn behind the logo,
		// the character and the buttons.
		mLayerBack.attachChild(mBgBack);		
		mLayerFront.attachChild(mAbsRed);
		mLayerFront.attachChild(mAbsLogo);
		mLayerFront.attachChild(mAbsCharacter);
		mLayerFront.attachChild(mBtnPlay);
		// These three buttons start at scale 0, invisible and too small to hit, until animate
		// grows them in turn.
		mBtnStats.setScale(0f);
		mLayerFront.attachChild(mBtnStats);
		mBtnAchievements.setScale(0f);
		mLayerFront.attachChild(mBtnAchievements);
		mBtnMoreGames.setScale(0f);
		mLayerFront.attachChild(mBtnMoreGames);
		mLayerFront.attachChild(mBtnSound);
		mLayerFront.attachChild(mBtnMusic);

	}

	@Override
	public void attachLayers() {

		// Layers are drawn in attachment order, so the front layer covers the background and the
		// ads layer covers both.
		attachChild(mLayerBack);
		attachChild(mLayerFront);
		attachChild(mLayerCustomAds);


	}

	/**
	 * Brings the player back here from another scene the way the menu's buttons leave it: the
	 * loading cover, its fade, the menu music and the main-menu interstitial.
	 */
	public void showThroughLoadingScene(){
		appController.getGameEngine().setScene(appController.getSceneLoading());
		appController.getSceneLoading().registerUpdateHandler(new TimerHandler(1,new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				appController.getSceneLoading().unregisterUpdateHandler(pTimerHandler);
				appController.getSceneLoading().setAlpha(1f);
				// Uses the same one-second wait and fade as the stats and achievements buttons,
				// and resets alpha for the same reason.
				appController.getSceneLoading().registerEntityModifier(new FadeOutModifier(AppConsts.FADEOUTTIME_LOADINGSCENE,new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {
						// This menu's ads are reinitialized at fade start, before the menu becomes
						// visible again.
						mLayerCustomAds.reinitializeAds();
					}
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
						appController.getGameEngine().setScene(SceneMainMenu.this);
						// With music on, gameplay track 1 is paused only if it is playing, then
						// menu track 0 is resumed and looped.
						if(GamePrefs.isMusicOn()){
							if(appController.getArrayMusic()[1].isPlaying())
								appController.getArrayMusic()[1].pause();
							appController.getArrayMusic()[0].resume();
							appController.getArrayMusic()[0].setLooping(true);
						}
						// Runs after the scene switch, passing the activity's CBMAINMENU constant
						// to its ads and networks initialization.
						appController.getActivityGameplay().adsAndNetworksInitialization(appController.getActivityGameplay().CBMAINMENU);
					}
				}));
			}
		}));
	}

	/**
	 * Chains three 0.5-second scale-ins from 0 to 1. Each button's finish starts its endless
	 * rotate and zoom modifiers and then registers the next button's scale-in, so stats,
	 * achievements and more games appear one after another over about 1.5 seconds.
	 */
	public void animate(){


		mBtnStats.registerEntityModifier(new ScaleModifier(0.5f,0,1,new IEntityModifier.IEntityModifierListener() {
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
				// The scale center is moved to the middle at start so the button grows from its
				// center rather than from its corner.
				mBtnStats.setScaleCenter(mBtnStats.getWidth()/2,mBtnStats.getHeight()/2);

			}
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				mBtnStats.setRotationCenter(mBtnStats.getWidth()/2,mBtnStats.getHeight()/2);
				mBtnStats.registerEntityModifier(Utility.getInstance().rotateModifier());
				mBtnStats.registerEntityModifier(Utility.getInstance().zoomInOutModifier());
				mBtnAchievements.registerEntityModifier(new ScaleModifier(0.5f,0,1,new IEntityModifier.IEntityModifierListener() {
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
						mBtnAchievements.setScaleCenter(mBtnAchievements.getWidth()/2,mBtnAchievements.getHeight()/2);

					}
					public void onModifierFinished(IModifier<IEntity> pModifier,
							IEntity pItem) {
						mBtnAchievements.setRotationCenter(mBtnAchievements.getWidth()/2,mBtnAchievements.getHeight()/2);
						mBtnAchievements.registerEntityModifier(Utility.getInstance().rotateModifier());
						mBtnAchievements.registerEntityModifier(Utility.getInstance().zoomInOutModifier());
						// For the last button the scale center is set before its modifier is
						// registered instead of inside onModifierStarted; the effect on the growth
						// is the same.
						mBtnMoreGames.setScaleCenter(mBtnMoreGames.getWidth()/2,mBtnMoreGames.getHeight()/2);
						mBtnMoreGames.registerEntityModifier(new ScaleModifier(0.5f,0,1,new IEntityModifier.IEntityModifierListener() {
							public void onModifierStarted(IModifier<IEntity> pModifier,
									IEntity pItem) {

							}
							public void onModifierFinished(IModifier<IEntity> pModifier,
									IEntity pItem) {
								mBtnMoreGames.setRotationCenter(mBtnMoreGames.getWidth()/2,mBtnMoreGames.getHeight()/2);
								mBtnMoreGames.registerEntityModifier(Utility.getInstance().rotateModifier());
								mBtnMoreGames.registerEntityModifier(Utility.getInstance().zoomInOutModifier());

							}
						}));



					}
				}));


			}



		}));


	}	


}
