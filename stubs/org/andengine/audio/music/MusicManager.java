// Stand-in for AndEngine's MusicManager: nothing to manage without an audio device.
package org.andengine.audio.music;

public class MusicManager {
	public MusicManager() {
	}
}
