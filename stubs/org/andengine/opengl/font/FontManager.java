// Stand-in for AndEngine's FontManager: a queued font counts as loaded at the end of the frame its texture is uploaded in.
package org.andengine.opengl.font;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class FontManager {
	private final Set<Font> mQueued = new LinkedHashSet<>();

	public FontManager() {
	}

	public synchronized void loadFont(final Font pFont) {
		if (!pFont.mLoaded)
			mQueued.add(pFont);
	}

	public synchronized void unloadFont(final Font pFont) {
		mQueued.remove(pFont);
		pFont.mLoaded = false;
	}

	public synchronized void updateFonts() {
		for (final Iterator<Font> it = mQueued.iterator(); it.hasNext();) {
			final Font font = it.next();
			if (font.getTexture().isLoadedToHardware()) {
				font.mLoaded = true;
				it.remove();
			}
		}
	}
}
