// Stand-in for AndEngine's Camera: the visible scene rectangle; records the screen size.
package org.andengine.engine.camera;

public class Camera {
	public static float SCREEN_WIDTH, SCREEN_HEIGHT;
	private final float mXMin, mYMin, mWidth, mHeight;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mXMin = pX;
		mYMin = pY;
		mWidth = pWidth;
		mHeight = pHeight;
		// Every new Camera overwrites these statics; AndEngine's Camera has no such fields.
		SCREEN_WIDTH = pWidth;
		SCREEN_HEIGHT = pHeight;
	}

	public float getXMin() { return mXMin; }
	public float getYMin() { return mYMin; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
}
