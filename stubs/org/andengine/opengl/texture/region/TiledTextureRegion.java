// Stand-in for AndEngine's TiledTextureRegion: the region divided into columns x rows tiles.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mTileCount;

	public TiledTextureRegion(final ITexture pTexture, final float pX, final float pY, final float pWidth, final float pHeight, final int pTileColumns, final int pTileRows) {
		super(pTexture, pX, pY, pWidth / pTileColumns, pHeight / pTileRows);
		if (pTileColumns < 1 || pTileRows < 1)
			throw new IllegalArgumentException("Tile columns and rows must be positive");
		mTileCount = pTileColumns * pTileRows;
	}

	@Override public int getTileCount() { return mTileCount; }
}
