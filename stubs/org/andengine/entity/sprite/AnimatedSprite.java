// Stand-in for AndEngine's AnimatedSprite: a sprite over a tiled region; the tile index and frame animation run on engine frames.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private final ITiledTextureRegion mTiledTextureRegion;
	private int mCurrentTileIndex;
	private float mFrameSeconds, mFrameElapsed;
	private boolean mAnimationRunning, mLoop;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		mTiledTextureRegion = pTiledTextureRegion;
	}

	public AnimatedSprite(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
		mTiledTextureRegion = pTiledTextureRegion;
	}

	public ITiledTextureRegion getTiledTextureRegion() { return mTiledTextureRegion; }
	public int getTileCount() { return mTiledTextureRegion.getTileCount(); }
	public int getCurrentTileIndex() { return mCurrentTileIndex; }

	public void setCurrentTileIndex(int pTileIndex) {
		if (pTileIndex < 0 || pTileIndex >= getTileCount()) throw new IndexOutOfBoundsException("tile " + pTileIndex + " of " + getTileCount());
		mCurrentTileIndex = pTileIndex;
	}

	public void animate(long pFrameDurationMillis) { animate(pFrameDurationMillis, true); }

	public void animate(long pFrameDurationMillis, boolean pLoop) {
		mFrameSeconds = pFrameDurationMillis / 1000f;
		mFrameElapsed = 0;
		mLoop = pLoop;
		mCurrentTileIndex = 0;
		mAnimationRunning = true;
	}

	public void stopAnimation() { mAnimationRunning = false; }
	public boolean isAnimationRunning() { return mAnimationRunning; }

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (mAnimationRunning && mFrameSeconds > 0) {
			mFrameElapsed += pSecondsElapsed;
			while (mAnimationRunning && mFrameElapsed >= mFrameSeconds) {
				mFrameElapsed -= mFrameSeconds;
				if (mCurrentTileIndex + 1 < getTileCount()) mCurrentTileIndex++;
				else if (mLoop) mCurrentTileIndex = 0;
				else mAnimationRunning = false;
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
