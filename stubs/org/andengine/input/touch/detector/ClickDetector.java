// Stand-in for AndEngine's ClickDetector: a down followed by an up of the same pointer within 200 ms is a click.
package org.andengine.input.touch.detector;

import android.os.SystemClock;

import org.andengine.input.touch.TouchEvent;

public class ClickDetector {
	/**
	 * The 200 ms limit is fixed here, while AndEngine's ClickDetector lets it be changed through a
	 * setter.
	 */
	private static final long TRIGGER_CLICK_MAXIMUM_MILLISECONDS = 200;
	private final IClickDetectorListener mListener;
	private int mPointerID = -1;
	private long mDownTime;

	public ClickDetector(IClickDetectorListener pListener) {
		mListener = pListener;
	}

	public boolean onTouchEvent(TouchEvent pSceneTouchEvent) {
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			mPointerID = pSceneTouchEvent.getPointerID();
			mDownTime = SystemClock.uptimeMillis();
			return true;
		case TouchEvent.ACTION_UP:
			boolean click = mPointerID == pSceneTouchEvent.getPointerID() && SystemClock.uptimeMillis() - mDownTime <= TRIGGER_CLICK_MAXIMUM_MILLISECONDS;
			mPointerID = -1;
			if (click) mListener.onClick(this, pSceneTouchEvent.getPointerID(), pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
			return click;
		case TouchEvent.ACTION_CANCEL:
			mPointerID = -1;
			return false;
		default:
			return false;
		}
	}

	public interface IClickDetectorListener {
		void onClick(ClickDetector pClickDetector, int pPointerID, float pSceneX, float pSceneY);
	}
}
