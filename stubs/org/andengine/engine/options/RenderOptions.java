// Stand-in for AndEngine's RenderOptions: kept settings only, nothing is rendered.
package org.andengine.engine.options;

public class RenderOptions {
	private boolean mDithering;

	public RenderOptions setDithering(boolean pDithering) { mDithering = pDithering; return this; }
	public boolean isDithering() { return mDithering; }
}
