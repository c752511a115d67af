// Stand-in for AndEngine's ScrollDetector: a move of more than 10 units from the down point starts a scroll; deltas follow.
package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

public class ScrollDetector {
	/**
	 * The 10-unit threshold is fixed here, while AndEngine's ScrollDetector lets it be changed
	 * through a setter.
	 */
	private static final float TRIGGER_SCROLL_MINIMUM_DISTANCE = 10;
	private final IScrollDetectorListener mListener;
	private boolean mDown, mScrolling;
	private int mPointerID;
	private float mDownX, mDownY, mLastX, mLastY;

	public ScrollDetector(IScrollDetectorListener pListener) {
		mListener = pListener;
	}

	public boolean onTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		int id = pSceneTouchEvent.getPointerID();
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			mDown = true;
			mScrolling = false;
			mPointerID = id;
			mDownX = mLastX = x;
			mDownY = mLastY = y;
			return true;
		case TouchEvent.ACTION_MOVE:
			if (!mDown || id != mPointerID) return false;
			if (!mScrolling) {
				if (Math.abs(x - mDownX) <= TRIGGER_SCROLL_MINIMUM_DISTANCE && Math.abs(y - mDownY) <= TRIGGER_SCROLL_MINIMUM_DISTANCE) return true;
				mScrolling = true;
				mListener.onScrollStarted(this, id, x - mLastX, y - mLastY);
			}
			mListener.onScroll(this, id, x - mLastX, y - mLastY);
			mLastX = x;
			mLastY = y;
			return true;
		case TouchEvent.ACTION_UP:
		case TouchEvent.ACTION_CANCEL:
			if (!mDown || id != mPointerID) return false;
			boolean wasScrolling = mScrolling;
			mDown = mScrolling = false;
			if (wasScrolling) mListener.onScrollFinished(this, id, x - mLastX, y - mLastY);
			return true;
		default:
			return false;
		}
	}

	public interface IScrollDetectorListener {
		void onScrollStarted(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);
		void onScroll(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);
		void onScrollFinished(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);
	}
}
