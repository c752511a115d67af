// Stand-in for AndEngine's IModifier: a change of an item over time.
package org.andengine.util.modifier;

public interface IModifier<T> {
	float onUpdate(float pSecondsElapsed, T pItem);
	void reset();
	boolean isFinished();
	float getDuration();

	interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> pModifier, T pItem);
		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
