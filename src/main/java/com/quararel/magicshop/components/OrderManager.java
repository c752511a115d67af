package com.quararel.magicshop.components;

import CustomClasses.CustomItemData;

import com.quararel.magicshop.GamePrefs;

import java.util.ArrayList;
import java.util.Random;

/**
 * Picks what customers order. An order is a CustomItemData with mType = category (0..3) and
 * mId = index in that category's strip (0..4).
 */
public class OrderManager {
	private static OrderManager mOrderManager;
	public final ArrayList<CustomItemData> mListItems = new ArrayList<CustomItemData>();
	private final Random mRandom = new Random();

	public static OrderManager getInstance() {
		if (mOrderManager == null)
			mOrderManager = new OrderManager();
		return mOrderManager;
	}

	/** On day d the first min(5, d + 1) items of each of the 4 categories, each listed once. */
	public void setItemsProbArray() {
		mListItems.clear();
		// Day 1 gives 2 items per category (8 orders), day 2 gives 3, day 4 on all 5 (20). A saved
		// day of -1 or below leaves the list empty.
		int count = Math.min(5, GamePrefs.getDayCurrent() + 1);
		for (int cat = 0; cat < 4; cat++)
			for (int i = 0; i < count; i++)
				mListItems.add(new CustomItemData(cat, i));
	}

	/** A random item of today's list, built on first use. */
	public CustomItemData getNextOrder() {
		if (mListItems.isEmpty())
			setItemsProbArray();
		// Each item is listed once, so all are equally likely.
		return mListItems.get(mRandom.nextInt(mListItems.size()));
	}
}
