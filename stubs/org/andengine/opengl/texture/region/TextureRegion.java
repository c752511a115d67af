// Stand-in for AndEngine's TextureRegion: a texture plus the region's pixel size.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
	private final ITexture mTexture;
	private final float mWidth, mHeight;

	/**
	 * pX and pY are dropped here, while AndEngine keeps them as the region's texture position.
	 */
	public TextureRegion(final ITexture pTexture, final float pX, final float pY, final float pWidth, final float pHeight) {
		mTexture = pTexture;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override public float getWidth() { return mWidth; }
	@Override public float getHeight() { return mHeight; }
	@Override public ITexture getTexture() { return mTexture; }
}
