// Stand-in for AndEngine's SoundManager: holds the Sounds created through it.
package org.andengine.audio.sound;

import java.util.ArrayList;
import java.util.List;

public class SoundManager {
	private final List<Sound> mSounds = new ArrayList<>();

	public SoundManager() {
	}

	public synchronized void add(final Sound pSound) {
		mSounds.add(pSound);
	}
}
