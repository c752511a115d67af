// Stand-in for AndEngine's Sound: no audio device; keeps the playing state.
package org.andengine.audio.sound;

public class Sound {
	private boolean mPlaying;

	Sound() {
	}

	public void play() { mPlaying = true; }
	public void stop() { mPlaying = false; }
	public boolean isPlaying() { return mPlaying; }
}
