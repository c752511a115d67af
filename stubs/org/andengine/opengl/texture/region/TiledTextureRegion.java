// Stand-in for AndEngine's TiledTextureRegion: the region divided into columns x rows tiles.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	public TiledTextureRegion(final ITexture pTexture, final float pX, final float pY, final float pWidth, final float pHeight, final int pTileColumns, final int pTileRows) {
		super(pTexture, pX, pY, pWidth / pTileColumns, pHeight / pTileRows);
	}
}
