// Stand-in for AndEngine's Engine: frames on the main looper, no GL.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	private static final long FRAME_MILLIS = 16;
	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<>();
	private final Runnable mFrame = this::onFrame;
	private Handler mHandler;
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	public Engine(EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public Camera getCamera() { return mCamera; }
	public TextureManager getTextureManager() { return mTextureManager; }
	public FontManager getFontManager() { return mFontManager; }
	public MusicManager getMusicManager() { return mMusicManager; }
	public SoundManager getSoundManager() { return mSoundManager; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }
	public Scene getScene() { return mScene; }
	public void setScene(Scene pScene) { mScene = pScene; }

	public synchronized void start() {
		if (mRunning) return;
		mRunning = true;
		if (mHandler == null) mHandler = new Handler(Looper.getMainLooper());
		mLastTick = SystemClock.uptimeMillis();
		// Frames run as main-looper messages every 16 ms, so Robolectric's idleFor drives them;
		// AndEngine runs updates on its own update thread instead.
		mHandler.postDelayed(mFrame, FRAME_MILLIS);
	}

	public synchronized void stop() {
		if (!mRunning) return;
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	private void onFrame() {
		if (!mRunning) return;
		long now = SystemClock.uptimeMillis();
		float seconds = (now - mLastTick) / 1000f;
		mLastTick = now;
		onUpdate(seconds);
		if (mRunning) mHandler.postDelayed(mFrame, FRAME_MILLIS);
	}

	// One frame: queued runnables, the scene graph, then the texture and font "uploads".
	public void onUpdate(float pSecondsElapsed) {
		ArrayList<Runnable> runnables;
		synchronized (mUpdateThreadRunnables) {
			runnables = new ArrayList<>(mUpdateThreadRunnables);
			mUpdateThreadRunnables.clear();
		}
		for (Runnable r : runnables) r.run();
		if (mScene != null) mScene.onUpdate(pSecondsElapsed);
		mTextureManager.updateTextures();
		mFontManager.updateFonts();
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		synchronized (mUpdateThreadRunnables) {
			mUpdateThreadRunnables.add(pRunnable);
		}
	}


	public boolean onTouchEvent(TouchEvent pTouchEvent) {
		// Passes the event straight to the scene, whereas AndEngine's Engine first converts it to
		// scene coordinates through the camera.
		return mScene != null && mScene.onSceneTouchEvent(pTouchEvent);
	}
}
