/*
 * Runs one timed shop day. The constructor builds and attaches the layers, then shows category 0
 * and a first customer, but the one-second clock only runs once resetScene registers it. Each tick
 * counts mSecondsLeft down and calls endDay at zero. Tapping a category button calls showCategory,
 * which leaves only that category's strip visible and touchable. Releasing on an item in that
 * strip calls serveItem, which compares the item with mOrder, updates the day's cash and counters,
 * and calls nextCustomer to get a fresh order from OrderManager. endDay adds the day's figures to
 * the totals in GamePrefs, checks achievements, advances the saved day and switches to the
 * game-over scene.
 */
package com.quararel.magicshop;

import CustomClasses.CustomEntity;
import CustomClasses.CustomItemData;
import CustomClasses.CustomScene;
import CustomClasses.CustomSprite;
import CustomClasses.CustomTimeHandler;
import CustomClasses.ScrollContainerComponentEntity;
import CustomClasses.ScrollContainerEntity;

import com.quararel.magicshop.components.CustomAds;
import com.quararel.magicshop.components.OrderManager;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * One shop day. Design layout (480 x 800): HUD y 75-145, customer y 160-410 with its order bubble,
 * counter y 340-430, category buttons y 440-510, the visible item strip y 520-620.
 */
public class SceneGamePlay extends CustomScene {

	final String TAG = "SceneGamePlay";
	ApplicationController appController = ApplicationController.getInstance();
	/**
	 * Read in a field initializer, so the gameplay activity must already be known to the
	 * controller when this scene is constructed.
	 */
	VertexBufferObjectManager vbom = appController.getActivityGameplay().getVertexBufferObjectManager();
	final Random mRandom = new Random();

	//LAYERS
	CustomEntity mLayerBack;
	CustomEntity mLayerCustomer;
	CustomEntity mLayerFront;
	public CustomEntity layerClippingEntity;
	public CustomAds mLayerCustomAds;

	//COMPONENTS
	CustomSprite mBg, mPanel, mCoin, mClockIcon, mCounter, mHint, mBubble;
	/**
	 * Holds one sprite per character texture, all at the same spot; nextCustomer makes one of them
	 * visible at random.
	 */
	ArrayList<CustomSprite> mListCustomers = new ArrayList<CustomSprite>();
	/**
	 * Holds 20 order icons, one per item, all placed at one spot in the bubble and indexed
	 * category * 5 + position. For example, category 2, item 3 is icon 13.
	 */
	ArrayList<CustomSprite> mListOrderItems = new ArrayList<CustomSprite>();
	public ArrayList<CustomSprite> mListMainItemCat = new ArrayList<CustomSprite>();
	ArrayList<ScrollContainerEntity> mListStrips = new ArrayList<ScrollContainerEntity>();
	Text mTxtCash, mTxtClock, mTxtOrders;
	CustomTimeHandler mClock;

	//DAY STATE
	public float mGameCash;
	/**
	 * Completed counts right items served and InComplete counts wrong ones; together they make the
	 * day's customers served.
	 */
	public int mGameTotalOrdersCompleted, mGameTotalOrdersInComplete;
	int mSecondsLeft = AppConsts.DAY_LENGTH_SECONDS;
	/**
	 * Stays -1 until the constructor calls showCategory(0). Item touches compare their category
	 * with this value.
	 */
	int mCurrentCat = -1;
	/**
	 * Set by nextCustomer, so it is non-null once the constructor has finished.
	 */
	CustomItemData mOrder;

	public SceneGamePlay() {
		initializeLayers();
		initializeLayersComponents();
		populateLayers();
		attachLayers();
		// The clock is registered only by resetScene, when a day starts.
		showCategory(0);
		// nextInt in nextCustomer throws when there are no character textures, so at least one is
		// needed.
		nextCustomer();
		updateText();
	}

	public void playSound(int pId) {
		appController.playSound(pId);
	}

	@Override
	public void onBackPressed() {
		// Stops the day's time while the menu is shown; resetScene registers the clock again.
		unregisterUpdateHandler(mClock);
		appController.getSceneMainMenu().showThroughLoadingScene();
	}

	@Override
	public void initializeLayers() {
		mLayerBack = new CustomEntity();
		mLayerCustomer = new CustomEntity();
		mLayerFront = new CustomEntity();
		layerClippingEntity = new CustomEntity();
		// ScrollContainerEntity puts its box at design y 250; this moves the strips to y 520.
		layerClippingEntity.setY(appController.getY(270));
		mLayerCustomAds = new CustomAds(this);
	}

	@Override
	public void initializeLayersComponents() {
		mBg = new CustomSprite(0, 0, appController.getTextureBg(), vbom);
		mPanel = new CustomSprite(0, 75, AppConsts.STANDARD_WIDTH, 70, appController.getTpTextureAbstract().get(0), vbom);
		mCoin = new CustomSprite(10, 85, appController.getTpTextureAbstract().get(8), vbom);
		mClockIcon = new CustomSprite(165, 85, appController.getTpTextureAbstract().get(3), vbom);
		mHint = new CustomSprite(90, 650, appController.getTpTextureTutorial().get(0), vbom);
		mCounter = new CustomSprite(0, 340, AppConsts.STANDARD_WIDTH, 90, appController.getTpTextureGamePlay().get(2), vbom);

		// Each Text starts empty with a capacity of 20, 20 and 30 characters, and the later
		// setText calls in updateText must stay within it.
		mTxtCash = new Text(appController.getX(65), appController.getY(92), appController.getArrayFont()[1], "", 20, vbom);
		mTxtClock = new Text(appController.getX(220), appController.getY(95), appController.getArrayFont()[3], "", 20, vbom);
		mTxtOrders = new Text(appController.getX(320), appController.getY(98), appController.getArrayFont()[2], "", 30, vbom);

		for (int i = 0; i < appController.getTpTextureCharacter().size(); i++)
			mListCustomers.add(new CustomSprite(60, 160, appController.getTpTextureCharacter().get(i), vbom));
		mBubble = new CustomSprite(250, 170, appController.getTpTextureGamePlay().get(1), vbom);
		// There are 20 icons because there are 4 categories of 5 items each.
		for (int i = 0; i < 20; i++) {
			CustomSprite item = new CustomSprite(38, 20, appController.getTpTextureCategoryItems().get(i), vbom);
			mListOrderItems.add(item);
			mBubble.attachChild(item);
		}

		for (int c = 0; c < 4; c++) {
			final int cat = c;
			// The buttons sit 118 apart, at x 8, 126, 244 and 362, and use gameplay textures 3 to
			// 6.
			mListMainItemCat.add(new CustomSprite(8 + 118 * c, 440, appController.getTpTextureGamePlay().get(3 + c), vbom) {
				@Override
				public void onAttached() {
					// Registering on attach and unregistering on detach means a button is tappable
					// exactly while it sits in a layer.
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
					// Acts on the press, not the release. Returning true for every action ends the
					// event at this button.
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						showCategory(cat);
						playSound(AppConsts.SOUND_SELECT);
					}
					return true;
				}
			});
		}

		// Item i of a strip sits at x 10 + 110 * i, so the strip is 571 wide and drags 91 left.
		ArrayList<Float> paddingX = new ArrayList<Float>();
		paddingX.add(10f);
		for (int i = 1; i < 5; i++)
			paddingX.add(110f);
		ArrayList<Float> paddingY = new ArrayList<Float>();
		paddingY.add(45f);
		for (int c = 0; c < 4; c++) {
			ArrayList<ScrollContainerComponentEntity> items = new ArrayList<ScrollContainerComponentEntity>();
			for (int i = 0; i < 5; i++) {
				CustomSprite background = new CustomSprite(0, 0, appController.getTpTextureGamePlay().get(0), vbom) {
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
						// false lets the strip's scrollBox, registered before the items, see every event.
						CustomItemData data = getItemData();
						// Serves only on a release, only for the strip currently shown, and only
						// while that strip's touchUp flag holds. resetScene sets the flag back to
						// true. As the drag test shows, a release that ends a drag serves nothing.
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && data.mType == mCurrentCat && mListStrips.get(data.mType).touchUp)
							serveItem(data);
						return false;
					}
				};
				// Uses the same c * 5 + i numbering as the order icons, so a strip item and the
				// bubble icon for that order always match.
				CustomSprite foreground = new CustomSprite(8, 8, appController.getTpTextureCategoryItems().get(c * 5 + i), vbom);
				background.setItemData(new CustomItemData(c, i));
				ScrollContainerComponentEntity component = new ScrollContainerComponentEntity(background, foreground);
				component.setItemData(new CustomItemData(c, i));
				items.add(component);
			}
			mListStrips.add(new ScrollContainerEntity(appController, this, items, paddingX, paddingY, false));
		}

		// Repeats every second. From the full 60 seconds, the sixtieth tick brings mSecondsLeft to
		// 0 and ends the day.
		mClock = new CustomTimeHandler(1f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				mSecondsLeft--;
				updateText();
				if (mSecondsLeft <= 0)
					endDay();
			}
		});
	}

	@Override
	public void populateLayers() {
		mLayerBack.attachChild(mBg);
		mLayerBack.attachChild(mPanel);
		mLayerBack.attachChild(mHint);
		for (CustomSprite customer : mListCustomers)
			mLayerCustomer.attachChild(customer);
		// Added after the customers, so the bubble is drawn above them and moves with the customer
		// layer.
		mLayerCustomer.attachChild(mBubble);
		mLayerFront.attachChild(mCounter);
		mLayerFront.attachChild(mCoin);
		mLayerFront.attachChild(mClockIcon);
		mLayerFront.attachChild(mTxtCash);
		mLayerFront.attachChild(mTxtClock);
		mLayerFront.attachChild(mTxtOrders);
		for (CustomSprite button : mListMainItemCat)
			mLayerFront.attachChild(button);
		for (ScrollContainerEntity strip : mListStrips)
			layerClippingEntity.attachChild(strip);
	}

	@Override
	public void attachLayers() {
		// The attach order sets the drawing order: background, customer, counter and HUD, strips,
		// and the ads layer on top.
		attachChild(mLayerBack);
		attachChild(mLayerCustomer);
		attachChild(mLayerFront);
		attachChild(layerClippingEntity);
		attachChild(mLayerCustomAds);
	}

	/**
	 * Shows one strip. The Scene does not check visibility, so only the shown strip keeps touch
	 * areas: its scrollBox first, then its items, which therefore get each event before the box.
	 */
	public void showCategory(int pCat) {
		mCurrentCat = pCat;
		for (int c = 0; c < 4; c++) {
			ScrollContainerEntity strip = mListStrips.get(c);
			// All four strips are unregistered first. Repeated calls then leave no duplicate
			// registrations, and hidden strips keep no touch areas.
			unregisterTouchArea(strip.scrollBox);
			for (int i = 0; i < 5; i++)
				unregisterTouchArea(getItemBackground(c, i));
			strip.setVisible(c == pCat);
			mListMainItemCat.get(c).setAlpha(c == pCat ? 1f : 0.6f);
		}
		registerTouchArea(mListStrips.get(pCat).scrollBox);
		for (int i = 0; i < 5; i++)
			registerTouchArea(getItemBackground(pCat, i));
	}

	CustomSprite getItemBackground(int pCat, int pIndex) {
		// Relies on the scrollBox children being the components in the order they were given, so
		// the child index is the item position.
		return ((ScrollContainerComponentEntity) mListStrips.get(pCat).scrollBox.getChildByIndex(pIndex)).mComponentBackground;
	}

	void serveItem(CustomItemData pItem) {
		// Category and position must both match. For example, serving (1, 2) against an order of
		// (1, 2) adds ITEM_PRICES[1][2] = 1.5.
		if (pItem.mType == mOrder.mType && pItem.mId == mOrder.mId) {
			mGameCash += AppConsts.ITEM_PRICES[pItem.mType][pItem.mId];
			mGameTotalOrdersCompleted++;
			playSound(AppConsts.SOUND_CASH);
		} else {
			// A wrong item earns nothing, but it still counts as a customer served, and that
			// customer is replaced.
			mGameTotalOrdersInComplete++;
		}
		updateText();
		// Every serve, right or wrong, brings a new customer and a new order.
		nextCustomer();
	}

	void nextCustomer() {
		mOrder = OrderManager.getInstance().getNextOrder();
		int customer = mRandom.nextInt(mListCustomers.size());
		for (int i = 0; i < mListCustomers.size(); i++)
			mListCustomers.get(i).setVisible(i == customer);
		for (int i = 0; i < mListOrderItems.size(); i++)
			mListOrderItems.get(i).setVisible(i == mOrder.mType * 5 + mOrder.mId);
		appController.registerMoveXModifier(mLayerCustomer, -appController.getX(AppConsts.STANDARD_WIDTH), 0, 1f);
	}

	void updateText() {
		mTxtCash.setText(appController.formatFloat(mGameCash));
		mTxtClock.setText(appController.getTimeInProperFormat(mSecondsLeft));
		// The first number counts right serves and the second counts all customers; for example, 3
		// right and 1 wrong shows "Orders 3/4".
		mTxtOrders.setText("Orders " + mGameTotalOrdersCompleted + "/" + (mGameTotalOrdersCompleted + mGameTotalOrdersInComplete));
	}

	void endDay() {
		// Unregistered first, so no later tick can call endDay a second time.
		unregisterUpdateHandler(mClock);
		GamePrefs.setTotalEarnedCash(GamePrefs.getTotalEarnedCash() + mGameCash);
		GamePrefs.setTotalOrdersCompleted(GamePrefs.getTotalOrdersCompleted() + mGameTotalOrdersCompleted);
		// Customers served includes both the right and the wrong serves of the day.
		GamePrefs.setTotalCustomersServed(GamePrefs.getTotalCustomersServed() + mGameTotalOrdersCompleted + mGameTotalOrdersInComplete);
		SceneAchievements.setAchievementStatus(0, mGameTotalOrdersCompleted);
		// Achievements 1 to 3 read the totals saved just above, so the saves must come before
		// these checks. The cast truncates, so 29.75 in one day gives 29 and does not meet the
		// requirement of 30.
		SceneAchievements.setAchievementStatus(1, (int) GamePrefs.getTotalEarnedCash());
		SceneAchievements.setAchievementStatus(2, GamePrefs.getTotalCustomersServed());
		SceneAchievements.setAchievementStatus(3, GamePrefs.getTotalOrdersCompleted());
		SceneAchievements.setAchievementStatus(4, (int) mGameCash);
		appController.getActivityGameplay().adsAndNetworksInitialization(appController.getActivityGameplay().CBENDLOOP);
		// The game-over texts are refreshed while the saved day is still the day just played.
		appController.getSceneGameOver().updateText();
		// OrderManager picks up the new day when the next resetScene calls setItemsProbArray.
		GamePrefs.setDayCurrent(GamePrefs.getDayCurrent() + 1);
		appController.getGameEngine().setScene(appController.getSceneGameOver());
	}

	/** Starts a day: zeroed figures, full clock, strip 0 shown, strips at x 0, a new customer. */
	public void resetScene() {
		mGameCash = 0;
		mGameTotalOrdersCompleted = 0;
		mGameTotalOrdersInComplete = 0;
		mSecondsLeft = AppConsts.DAY_LENGTH_SECONDS;
		unregisterUpdateHandler(mClock);
		// Resetting before re-registering gives the new day a full second before its first tick.
		mClock.reset();
		registerUpdateHandler(mClock);
		for (ScrollContainerEntity strip : mListStrips) {
			// Puts every strip back at its start and sets touchUp so the first release can serve.
			strip.setX(0);
			strip.touchUp = true;
		}
		showCategory(0);
		// The saved day may have moved on since the list was built.
		OrderManager.getInstance().setItemsProbArray();
		nextCustomer();
		updateText();
	}
}
