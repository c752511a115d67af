// Stand-in for AndEngine's MoveXModifier: x from -> to over the duration, optionally eased.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveXModifier extends EntityModifier {
	public MoveXModifier(float pDuration, float pFromX, float pToX) {
		this(pDuration, pFromX, pToX, null, null);
	}

	public MoveXModifier(float pDuration, float pFromX, float pToX, IEaseFunction pEaseFunction) {
		this(pDuration, pFromX, pToX, pEaseFunction, null);
	}

	public MoveXModifier(float pDuration, float pFromX, float pToX, IEntityModifierListener pListener) {
		this(pDuration, pFromX, pToX, null, pListener);
	}

	public MoveXModifier(float pDuration, float pFromX, float pToX, IEaseFunction pEaseFunction, IEntityModifierListener pListener) {
		super(pDuration, pFromX, pToX, 0, 0, pEaseFunction, pListener);
	}

	@Override
	protected void onSetValues(IEntity pItem, float pX, float pUnused) { pItem.setX(pX); }
}
