// Stand-in for AndEngine's ScaleModifier: scale from -> to (each axis) over the duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends EntityModifier {
	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
		this(pDuration, pFromScale, pToScale, pFromScale, pToScale, null);
	}

	public ScaleModifier(float pDuration, float pFromScale, float pToScale, IEntityModifierListener pListener) {
		this(pDuration, pFromScale, pToScale, pFromScale, pToScale, pListener);
	}

	public ScaleModifier(float pDuration, float pFromScaleX, float pToScaleX, float pFromScaleY, float pToScaleY) {
		this(pDuration, pFromScaleX, pToScaleX, pFromScaleY, pToScaleY, null);
	}

	public ScaleModifier(float pDuration, float pFromScaleX, float pToScaleX, float pFromScaleY, float pToScaleY, IEntityModifierListener pListener) {
		super(pDuration, pFromScaleX, pToScaleX, pFromScaleY, pToScaleY, null, pListener);
	}

	@Override
	protected void onSetValues(IEntity pItem, float pScaleX, float pScaleY) {
		pItem.setScaleX(pScaleX);
		pItem.setScaleY(pScaleY);
	}
}
