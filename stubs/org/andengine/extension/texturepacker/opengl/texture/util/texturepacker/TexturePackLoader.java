// Stand-in for the TexturePacker extension's TexturePackLoader: parses the pack XML (SAX) into regions by id; the pack's PNG must exist.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.DefaultHandler;

public class TexturePackLoader {
	private final TextureManager mTextureManager;
	private final String mAssetBasePath;

	public TexturePackLoader(final TextureManager pTextureManager, final String pAssetBasePath) {
		mTextureManager = pTextureManager;
		mAssetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(final AssetManager pAssetManager, final String pAssetPath) throws TexturePackParseException {
		final List<Attributes> textures = new ArrayList<>(), regions = new ArrayList<>();
		try (InputStream in = pAssetManager.open(mAssetBasePath + pAssetPath)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(final String pUri, final String pLocalName, final String pQName, final Attributes pAttributes) {
					final String tag = pLocalName == null || pLocalName.isEmpty() ? pQName : pLocalName;
					if ("texture".equals(tag))
						textures.add(new AttributesImpl(pAttributes));
					else if ("textureregion".equals(tag))
						regions.add(new AttributesImpl(pAttributes));
				}
			});
			final Attributes t = textures.get(0);
			// Only checks that the image asset opens, while AndEngine loads that image into the
			// texture.
			pAssetManager.open(mAssetBasePath + t.getValue("file")).close();
			// Options come only from premultiplyalpha here; AndEngine's parser also reads the
			// filter and wrap attributes.
			final BitmapTextureAtlas texture = new BitmapTextureAtlas(mTextureManager, num(t, "width"), num(t, "height"),
					"true".equals(t.getValue("premultiplyalpha")) ? TextureOptions.BILINEAR_PREMULTIPLYALPHA : TextureOptions.DEFAULT);
			final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
			for (final Attributes r : regions) {
				final int x = num(r, "x"), y = num(r, "y"), w = num(r, "width"), h = num(r, "height");
				final boolean rotated = "true".equals(r.getValue("rotated"));
				texture.addTextureAtlasSource(r.getValue("src"), x, y, rotated ? h : w, rotated ? w : h);
				// The rotated flag, trim and source name are not kept on the region here, unlike
				// AndEngine's region.
				library.put(new TexturePackTextureRegion(texture, x, y, w, h, num(r, "id")));
			}
			return new TexturePack(texture, library);
		} catch (final Exception e) {
			throw new TexturePackParseException(e);
		}
	}

	private static int num(final Attributes pAttributes, final String pName) {
		return Integer.parseInt(pAttributes.getValue(pName));
	}
}
