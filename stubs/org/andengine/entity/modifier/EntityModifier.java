// Stand-in for AndEngine's EntityModifier: base of the entity modifiers; eases up to two values from/to over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier implements IEntityModifier {
	protected final float mDuration;
	protected float mSecondsElapsed;
	private boolean mStarted, mFinished;
	private final IEntityModifierListener mListener;
	private final float mFromA, mToA, mFromB, mToB;
	private final IEaseFunction mEaseFunction;

	protected EntityModifier(float pDuration, IEntityModifierListener pListener) {
		this(pDuration, 0, 0, 0, 0, null, pListener);
	}

	protected EntityModifier(float pDuration, float pFromA, float pToA, float pFromB, float pToB, IEaseFunction pEaseFunction, IEntityModifierListener pListener) {
		mDuration = pDuration;
		mFromA = pFromA;
		mToA = pToA;
		mFromB = pFromB;
		mToB = pToB;
		mEaseFunction = pEaseFunction == null ? IEaseFunction.DEFAULT : pEaseFunction;
		mListener = pListener;
	}

	@Override public float getDuration() { return mDuration; }
	@Override public boolean isFinished() { return mFinished; }

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mStarted = mFinished = false;
	}

	@Override
	public final float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) return 0;
		if (!mStarted) {
			mStarted = true;
			if (mListener != null) mListener.onModifierStarted(this, pItem);
		}
		float used = step(Math.max(0, pSecondsElapsed), pItem);
		if (!mFinished && isDone()) {
			mFinished = true;
			if (mListener != null) mListener.onModifierFinished(this, pItem);
		}
		return used;
	}

	protected boolean isDone() { return mSecondsElapsed >= mDuration; }

	// Uses at most the time left; returns the seconds used.
	protected float step(float pSecondsElapsed, IEntity pItem) {
		float left = mDuration - mSecondsElapsed, used = Math.min(pSecondsElapsed, left);
		mSecondsElapsed = used >= left ? mDuration : mSecondsElapsed + used;
		float p = mDuration <= 0 ? 1 : mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
		onSetValues(pItem, mFromA + (mToA - mFromA) * p, mFromB + (mToB - mFromB) * p);
		return used;
	}

	protected void onSetValues(IEntity pItem, float pValueA, float pValueB) {
	}
}
