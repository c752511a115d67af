// Stand-in for AndEngine's MusicManager: holds the Music created through it.
package org.andengine.audio.music;

import java.util.ArrayList;
import java.util.List;

public class MusicManager {
	private final List<Music> mMusics = new ArrayList<>();

	public MusicManager() {
	}

	public synchronized void add(final Music pMusic) {
		mMusics.add(pMusic);
	}
}
