// Stand-in for the TexturePacker extension's TexturePackParseException: a pack that cannot be read or parsed.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception;

public class TexturePackParseException extends Exception {
	private static final long serialVersionUID = 1L;

	public TexturePackParseException(final Throwable pCause) {
		super(pCause);
	}
}
