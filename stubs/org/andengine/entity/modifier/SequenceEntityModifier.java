// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another, leftover time carried on.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mIndex;

	public SequenceEntityModifier(IEntityModifier... pModifiers) {
		super(sum(pModifiers), null);
		mModifiers = pModifiers;
	}

	private static float sum(IEntityModifier[] pModifiers) {
		float d = 0;
		for (IEntityModifier m : pModifiers) d += m.getDuration();
		return d;
	}

	@Override
	protected float step(float pSecondsElapsed, IEntity pItem) {
		float left = pSecondsElapsed;
		while (mIndex < mModifiers.length) {
			left -= mModifiers[mIndex].onUpdate(left, pItem);
			if (!mModifiers[mIndex].isFinished()) break;
			mIndex++;
		}
		mSecondsElapsed += pSecondsElapsed - left;
		return pSecondsElapsed - left;
	}

	@Override
	protected boolean isDone() { return mIndex >= mModifiers.length; }

	@Override
	public void reset() {
		super.reset();
		mIndex = 0;
		for (IEntityModifier m : mModifiers) m.reset();
	}
}
