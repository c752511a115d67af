/*
 * Shows the saved lifetime totals from GamePrefs as four label and value rows on a panel. The
 * constructor builds and attaches the layers, then fills the values once. Later changes to the
 * totals appear only after another updateText call. Labels sit at design x 35 and values at x 330,
 * on shared rows 70 apart from y 230 to 440.
 */
package com.quararel.magicshop;

import CustomClasses.CustomEntity;
import CustomClasses.CustomScene;
import CustomClasses.CustomSprite;

import com.quararel.magicshop.components.CustomAds;

import org.andengine.entity.text.Text;

/**
 * The saved totals of all the days played. The main menu calls updateText before showing it.
 */
public class SceneStats extends CustomScene {
	ApplicationController appController = ApplicationController.getInstance();
	CustomEntity mLayerBack;
	CustomEntity mLayerFront;
	public CustomAds mLayerCustomAds;
	CustomSprite mBg;
	CustomSprite mPanel;
	Text mTxtTotalScore;
	Text mTxtDaysPlayed;
	Text mTxtOrdersCompleted;
	Text mTxtCustomersServed;
	public Text mTxtTotalScoreValue;
	public Text mTxtDaysPlayedValue;
	public Text mTxtOrdersCompletedValue;
	public Text mTxtCustomersServedValue;

	public SceneStats() {
		initializeLayers();
		initializeLayersComponents();
		populateLayers();
		attachLayers();
		updateText();
	}

	@Override
	public void onBackPressed() {
		appController.getSceneMainMenu().showThroughLoadingScene();
	}

	@Override
	public void initializeLayers() {
		mLayerBack = new CustomEntity();
		mLayerFront = new CustomEntity();
		mLayerCustomAds = new CustomAds(this);
	}

	@Override
	public void initializeLayersComponents() {
		mBg = new CustomSprite(0, 0, appController.getTextureBg(), appController.getActivityGameplay().getVertexBufferObjectManager());
		// The panel is 450 by 330 at y 190, so it spans y 190 to 520 and encloses all four rows.
		mPanel = new CustomSprite(15, 190, 450, 330, appController.getTpTextureAbstract().get(0), appController.getActivityGameplay().getVertexBufferObjectManager());
		mTxtTotalScore = label(230, "Total Score : ");
		mTxtDaysPlayed = label(300, "Days Played : ");
		mTxtOrdersCompleted = label(370, "Orders Completed : ");
		mTxtCustomersServed = label(440, "Customers Served : ");
		mTxtTotalScoreValue = value(230);
		mTxtDaysPlayedValue = value(300);
		mTxtOrdersCompletedValue = value(370);
		mTxtCustomersServedValue = value(440);
	}

	Text label(float pY, String pText) {
		// Built without a capacity, so each label holds only its own string.
		return new Text(appController.getX(35), appController.getY(pY), appController.getArrayFont()[1], pText, appController.getActivityGameplay().getVertexBufferObjectManager());
	}

	// Values start empty with room for 50 characters, which updateText may fill.
	Text value(float pY) {
		return new Text(appController.getX(330), appController.getY(pY), appController.getArrayFont()[1], "", 50, appController.getActivityGameplay().getVertexBufferObjectManager());
	}

	@Override
	public void populateLayers() {
		mLayerBack.attachChild(mBg);
		mLayerBack.attachChild(mPanel);
		mLayerFront.attachChild(mTxtTotalScore);
		mLayerFront.attachChild(mTxtDaysPlayed);
		mLayerFront.attachChild(mTxtOrdersCompleted);
		mLayerFront.attachChild(mTxtCustomersServed);
		mLayerFront.attachChild(mTxtTotalScoreValue);
		mLayerFront.attachChild(mTxtDaysPlayedValue);
		mLayerFront.attachChild(mTxtOrdersCompletedValue);
		mLayerFront.attachChild(mTxtCustomersServedValue);
	}

	@Override
	public void attachLayers() {
		attachChild(mLayerBack);
		attachChild(mLayerFront);
		// Attached last, so the ads layer draws above the panel and texts.
		attachChild(mLayerCustomAds);
	}

	/** Days played counts the days finished: the saved day is the one to be played next. */
	public void updateText() {
		// Shows at most two decimals; for example, 3.14159 is shown as "3.14".
		mTxtTotalScoreValue.setText(appController.formatFloat(GamePrefs.getTotalEarnedCash()));
		// A first start, with saved day 1, shows 0; once day 1 has ended, the saved day is 2 and
		// the display shows 1.
		mTxtDaysPlayedValue.setText("" + (GamePrefs.getDayCurrent() - 1));
		mTxtOrdersCompletedValue.setText("" + GamePrefs.getTotalOrdersCompleted());
		mTxtCustomersServedValue.setText("" + GamePrefs.getTotalCustomersServed());
	}
}
