// Stand-in for the TexturePacker extension's TexturePackTextureRegionLibrary: a pack's regions by id.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.Map;
import java.util.TreeMap;

public class TexturePackTextureRegionLibrary {
	private final Map<Integer, TexturePackTextureRegion> mIDMapping = new TreeMap<>();

	/**
	 * Regions are keyed only by id; AndEngine also indexes them by source name.
	 */
	public void put(final TexturePackTextureRegion pRegion) {
		mIDMapping.put(pRegion.getID(), pRegion);
	}

	public TexturePackTextureRegion get(final int pID) {
		return mIDMapping.get(pID);
	}

	public Map<Integer, TexturePackTextureRegion> getIDMapping() {
		return mIDMapping;
	}
}
