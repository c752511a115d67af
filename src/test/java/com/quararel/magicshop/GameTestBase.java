/*
 * Base for the Robolectric game tests. startGame builds ActivityGamePlay through an
 * ActivityController, then advances the main looper's clock in 0.1-second steps until the
 * main-menu scene is the engine's current scene. Every other helper uses the fields it sets, so
 * startGame runs first in each test. Taps and the back key reach the activity as Android events,
 * with points given in design units and scaled to the surface view's pixels.
 */
package com.quararel.magicshop;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.function.Supplier;

import org.andengine.entity.scene.Scene;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the game as a player does and drives it with time, taps and keys. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	ActivityController<ActivityGamePlay> controller;
	ActivityGamePlay activity;
	ApplicationController app;

	/** Launches ActivityGamePlay and lets the loading scene run until the main menu shows. */
	void startGame() {
		controller = Robolectric.buildActivity(ActivityGamePlay.class).setup();
		activity = controller.get();
		app = ApplicationController.getInstance();
		waitForScene(() -> app.sceneMainMenu, 10);
	}

	void idle(double pSeconds) {
		// Runs every main-looper message due within that time, such as the engine stub's frames.
		// The cast truncates, so 0.0015 s advances only 1 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	Scene scene() {
		return app.getGameEngine().getScene();
	}

	void waitForScene(Supplier<Scene> pScene, double pMaxSeconds) {
		// Polls in 0.1 s steps and reads the supplier again each step, because the scene field may
		// still be null while loading runs. A limit of 10 gives at most 100 steps.
		for (double t = 0; t < pMaxSeconds && (pScene.get() == null || scene() != pScene.get()); t += 0.1)
			idle(0.1);
		if (scene() != pScene.get())
			throw new AssertionError("scene not shown: " + scene());
	}

	/** A touch on the render surface at a point given in design units (480 x 800). */
	void touch(int pAction, float pDesignX, float pDesignY) {
		View view = activity.findViewById(R.id.xmllayoutRenderSurfaceView);
		float x = app.getX(pDesignX) * view.getWidth() / AppConsts.GAME_WIDTH;
		float y = app.getY(pDesignY) * view.getHeight() / AppConsts.GAME_HEIGHT;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, pAction, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	void tap(float pDesignX, float pDesignY) {
		touch(MotionEvent.ACTION_DOWN, pDesignX, pDesignY);
		touch(MotionEvent.ACTION_UP, pDesignX, pDesignY);
	}

	void pressBack() {
		activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
	}
}
