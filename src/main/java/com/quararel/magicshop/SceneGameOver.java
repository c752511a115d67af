/*
 * Builds the end-of-day results screen: a background washed by a half-transparent white rectangle,
 * a continue button, an achievements button, and five label/value text rows that slide into place.
 * The constructor runs the scene setup steps in a fixed order, and then updateText reads the
 * gameplay scene's counters and GamePrefs, so the gameplay scene must already exist. Both the
 * continue button and onBackPressed leave through the loading scene: it is shown at once, a
 * one-second timer on it fires, and then the gameplay scene is reset, order probabilities and ads
 * are rebuilt, music switches from track 0 to track 1 when enabled, and gameplay becomes the
 * engine's scene.
 */
package com.quararel.magicshop;

import CustomClasses.CustomEntity;
import CustomClasses.CustomRectangle;
import CustomClasses.CustomScene;
import CustomClasses.CustomSprite;
import CustomClasses.ScrollContainerComponentEntity;
import CustomClasses.ScrollContainerEntity;

import com.quararel.magicshop.components.CustomAds;
import com.quararel.magicshop.components.OrderManager;
import com.quararel.magicshop.utility.Utility;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;

public class SceneGameOver extends CustomScene {
    final String TAG = "SceneGameOver";
    ApplicationController appController;
    CustomEntity mLayerBack;
    CustomEntity mLayerFront;
    /**
     * Public so other code can reach the ad layer; attachLayers adds it last, so it is drawn above
     * both other layers.
     */
    public CustomAds mLayerCustomAds;
    CustomSprite mBg;
    CustomRectangle mBgRect;
    CustomSprite mBtnContinue;
    CustomSprite mBtnAchievements;
    Text mTxtCurrentScore;
    Text mTxtCustomerServed;
    Text mTxtOrderCompleted;
    Text mTxtTotalScore;
    Text mTxtTotalDaysElapsed;
    Text mTxtCurrentScoreValue;
    Text mTxtCustomerServedValue;
    Text mTxtOrderCompletedValue;
    Text mTxtTotalScoreValue;
    Text mTxtTotalDaysElapsedValue;

    /**
     * Order matters: components must exist before populateLayers attaches them, and layers must
     * hold their children before attachLayers adds them to the scene.
     */
    public SceneGameOver() {
        appController = ApplicationController.getInstance();
        initializeLayers();
        initializeLayersComponents();
        populateLayers();
        attachLayers();
        // Values are filled in at construction time; updateText is public and must be called again
        // to show results from a later day.
        updateText();
    }

    @Override
    public void onBackPressed() {
        appController.getGameEngine().setScene(appController.getSceneLoading());
        // The timer lives on the loading scene itself, and its callback does all the reset work
        // after one second.
        appController.getSceneLoading().registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                // Removes the spent timer so it does not stay in the loading scene's handler list.
                appController.getSceneLoading().unregisterUpdateHandler(pTimerHandler);
                // A FadeOutModifier ends at alpha 0, so alpha is restored to 1 first; otherwise a
                // loading scene faded on an earlier pass would start invisible.
                appController.getSceneLoading().setAlpha(1f);
                appController.getSceneLoading().registerEntityModifier(new FadeOutModifier(AppConsts.FADEOUTTIME_LOADINGSCENE, new IEntityModifier.IEntityModifierListener() {
                    @Override
                    public void onModifierStarted(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
                        // Gameplay state is rebuilt as the fade begins, while the loading scene is
                        // still the engine's scene.
                        appController.getSceneGameplay().resetScene();
                        OrderManager.getInstance().setItemsProbArray();
                        appController.getSceneGameplay().mLayerCustomAds.reinitializeAds();
                    }

                    @Override
                    public void onModifierFinished(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {

                        // Only when music is enabled: track 0 is paused if it is playing, and
                        // track 1 is resumed and set to loop.
                        if (GamePrefs.isMusicOn()) {
                            if (appController.getArrayMusic()[0].isPlaying())
                                appController.getArrayMusic()[0].pause();
                            appController.getArrayMusic()[1].resume();
                            appController.getArrayMusic()[1].setLooping(true);

                        }
                        // Gameplay becomes visible only after the fade has finished.
                        appController.getGameEngine().setScene(appController.getSceneGameplay());
                        // Clears leftover modifiers and restores scale 1 and rotation 0 on four
                        // category items and on the first five entries of each matching scroll
                        // box; each child j of layerClippingEntity must be a ScrollContainerEntity
                        // whose scrollBox has at least five ScrollContainerComponentEntity
                        // children, or the casts or indexing fail.
                        for (int j = 0; j < 4; j++) {
                            appController.getSceneGameplay().mListMainItemCat.get(j).clearEntityModifiers();
                            appController.getSceneGameplay().mListMainItemCat.get(j).setScale(1.0f);
                            appController.getSceneGameplay().mListMainItemCat.get(j).setRotation(0);
                            for (int i = 0; i < 5; i++) {
                                ((ScrollContainerComponentEntity) (((ScrollContainerEntity) appController.getSceneGameplay().layerClippingEntity.getChildByIndex(j)).scrollBox.getChildByIndex(i))).mComponentBackground.clearEntityModifiers();
                                ((ScrollContainerComponentEntity) (((ScrollContainerEntity) appController.getSceneGameplay().layerClippingEntity.getChildByIndex(j)).scrollBox.getChildByIndex(i))).mComponentBackground.setScale(1.0f);
                                ((ScrollContainerComponentEntity) (((ScrollContainerEntity) appController.getSceneGameplay().layerClippingEntity.getChildByIndex(j)).scrollBox.getChildByIndex(i))).mComponentBackground.setRotation(0);
                            }
                        }
                    }
                }));
            }
        }));
    }

    @Override
    public void initializeLayers() {
        mLayerFront = new CustomEntity();
        mLayerBack = new CustomEntity();
        // The ad layer is given this scene when it is created.
        mLayerCustomAds = new CustomAds(this);
    }

    @Override
    public void initializeLayersComponents() {
        // Covers the whole game area with 50% white; populateLayers attaches it after mBg so it
        // tints the background.
        mBgRect = new CustomRectangle(0, 0, AppConsts.GAME_WIDTH, AppConsts.GAME_HEIGHT, appController.getActivityGameplay().getVertexBufferObjectManager());
        mBgRect.setColor(1.0f, 1.0f, 1.0f, .5f);
        mBg = new CustomSprite(0, 0, appController.getTextureBg(), appController.getActivityGameplay().getVertexBufferObjectManager());
        // The x of 350 is replaced right after construction by right-alignment.
        mBtnContinue = new CustomSprite(350, 75, appController.getTpTextureAbstract().get(5), appController.getActivityGameplay().getVertexBufferObjectManager()) {
            @Override
            public void onAttached() {
                // Touch handling follows attachment: the area is registered on attach and
                // unregistered on detach, and the zoom modifier is started on each attach.
                registerTouchArea(this);
                mBtnContinue.registerEntityModifier(Utility.getInstance().zoomInOutModifier());
                super.onAttached();
            }


            @Override
            public void onDetached() {
                unregisterTouchArea(this);
                super.onDetached();
            }

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Touch down only plays sound 1; the transition runs on touch up.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    appController.getSceneGameplay().playSound(1);
                }
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

                    appController.getGameEngine().setScene(appController.getSceneLoading());
                    // Unlike onBackPressed, this path uses no fade, switches music inside the
                    // timer, shows gameplay straight away and does not reset the category items'
                    // scale and rotation.
                    appController.getSceneLoading().registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
                        @Override
                        public void onTimePassed(final TimerHandler pTimerHandler) {
                            appController.getSceneLoading().unregisterUpdateHandler(pTimerHandler);
                            if (GamePrefs.isMusicOn()) {
                                if (appController.getArrayMusic()[0].isPlaying())
                                    appController.getArrayMusic()[0].pause();
                                appController.getArrayMusic()[1].resume();
                                appController.getArrayMusic()[1].setLooping(true);
                            }
                            appController.getSceneLoading().setAlpha(1f);
                            appController.getSceneGameplay().resetScene();
                            OrderManager.getInstance().setItemsProbArray();
                            appController.getSceneGameplay().mLayerCustomAds.reinitializeAds();
                            appController.getGameEngine().setScene(appController.getSceneGameplay());
                        }
                    }));
                }
                // Every action, handled or not, is passed on to the superclass, and its result is
                // returned.
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        // Right-aligns the button: x equals GAME_WIDTH minus the button's width.
        mBtnContinue.setX(AppConsts.GAME_WIDTH - mBtnContinue.getWidth());
        mBtnAchievements = new CustomSprite(130, 650, appController.getTpTextureHeyzap().get(0), appController.getActivityGameplay().getVertexBufferObjectManager()) {
            @Override
            public void onAttached() {
                registerTouchArea(this);
                mBtnAchievements.registerEntityModifier(Utility.getInstance().zoomInOutModifier());
                super.onAttached();
            }

            @Override
            public void onDetached() {
                unregisterTouchArea(this);
                super.onDetached();
            }

            // On touch down this button only plays sound 1, then passes the event to the
            // superclass.
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    appController.getSceneGameplay().playSound(1);
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        // Size and offset go through getX/getY; x is half the game width plus a scaled 10.
        mBtnAchievements.setSize(appController.getX(105.0f), appController.getY(105.0f));
        mBtnAchievements.setX(AppConsts.GAME_WIDTH / 2 + appController.getX(10.0f));
        // Labels sit at scaled x 30, in rows at scaled y 190, 260, 330, 400 and 470, 70 apart.
        mTxtCurrentScore = new Text(appController.getX(30.0f), appController.getY(190), appController.getArrayFont()[1], "Current Score : ", appController.getActivityGameplay().getVertexBufferObjectManager());
        mTxtCustomerServed = new Text(appController.getX(30.0f), appController.getY(260), appController.getArrayFont()[1], "Customers Served : ", appController.getActivityGameplay().getVertexBufferObjectManager());
        mTxtOrderCompleted = new Text(appController.getX(30.0f), appController.getY(330), appController.getArrayFont()[1], "Orders Completed : ", appController.getActivityGameplay().getVertexBufferObjectManager());
        mTxtTotalScore = new Text(appController.getX(30.0f), appController.getY(400), appController.getArrayFont()[1], "Total Score : ", appController.getActivityGameplay().getVertexBufferObjectManager());
        mTxtTotalDaysElapsed = new Text(appController.getX(30.0f), appController.getY(470), appController.getArrayFont()[1], "Day : ", appController.getActivityGameplay().getVertexBufferObjectManager());
        // Value texts share the label rows at scaled x 330 and start empty with room for 50
        // characters; setText with a longer string exceeds that buffer.
        mTxtCurrentScoreValue = new Text(appController.getX(330.0f), appController.getY(190), appController.getArrayFont()[1], "", 50, appController.getActivityGameplay().getVertexBufferObjectManager());
        mTxtCustomerServedValue = new Text(appController.getX(330.0f), appController.getY(260), appController.getArrayFont()[1], "", 50, appController.getActivityGameplay().getVertexBufferObjectManager());
        mTxtOrderCompletedValue = new Text(appController.getX(330.0f), appController.getY(330), appController.getArrayFont()[1], "", 50, appController.getActivityGameplay().getVertexBufferObjectManager());
        mTxtTotalScoreValue = new Text(appController.getX(330.0f), appController.getY(400), appController.getArrayFont()[1], "", 50, appController.getActivityGameplay().getVertexBufferObjectManager());
        mTxtTotalDaysElapsedValue = new Text(appController.getX(330.0f), appController.getY(470), appController.getArrayFont()[1], "", 50, appController.getActivityGameplay().getVertexBufferObjectManager());

    }

    @Override
    public void populateLayers() {
        // Attach order is draw order: the rectangle is drawn over the background image.
        mLayerBack.attachChild(mBg);
        mLayerBack.attachChild(mBgRect);
        mLayerFront.attachChild(mBtnContinue);
        mLayerFront.attachChild(mBtnAchievements);
        mLayerFront.attachChild(mTxtCurrentScore);
        mLayerFront.attachChild(mTxtCustomerServed);
        mLayerFront.attachChild(mTxtOrderCompleted);
        mLayerFront.attachChild(mTxtTotalScore);
        mLayerFront.attachChild(mTxtTotalDaysElapsed);
        mLayerFront.attachChild(mTxtCurrentScoreValue);
        mLayerFront.attachChild(mTxtCustomerServedValue);
        mLayerFront.attachChild(mTxtOrderCompletedValue);
        mLayerFront.attachChild(mTxtTotalScoreValue);
        mLayerFront.attachChild(mTxtTotalDaysElapsedValue);
    }

    @Override
    public void attachLayers() {
        // Back layer first, front layer next, ads last, so each is drawn over the one before.
        attachChild(mLayerBack);
        attachChild(mLayerFront);
        attachChild(mLayerCustomAds);
    }

    public void updateText() {
        // Achievement 5 receives the current day number each time the screen is refreshed.
        SceneAchievements.setAchievementStatus(5, GamePrefs.getDayCurrent());
        // Current score is the gameplay scene's cash for this run; total score below comes from
        // GamePrefs.
        mTxtCurrentScoreValue.setText("" + appController.formatFloat(appController.getSceneGameplay().mGameCash));
        // Customers served counts completed plus incomplete orders, e.g. 7 completed and 3
        // incomplete gives 10.
        mTxtCustomerServedValue.setText("" + (appController.getSceneGameplay().mGameTotalOrdersCompleted + appController.getSceneGameplay().mGameTotalOrdersInComplete));
        mTxtOrderCompletedValue.setText("" + appController.getSceneGameplay().mGameTotalOrdersCompleted);
        mTxtTotalScoreValue.setText("" + appController.formatFloat(GamePrefs.getTotalEarnedCash()));
        mTxtTotalDaysElapsedValue.setText("" + GamePrefs.getDayCurrent());
        // Each label gets start -400 and end 30, its constructed x; each value gets start 500 and
        // end 330, matching x 330; the last argument rises by 0.5 per row from 1 to 3.0, so the
        // rows settle one after another.
        appController.registerMoveXModifier(mTxtCurrentScore, -appController.getX(400), appController.getX(30), 1f);
        appController.registerMoveXModifier(mTxtCustomerServed, -appController.getX(400), appController.getX(30), 1.5f);
        appController.registerMoveXModifier(mTxtOrderCompleted, -appController.getX(400), appController.getX(30), 2.0f);
        appController.registerMoveXModifier(mTxtTotalScore, -appController.getX(400), appController.getX(30), 2.5f);
        appController.registerMoveXModifier(mTxtTotalDaysElapsed, -appController.getX(400), appController.getX(30), 3.0f);
        appController.registerMoveXModifier(mTxtCurrentScoreValue, appController.getX(500), appController.getX(330), 1f);
        appController.registerMoveXModifier(mTxtCustomerServedValue, appController.getX(500), appController.getX(330), 1.5f);
        appController.registerMoveXModifier(mTxtOrderCompletedValue, appController.getX(500), appController.getX(330), 2.0f);
        appController.registerMoveXModifier(mTxtTotalScoreValue, appController.getX(500), appController.getX(330), 2.5f);
        appController.registerMoveXModifier(mTxtTotalDaysElapsedValue, appController.getX(500), appController.getX(330), 3.0f);
    }

}
