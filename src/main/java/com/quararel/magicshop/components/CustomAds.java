package com.quararel.magicshop.components;

import CustomClasses.CustomEntity;
import CustomClasses.CustomScene;
import CustomClasses.CustomSprite;

import com.quararel.magicshop.AppConsts;
import com.quararel.magicshop.ApplicationController;

import org.andengine.input.touch.TouchEvent;

/**
 * The game's own cross-promotion layer: a banner at the top of the screen for the publisher's
 * other game, shown while that game is not installed. Every scene attaches it last.
 */
public class CustomAds extends CustomEntity {
	ApplicationController appController = ApplicationController.getInstance();
	CustomScene mScene;
	public CustomSprite mBanner;

	public CustomAds(CustomScene pScene) {
		mScene = pScene;
		mBanner = new CustomSprite(0, 0, appController.getTpTextureAbstract2().get(0), appController.getActivityGameplay().getVertexBufferObjectManager()) {
			@Override
			public void onDetached() {
				// Registration happens only in reinitializeAds; detaching removes it so a detached
				// banner takes no touches.
				mScene.unregisterTouchArea(this);
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Opens the promoted game's page on the lift; returning true for every action
				// keeps the touch from reaching areas below.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					appController.gamePage(appController.getActivityGameplay(), AppConsts.CROSS_PROMOTION_PACKAGE);
					appController.generateGAEvent(AppConsts.GA_CATEGORY, AppConsts.GA_ACTION, "CustomAds", null);
				}
				return true;
			}
		};
		attachChild(mBanner);
		reinitializeAds();
	}

	/** Hides the banner when the promoted game is installed, else shows it. */
	public void reinitializeAds() {
		// Checked on every call, so a later call hides the banner once the game is installed.
		boolean installed = appController.isPackageInstalled(AppConsts.CROSS_PROMOTION_PACKAGE,
				appController.getActivityGameplay().getPackageManager().getInstalledApplications(0));
		// Unregistering first keeps one registration and makes the banner the scene's last
		// registered area, so it is offered touches before the others.
		mScene.unregisterTouchArea(mBanner);
		if (!installed)
			mScene.registerTouchArea(mBanner);
		// A hidden banner is also unregistered, since the scene delivers touches regardless of
		// visibility.
		mBanner.setVisible(!installed);
	}
}
