// Stand-in for AndEngine's LoopEntityModifier: repeats its modifier for ever (resetting it each round).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
	private final IEntityModifier mModifier;

	public LoopEntityModifier(IEntityModifier pModifier) {
		super(Float.POSITIVE_INFINITY, null);
		mModifier = pModifier;
	}

	@Override
	protected float step(float pSecondsElapsed, IEntity pItem) {
		float left = pSecondsElapsed;
		while (true) {
			float used = mModifier.onUpdate(left, pItem);
			left -= used;
			if (!mModifier.isFinished()) break;
			mModifier.reset();
			if (used <= 0 || left <= 0) break;
		}
		mSecondsElapsed += pSecondsElapsed;
		return pSecondsElapsed;
	}

	@Override
	protected boolean isDone() { return false; }

	@Override
	public void reset() {
		super.reset();
		mModifier.reset();
	}
}
