// Stand-in for AndEngine's Text: keeps its string (at most the characters it was made for); size estimated from the font's line height.
package org.andengine.entity.text;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Shape {
	private final Font mFont;
	private final int mCharactersMaximum;
	private CharSequence mText = "";

	public Text(float pX, float pY, Font pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	public Text(float pX, float pY, Font pFont, CharSequence pText, int pCharactersMaximum, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		mCharactersMaximum = pCharactersMaximum;
		setText(pText);
		setScaleCenter(mWidth / 2, mHeight / 2);
		setRotationCenter(mWidth / 2, mHeight / 2);
	}

	public CharSequence getText() { return mText; }

	public void setText(CharSequence pText) {
		// Overlong text throws IllegalArgumentException here, where AndEngine throws its
		// OutOfCharactersException.
		if (pText.length() > mCharactersMaximum) throw new IllegalArgumentException("Text '" + pText + "' is longer than the " + mCharactersMaximum + " characters this Text was made for");
		mText = pText;
		String[] lines = pText.toString().split("\n", -1);
		int longest = 0;
		for (String line : lines) longest = Math.max(longest, line.length());
		float lineHeight = mFont.getLineHeight();
		// Width is guessed as half the line height per character of the longest line; AndEngine
		// measures the font's glyphs.
		setSize(longest * lineHeight / 2, pText.length() == 0 ? 0 : lines.length * lineHeight);
	}
}
