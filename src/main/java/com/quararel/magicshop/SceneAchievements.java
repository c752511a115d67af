package com.quararel.magicshop;

import CustomClasses.CustomData;
import CustomClasses.CustomEntity;
import CustomClasses.CustomScene;
import CustomClasses.CustomSprite;
import CustomClasses.ScrollContainerComponentEntity;
import CustomClasses.ScrollContainerEntity;

import com.quararel.magicshop.components.CustomAds;

import java.util.ArrayList;
import java.util.Arrays;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

/**
 * The achievements, each shown locked or unlocked. Ids are the list indexes; the unlocks are
 * saved in GamePrefs.
 */
public class SceneAchievements extends CustomScene {
	public static final ArrayList<CustomData> mListAchievements = new ArrayList<>(Arrays.asList(
			new CustomData("Rookie", 5, "Complete 5 orders in one day"),
			new CustomData("Money Maker", 100, "Earn 100 in total"),
			new CustomData("Crowd Pleaser", 50, "Serve 50 customers in total"),
			new CustomData("Order Master", 100, "Complete 100 orders in total"),
			new CustomData("Big Day", 30, "Earn 30 in one day"),
			new CustomData("Veteran", 5, "Reach day 5")));

	ApplicationController appController = ApplicationController.getInstance();
	CustomEntity mLayerBack;
	CustomEntity mLayerFront;
	public CustomAds mLayerCustomAds;
	CustomSprite mBg;
	Text mTxtTitle;
	public ScrollContainerEntity mScrollAchievements;
	/** Entry i is achievement i; its foreground is the LOCKED badge. */
	public final ArrayList<ScrollContainerComponentEntity> mListEntries = new ArrayList<>();
	/** The DONE badge of each entry, visible exactly when the achievement is unlocked. */
	public final ArrayList<CustomSprite> mListBadgeUnlocked = new ArrayList<>();

	public SceneAchievements() {
		initializeLayers();
		initializeLayersComponents();
		populateLayers();
		attachLayers();
		checkAchievementStatusForInitialization();
	}

	/** Unlocks achievement pId once pValue reaches its requirement. */
	public static void setAchievementStatus(int pId, int pValue) {
		CustomData achievement = mListAchievements.get(pId);
		if (!GamePrefs.isAchievementUnlocked(pId) && pValue >= achievement.mAchievementRequirement) {
			GamePrefs.setAchievementUnlocked(pId);
			ApplicationController.getInstance().playSound(AppConsts.SOUND_ACHIEVEMENT);
			ApplicationController.getInstance().showToast("Achievement unlocked: " + achievement.mAchievementTitle);
		}
	}

	public void checkAchievementStatusForInitialization() {
		for (int i = 0; i < mListEntries.size(); i++) {
			boolean unlocked = GamePrefs.isAchievementUnlocked(i);
			mListEntries.get(i).mComponentForeground.setVisible(!unlocked);
			mListBadgeUnlocked.get(i).setVisible(unlocked);
		}
	}

	@Override
	public void onBackPressed() {
		appController.getGameEngine().setScene(appController.getSceneLoading());
		appController.getSceneLoading().registerUpdateHandler(new TimerHandler(1, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				appController.getSceneLoading().setAlpha(1f);
				appController.getSceneLoading().registerEntityModifier(new FadeOutModifier(AppConsts.FADEOUTTIME_LOADINGSCENE, new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						appController.getSceneMainMenu().mLayerCustomAds.reinitializeAds();
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						appController.getGameEngine().setScene(appController.getSceneMainMenu());
						appController.getActivityGameplay().adsAndNetworksInitialization(appController.getActivityGameplay().CBMAINMENU);
					}
				}));
			}
		}));
	}

	@Override
	public void initializeLayers() {
		mLayerBack = new CustomEntity();
		mLayerFront = new CustomEntity();
		mLayerCustomAds = new CustomAds(this);
	}

	@Override
	public void initializeLayersComponents() {
		VertexBufferObjectManager vbom = appController.getActivityGameplay().getVertexBufferObjectManager();
		mBg = new CustomSprite(0, 0, appController.getTextureBg(), vbom);
		mTxtTitle = new Text(appController.getX(140), appController.getY(105), appController.getArrayFont()[1], "ACHIEVEMENTS", vbom);
		// Vertical layout: entry i at Y[0] + Y[i] * i below the box top, so 95, 198, ..., 610;
		// the box is 200 * 1.1 + 260 = 480 wide and 2.21 * 95 high.
		ArrayList<Float> paddingX = new ArrayList<>(Arrays.asList(0f, 200f, 60f));
		ArrayList<Float> paddingY = new ArrayList<>();
		for (int i = 0; i < mListAchievements.size(); i++) {
			CustomData achievement = mListAchievements.get(i);
			CustomSprite panel = new CustomSprite(0, 0, 450, 95, appController.getTpTextureAbstract().get(0), vbom);
			CustomSprite badgeLocked = new CustomSprite(375, 17, appController.getTpTextureAbstract().get(1), vbom);
			CustomSprite badgeUnlocked = new CustomSprite(375, 17, appController.getTpTextureAbstract().get(2), vbom);
			ScrollContainerComponentEntity entry = new ScrollContainerComponentEntity(panel, badgeLocked);
			panel.attachChild(badgeUnlocked);
			entry.attachChild(new Text(appController.getX(15), appController.getY(10), appController.getArrayFont()[1], achievement.mAchievementTitle, vbom));
			entry.attachChild(new Text(appController.getX(15), appController.getY(55), appController.getArrayFont()[2], achievement.mAchievementDescription, vbom));
			mListEntries.add(entry);
			mListBadgeUnlocked.add(badgeUnlocked);
			paddingY.add(i == 0 ? 95f : 103f);
		}
		mScrollAchievements = new ScrollContainerEntity(appController, this, mListEntries, paddingX, paddingY, true);
		// The container puts its box at design y 250; moved up by 170 the box starts at 80, below
		// the banner, and the entries at 175..785. The box is shorter than the 670 the container's
		// vertical scroll bound asks for, so the list, which fits the screen, stays put.
		mScrollAchievements.setPosition(0, appController.getY(-170));
	}

	@Override
	public void populateLayers() {
		mLayerBack.attachChild(mBg);
		mLayerFront.attachChild(mTxtTitle);
		mLayerFront.attachChild(mScrollAchievements);
	}

	@Override
	public void attachLayers() {
		attachChild(mLayerBack);
		attachChild(mLayerFront);
		attachChild(mLayerCustomAds);
	}
}
