// Stand-in for AndEngine's IEntity: a node of the scene graph.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
	float getX();
	float getY();
	void setX(float pX);
	void setY(float pY);
	void setPosition(float pX, float pY);
	void setRotation(float pRotation);
	void setRotationCenter(float pRotationCenterX, float pRotationCenterY);
	float getScaleX();
	float getScaleY();
	void setScale(float pScale);
	void setScaleX(float pScaleX);
	void setScaleY(float pScaleY);
	void setScaleCenter(float pScaleCenterX, float pScaleCenterY);
	void setAlpha(float pAlpha);
	void setColor(float pRed, float pGreen, float pBlue);
	void setColor(float pRed, float pGreen, float pBlue, float pAlpha);
	boolean isVisible();
	void setVisible(boolean pVisible);
	void setCullingEnabled(boolean pCullingEnabled);
	void setBlendFunction(int pBlendFunctionSource, int pBlendFunctionDestination);

	IEntity getParent();
	void setParent(IEntity pEntity);
	boolean hasParent();
	int getChildCount();
	IEntity getChildByIndex(int pIndex);
	void attachChild(IEntity pEntity);
	boolean detachChild(IEntity pEntity);
	boolean detachSelf();
	void detachChildren();
	void onAttached();
	void onDetached();

	void registerUpdateHandler(IUpdateHandler pUpdateHandler);
	boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler);
	void registerEntityModifier(IEntityModifier pEntityModifier);
	void clearEntityModifiers();
	void onUpdate(float pSecondsElapsed);

	float[] convertSceneToLocalCoordinates(float pX, float pY);
}
