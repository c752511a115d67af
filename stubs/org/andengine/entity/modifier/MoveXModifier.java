// Stand-in for AndEngine's MoveXModifier: x from -> to over the duration, eased.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveXModifier extends EntityModifier {
	public MoveXModifier(float pDuration, float pFromX, float pToX, IEaseFunction pEaseFunction) {
		super(pDuration, pFromX, pToX, 0, 0, pEaseFunction, null);
	}

	@Override
	protected void onSetValues(IEntity pItem, float pX, float pUnused) { pItem.setX(pX); }
}
