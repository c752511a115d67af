// Stand-in for AndEngine's TextureManager: no GL; a queued texture counts as uploaded at the end of the next frame.
package org.andengine.opengl.texture;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class TextureManager {
	private final Set<ITexture> mQueued = new LinkedHashSet<>();
	private final Set<ITexture> mLoaded = new HashSet<>();

	public TextureManager() {
	}

	public synchronized boolean loadTexture(final ITexture pTexture) {
		return !mLoaded.contains(pTexture) && mQueued.add(pTexture);
	}

	public synchronized boolean unloadTexture(final ITexture pTexture) {
		return mQueued.remove(pTexture) | mLoaded.remove(pTexture);
	}

	public synchronized void updateTextures() {
		mLoaded.addAll(mQueued);
		mQueued.clear();
	}

	public synchronized boolean isLoadedToHardware(final ITexture pTexture) {
		return mLoaded.contains(pTexture);
	}
}
