// Stand-in for AndEngine's BitmapTextureAtlas: keeps its size and sources (bounds checked); loading goes through its TextureManager.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {
	private final TextureManager mTextureManager;
	private final int mWidth, mHeight;
	private final List<String> mSources = new ArrayList<>();

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		mTextureManager = pTextureManager;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public void addTextureAtlasSource(final String pName, final int pX, final int pY, final int pWidth, final int pHeight) {
		if (pX < 0 || pY < 0 || pX + pWidth > mWidth || pY + pHeight > mHeight)
			throw new IllegalArgumentException(pName + " (" + pWidth + "x" + pHeight + " at " + pX + "," + pY + ") exceeds the " + mWidth + "x" + mHeight + " atlas");
		mSources.add(pName);
	}

	public void clearTextureAtlasSources() {
		mSources.clear();
	}

	@Override public void load() { mTextureManager.loadTexture(this); }
	@Override public void unload() { mTextureManager.unloadTexture(this); }
	@Override public boolean isLoadedToHardware() { return mTextureManager.isLoadedToHardware(this); }
	@Override public int getWidth() { return mWidth; }
	@Override public int getHeight() { return mHeight; }
}
