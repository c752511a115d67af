// Stand-in for the TexturePacker extension's TexturePack: a pack's texture and its region library.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.ITexture;

public class TexturePack {
	private final ITexture mTexture;
	private final TexturePackTextureRegionLibrary mLibrary;

	public TexturePack(final ITexture pTexture, final TexturePackTextureRegionLibrary pLibrary) {
		mTexture = pTexture;
		mLibrary = pLibrary;
	}

	public ITexture getTexture() { return mTexture; }
	public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() { return mLibrary; }
	public void loadTexture() { mTexture.load(); }
	public void unloadTexture() { mTexture.unload(); }
}
