// Stand-in for AndEngine's AudioOptions: there is no sound device, so the settings are not kept.
package org.andengine.engine.options;

public class AudioOptions {
	/**
	 * The flag is dropped, unlike AndEngine, which keeps it for the engine to read.
	 */
	public AudioOptions setNeedsMusic(boolean pNeedsMusic) { return this; }
	public AudioOptions setNeedsSound(boolean pNeedsSound) { return this; }
}
