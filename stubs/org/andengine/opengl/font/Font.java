// Stand-in for AndEngine's Font: no glyph rendering; keeps the typeface metrics and counts as loaded once its FontManager updated it.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font {
	private final FontManager mFontManager;
	private final ITexture mTexture;
	private final float mLineHeight;
	boolean mLoaded;

	public Font(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		mFontManager = pFontManager;
		mTexture = pTexture;
		final Paint paint = new Paint();
		paint.setTypeface(pTypeface);
		paint.setTextSize(pSize);
		paint.setAntiAlias(pAntiAlias);
		paint.setColor(pColor);
		final Paint.FontMetrics fm = paint.getFontMetrics();
		final float h = (float) Math.ceil(fm.descent - fm.ascent);
		mLineHeight = h > 0 ? h : pSize;
	}

	public void load() {
		mTexture.load();
		mFontManager.loadFont(this);
	}

	public void unload() {
		mTexture.unload();
		mFontManager.unloadFont(this);
	}

	public boolean isLoaded() { return mLoaded; }
	public float getLineHeight() { return mLineHeight; }
	public ITexture getTexture() { return mTexture; }
}
