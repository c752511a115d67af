// Stand-in for AndEngine's RotationModifier: rotation (degrees) from -> to over the duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends EntityModifier {
	public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
		super(pDuration, pFromRotation, pToRotation, 0, 0, null, null);
	}

	@Override
	protected void onSetValues(IEntity pItem, float pRotation, float pUnused) { pItem.setRotation(pRotation); }
}
