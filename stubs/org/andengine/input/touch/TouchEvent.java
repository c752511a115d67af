// Stand-in for AndEngine's TouchEvent: one touch in scene coordinates.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	public static final int ACTION_DOWN = 0, ACTION_UP = 1, ACTION_MOVE = 2, ACTION_CANCEL = 3;
	private final float mX, mY;
	private final int mAction, mPointerID;
	private final MotionEvent mMotionEvent;

	public TouchEvent(float pX, float pY, int pAction, int pPointerID, MotionEvent pMotionEvent) {
		mX = pX;
		mY = pY;
		mAction = pAction;
		mPointerID = pPointerID;
		mMotionEvent = pMotionEvent;
	}

	public static TouchEvent obtain(float pX, float pY, int pAction, int pPointerID, MotionEvent pMotionEvent) {
		return new TouchEvent(pX, pY, pAction, pPointerID, pMotionEvent);
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public int getAction() { return mAction; }
	public int getPointerID() { return mPointerID; }
	public MotionEvent getMotionEvent() { return mMotionEvent; }
	public boolean isActionDown() { return mAction == ACTION_DOWN; }
	public boolean isActionUp() { return mAction == ACTION_UP; }
	public boolean isActionMove() { return mAction == ACTION_MOVE; }
}
