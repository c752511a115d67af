// Stand-in for AndEngine's ParallelEntityModifier: runs its modifiers together; done when all are.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;

	public ParallelEntityModifier(IEntityModifier... pModifiers) {
		super(max(pModifiers), null);
		mModifiers = pModifiers;
	}

	private static float max(IEntityModifier[] pModifiers) {
		float d = 0;
		for (IEntityModifier m : pModifiers) d = Math.max(d, m.getDuration());
		return d;
	}

	@Override
	protected float step(float pSecondsElapsed, IEntity pItem) {
		float used = 0;
		for (IEntityModifier m : mModifiers) if (!m.isFinished()) used = Math.max(used, m.onUpdate(pSecondsElapsed, pItem));
		if (!isDone()) used = pSecondsElapsed;
		mSecondsElapsed += used;
		return used;
	}

	@Override
	protected boolean isDone() {
		for (IEntityModifier m : mModifiers) if (!m.isFinished()) return false;
		return true;
	}

	@Override
	public void reset() {
		super.reset();
		for (IEntityModifier m : mModifiers) m.reset();
	}
}
