// Stand-in for AndEngine's TouchEvent: one touch in scene coordinates.
package org.andengine.input.touch;

public class TouchEvent {
	public static final int ACTION_DOWN = 0, ACTION_UP = 1, ACTION_MOVE = 2, ACTION_CANCEL = 3;
	private final float mX, mY;
	private final int mAction, mPointerID;

	public TouchEvent(float pX, float pY, int pAction, int pPointerID) {
		mX = pX;
		mY = pY;
		mAction = pAction;
		mPointerID = pPointerID;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public int getAction() { return mAction; }
	public int getPointerID() { return mPointerID; }
}
