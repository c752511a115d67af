// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: opens the PNG asset and sizes the region from its IHDR header.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	/**
	 * Any path is accepted here, while AndEngine throws IllegalStateException unless it is empty
	 * or ends with a slash.
	 */
	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pX, final int pY) {
		final int[] size = addSource(pAtlas, pContext, pAssetPath, pX, pY);
		return new TextureRegion(pAtlas, pX, pY, size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pX, final int pY, final int pTileColumns, final int pTileRows) {
		final int[] size = addSource(pAtlas, pContext, pAssetPath, pX, pY);
		return new TiledTextureRegion(pAtlas, pX, pY, size[0], size[1], pTileColumns, pTileRows);
	}

	private static int[] addSource(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pX, final int pY) {
		final String path = sAssetBasePath + pAssetPath;
		final byte[] head = new byte[24];
		try (InputStream in = pContext.getAssets().open(path)) {
			new DataInputStream(in).readFully(head);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading bitmap asset " + path, e);
		}
		// Only PNG assets pass this check, while AndEngine decodes assets with Android's bitmap
		// decoder, so other formats such as JPEG load there too.
		if ((head[0] & 0xFF) != 0x89 || head[1] != 'P' || head[2] != 'N' || head[3] != 'G' || head[12] != 'I' || head[15] != 'R')
			throw new IllegalArgumentException("Not a PNG: " + path);
		final int[] size = { readInt(head, 16), readInt(head, 20) };
		pAtlas.addTextureAtlasSource(path, pX, pY, size[0], size[1]);
		return size;
	}

	private static int readInt(final byte[] b, final int o) {
		return (b[o] & 0xFF) << 24 | (b[o + 1] & 0xFF) << 16 | (b[o + 2] & 0xFF) << 8 | b[o + 3] & 0xFF;
	}
}
