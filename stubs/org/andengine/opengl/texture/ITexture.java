// Stand-in for AndEngine's ITexture: a texture the TextureManager queues and marks as uploaded.
package org.andengine.opengl.texture;

public interface ITexture {
	void load();
	void unload();
	boolean isLoadedToHardware();
	int getWidth();
	int getHeight();
}
