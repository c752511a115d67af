// Stand-in for AndEngine's Shape: an entity with a size; scale and rotation centres start at its middle.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;

public abstract class Shape extends Entity {
	public Shape(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
		setScaleCenter(pWidth / 2, pHeight / 2);
		setRotationCenter(pWidth / 2, pHeight / 2);
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public void setSize(float pWidth, float pHeight) { mWidth = pWidth; mHeight = pHeight; }
	public float getWidthScaled() { return mWidth * getScaleX(); }
	public float getHeightScaled() { return mHeight * getScaleY(); }
}
