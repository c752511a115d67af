// Stand-in for AndEngine's TimerHandler: fires its callback after the given seconds of frames.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private float mTimerSeconds, mTimerSecondsElapsed;
	private boolean mAutoReset, mCallbackTriggered;
	private final ITimerCallback mTimerCallback;

	public TimerHandler(float pTimerSeconds, ITimerCallback pTimerCallback) {
		this(pTimerSeconds, false, pTimerCallback);
	}

	public TimerHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pTimerCallback) {
		if (pTimerSeconds <= 0) throw new IllegalArgumentException("pTimerSeconds must be > 0");
		mTimerSeconds = pTimerSeconds;
		mAutoReset = pAutoReset;
		mTimerCallback = pTimerCallback;
	}

	public boolean isAutoReset() { return mAutoReset; }
	public void setAutoReset(boolean pAutoReset) { mAutoReset = pAutoReset; }
	public float getTimerSeconds() { return mTimerSeconds; }
	public void setTimerSeconds(float pTimerSeconds) { mTimerSeconds = pTimerSeconds; }
	public float getTimerSecondsElapsed() { return mTimerSecondsElapsed; }
	public boolean isTimerCallbackTriggered() { return mCallbackTriggered; }

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mAutoReset) {
			mTimerSecondsElapsed += pSecondsElapsed;
			while (mAutoReset && mTimerSecondsElapsed >= mTimerSeconds) {
				mTimerSecondsElapsed -= mTimerSeconds;
				mTimerCallback.onTimePassed(this);
			}
		} else if (!mCallbackTriggered) {
			mTimerSecondsElapsed += pSecondsElapsed;
			if (mTimerSecondsElapsed >= mTimerSeconds) {
				mCallbackTriggered = true;
				mTimerCallback.onTimePassed(this);
			}
		}
	}

	@Override
	public void reset() {
		mCallbackTriggered = false;
		mTimerSecondsElapsed = 0;
	}
}
