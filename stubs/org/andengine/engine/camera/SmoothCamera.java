// Stand-in for AndEngine's SmoothCamera: a Camera whose velocity limits do not matter here (it never moves).
package org.andengine.engine.camera;

public class SmoothCamera extends Camera {
	/**
	 * The velocity and zoom limits are ignored, unlike AndEngine, where they cap how fast the
	 * camera moves.
	 */
	public SmoothCamera(float pX, float pY, float pWidth, float pHeight, float pMaxVelocityX, float pMaxVelocityY, float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight);
	}
}
