// Stand-in for AndEngine's FontFactory: builds Fonts from a Typeface or a font asset (a missing asset fails).
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class FontFactory {
	private static String sAssetBasePath = "";

	/**
	 * Any path is accepted here, while AndEngine throws IllegalStateException unless it is empty
	 * or ends with a slash.
	 */
	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Font create(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth, final int pTextureHeight, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		return new Font(pFontManager, new BitmapTextureAtlas(pTextureManager, pTextureWidth, pTextureHeight, TextureOptions.DEFAULT), pTypeface, pSize, pAntiAlias, pColor);
	}

	public static Font createFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		final String path = sAssetBasePath + pAssetPath;
		try {
			// A missing asset gives IllegalArgumentException here, rather than the
			// RuntimeException from Android's Typeface.createFromAsset.
			pAssetManager.open(path).close();
		} catch (final IOException e) {
			throw new IllegalArgumentException("Missing font asset " + path, e);
		}
		return new Font(pFontManager, pTexture, Typeface.createFromAsset(pAssetManager, path), pSize, pAntiAlias, pColor);
	}
}
