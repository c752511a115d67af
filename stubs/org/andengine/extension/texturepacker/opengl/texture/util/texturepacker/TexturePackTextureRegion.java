// Stand-in for the TexturePacker extension's TexturePackTextureRegion: a region of a pack's texture with its id.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackTextureRegion extends TextureRegion {
	private final int mID;

	public TexturePackTextureRegion(final ITexture pTexture, final int pX, final int pY, final int pWidth, final int pHeight, final int pID) {
		super(pTexture, pX, pY, pWidth, pHeight);
		mID = pID;
	}

	public int getID() { return mID; }
}
