package com.quararel.magicshop.utility;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;

/**
 * Shared looping animations for the menu buttons. Each call builds a new modifier, since one
 * modifier instance can drive only one entity.
 */
public class Utility {
	private static Utility mUtility;

	public static Utility getInstance() {
		if (mUtility == null)
			mUtility = new Utility();
		return mUtility;
	}

	/** A looping pulse: the scale grows to 1.1 and back to 1 every second. */
	public IEntityModifier zoomInOutModifier() {
		// Two 0.5-second halves make a one-second cycle; with no count the loop runs until
		// removed.
		return new LoopEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(0.5f, 1f, 1.1f), new ScaleModifier(0.5f, 1.1f, 1f)));
	}

	/** A looping back-and-forth turn of 10 degrees each way. */
	public IEntityModifier rotateModifier() {
		// 0.5 + 1 + 0.5 seconds: 0 to 10, over to -10, back to 0 every 2 seconds.
		return new LoopEntityModifier(new SequenceEntityModifier(
				new RotationModifier(0.5f, 0f, 10f), new RotationModifier(1f, 10f, -10f),
				new RotationModifier(0.5f, -10f, 0f)));
	}
}
