// Stand-in for AndEngine's RenderSurfaceView: a plain View (nothing drawn) that turns touches into scene-unit TouchEvents for the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

/**
 * This extends a plain View, not GLSurfaceView as in AndEngine, so nothing is rendered.
 */
public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(Context pContext) {
		super(pContext);
	}

	public RenderSurfaceView(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void setRenderer(Engine pEngine) { mEngine = pEngine; }

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		if (mEngine == null) return false;
		int action;
		switch (pEvent.getActionMasked()) {
		case MotionEvent.ACTION_DOWN: action = TouchEvent.ACTION_DOWN; break;
		case MotionEvent.ACTION_UP: action = TouchEvent.ACTION_UP; break;
		case MotionEvent.ACTION_MOVE: action = TouchEvent.ACTION_MOVE; break;
		case MotionEvent.ACTION_CANCEL: action = TouchEvent.ACTION_CANCEL; break;
		default: return true;
		}
		Camera camera = mEngine.getCamera();
		float sx = getWidth() > 0 ? camera.getWidth() / getWidth() : 1, sy = getHeight() > 0 ? camera.getHeight() / getHeight() : 1;
		mEngine.onTouchEvent(new TouchEvent(camera.getXMin() + pEvent.getX() * sx, camera.getYMin() + pEvent.getY() * sy, action, pEvent.getPointerId(0)));
		return true;
	}
}
