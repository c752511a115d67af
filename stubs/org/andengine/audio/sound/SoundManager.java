// Stand-in for AndEngine's SoundManager: nothing to manage without an audio device.
package org.andengine.audio.sound;

public class SoundManager {
	public SoundManager() {
	}
}
