// Stand-in for AndEngine's RenderOptions: nothing is rendered, so the settings are not kept.
package org.andengine.engine.options;

public class RenderOptions {
	/**
	 * The flag is dropped, unlike AndEngine, which keeps it for rendering.
	 */
	public RenderOptions setDithering(boolean pDithering) { return this; }
}
