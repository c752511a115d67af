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

import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The achievements, each shown locked or unlocked. Ids are the list indexes; the unlocks are
 * saved in GamePrefs.
 */
public class SceneAchievements extends CustomScene {
	/**
	 * The list index is the achievement id: endDay passes ids 0 to 4 by position and the saved key
	 * is built from it, so reordering moves saved unlocks to other entries.
	 */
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
		// Last, because it reads the entries and badges built above.
		checkAchievementStatusForInitialization();
	}

	/** Unlocks achievement pId once pValue reaches its requirement. */
	public static void setAchievementStatus(int pId, int pValue) {
		// pId must be a list index. The saved flag is checked first so the sound and toast come
		// only once; a value equal to the requirement unlocks.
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
			// Recomputed from the saved flags, so unlocks saved after construction appear only
			// when this runs again.
			mListEntries.get(i).mComponentForeground.setVisible(!unlocked);
			mListBadgeUnlocked.get(i).setVisible(unlocked);
		}
	}

	@Override
	public void onBackPressed() {
		appController.getSceneMainMenu().showThroughLoadingScene();
	}

	@Override
	public void initializeLayers() {
		mLayerBack = new CustomEntity();
		mLayerFront = new CustomEntity();
		// The banner layer is made before the other components and attached last, so it draws
		// above the list.
		mLayerCustomAds = new CustomAds(this);
	}

	@Override
	public void initializeLayersComponents() {
		VertexBufferObjectManager vbom = appController.getActivityGameplay().getVertexBufferObjectManager();
		mBg = new CustomSprite(0, 0, appController.getTextureBg(), vbom);
		mTxtTitle = new Text(appController.getX(140), appController.getY(105), appController.getArrayFont()[1], "ACHIEVEMENTS", vbom);
		// Vertical layout: entry i at Y[0] + Y[i] * i below the box top; the box is 200 * 1.1 + 260
		// = 480 wide and 2.21 * Y[0] high. The container takes a drag while its y stays at most
		// 0 and its y plus the box height reaches design 670: a Y[0] of 616 makes the box 1361
		// high, which leaves the list 691 units of drag.
		ArrayList<Float> paddingX = new ArrayList<>(Arrays.asList(0f, 200f, 60f));
		ArrayList<Float> paddingY = new ArrayList<>();
		for (int i = 0; i < mListAchievements.size(); i++) {
			CustomData achievement = mListAchievements.get(i);
			CustomSprite panel = new CustomSprite(0, 0, 450, 95, appController.getTpTextureAbstract().get(0), vbom);
			CustomSprite badgeLocked = new CustomSprite(375, 17, appController.getTpTextureAbstract().get(1), vbom);
			CustomSprite badgeUnlocked = new CustomSprite(375, 17, appController.getTpTextureAbstract().get(2), vbom);
			// The locked badge is the entry foreground and the unlocked badge a child of the panel
			// at the same spot, so showing one and hiding the other shows exactly one.
			ScrollContainerComponentEntity entry = new ScrollContainerComponentEntity(panel, badgeLocked);
			panel.attachChild(badgeUnlocked);
			entry.attachChild(new Text(appController.getX(15), appController.getY(10), appController.getArrayFont()[1], achievement.mAchievementTitle, vbom));
			entry.attachChild(new Text(appController.getX(15), appController.getY(55), appController.getArrayFont()[2], achievement.mAchievementDescription, vbom));
			mListEntries.add(entry);
			mListBadgeUnlocked.add(badgeUnlocked);
			paddingY.add(i == 0 ? 616f : 103f);
		}
		// true builds the vertical list; the gameplay strips pass false for their horizontal rows.
		mScrollAchievements = new ScrollContainerEntity(appController, this, mListEntries, paddingX, paddingY, true);
		// Starts near the upper end of its drag: the box at design y -440, the entries at 176..786.
		mScrollAchievements.setPosition(0, appController.getY(-690));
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
