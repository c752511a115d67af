// Stand-in for AndEngine's LayoutGameFragment: an Activity that builds the engine, the layout and (posted, as after the GL surface) the game.
package org.andengine.ui.activity.fragments.compatibility;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.util.debug.Debug;

/**
 * This is an Activity here, while AndEngine's LayoutGameFragment is a compatibility-library
 * Fragment hosted by an activity.
 */
public abstract class LayoutGameFragment extends Activity implements IGameInterface {
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private boolean mGameCreated, mGamePaused = true, mActivityResumed;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = onCreateEngine(onCreateEngineOptions());
		onSetContentView();
		new Handler(Looper.getMainLooper()).post(this::onCreateGame);
	}

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) { return new Engine(pEngineOptions); }

	protected abstract int getLayoutID();
	protected abstract int getRenderSurfaceViewID();

	protected void onSetContentView() {
		setContentView(getLayoutID());
		mRenderSurfaceView = (RenderSurfaceView) findViewById(getRenderSurfaceViewID());
		mRenderSurfaceView.setRenderer(mEngine);
	}

	private interface Step { void run() throws Exception; }

	private static void call(Step pStep) {
		try {
			pStep.run();
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private void onCreateGame() {
		if (isFinishing() || isDestroyed()) return;
		call(() -> onCreateResources(() -> call(() -> onCreateScene(pScene -> {
			mEngine.setScene(pScene);
			call(() -> onPopulateScene(pScene, () -> {
				mGameCreated = true;
				if (mActivityResumed) onResumeGame();
			}));
		}))));
	}

	@Override
	protected void onResume() {
		super.onResume();
		mActivityResumed = true;
		if (mGameCreated && mGamePaused) onResumeGame();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mActivityResumed = false;
		if (mGameCreated && !mGamePaused) onPauseGame();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mEngine.stop();
		try {
			onDestroyResources();
		} catch (Exception e) {
			Debug.e(e);
		}
	}

	@Override
	public void onResumeGame() {
		mGamePaused = false;
		mEngine.start();
	}

	@Override
	public void onPauseGame() {
		mGamePaused = true;
		mEngine.stop();
	}

	@Override
	public void onDestroyResources() throws Exception {
	}

	public TextureManager getTextureManager() { return mEngine.getTextureManager(); }
	public FontManager getFontManager() { return mEngine.getFontManager(); }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }
	public void runOnUpdateThread(Runnable pRunnable) { mEngine.runOnUpdateThread(pRunnable); }
}
