// Stand-in for AndEngine's ScaleModifier: scale from -> to over the duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends EntityModifier {
	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
		this(pDuration, pFromScale, pToScale, null);
	}

	public ScaleModifier(float pDuration, float pFromScale, float pToScale, IEntityModifierListener pListener) {
		super(pDuration, pFromScale, pToScale, pFromScale, pToScale, null, pListener);
	}

	@Override
	protected void onSetValues(IEntity pItem, float pScaleX, float pScaleY) {
		pItem.setScaleX(pScaleX);
		pItem.setScaleY(pScaleY);
	}
}
