// Stand-in for AndEngine's Entity: scene-graph node with transform, alpha, visibility, update handlers and modifiers; nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

public class Entity implements IEntity, ITouchArea {
	protected float mX, mY, mWidth, mHeight;
	private float mRotation, mRotationCenterX, mRotationCenterY;
	private float mScaleX = 1, mScaleY = 1, mScaleCenterX, mScaleCenterY;
	private float mAlpha = 1;
	private boolean mVisible = true;
	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<>();

	public Entity() {
	}

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public void setX(float pX) { mX = pX; }
	public void setY(float pY) { mY = pY; }
	public void setPosition(float pX, float pY) { mX = pX; mY = pY; }
	public void setRotation(float pRotation) { mRotation = pRotation; }
	public void setRotationCenter(float pX, float pY) { mRotationCenterX = pX; mRotationCenterY = pY; }
	public float getScaleX() { return mScaleX; }
	public float getScaleY() { return mScaleY; }
	public void setScale(float pScale) { mScaleX = mScaleY = pScale; }
	public void setScaleX(float pScaleX) { mScaleX = pScaleX; }
	public void setScaleY(float pScaleY) { mScaleY = pScaleY; }
	public void setScaleCenter(float pX, float pY) { mScaleCenterX = pX; mScaleCenterY = pY; }
	public void setAlpha(float pAlpha) { mAlpha = pAlpha; }
	/**
	 * Colour is dropped in this stub, unlike AndEngine, which stores it, so the four-argument form
	 * keeps only the alpha.
	 */
	public void setColor(float pRed, float pGreen, float pBlue) { }
	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) { setColor(pRed, pGreen, pBlue); mAlpha = pAlpha; }
	public boolean isVisible() { return mVisible; }
	public void setVisible(boolean pVisible) { mVisible = pVisible; }
	/**
	 * Culling and blend settings are ignored here, while AndEngine stores them for drawing.
	 */
	public void setCullingEnabled(boolean pCullingEnabled) { }
	public void setBlendFunction(int pSource, int pDestination) { }

	public IEntity getParent() { return mParent; }
	public void setParent(IEntity pEntity) { mParent = pEntity; }
	public boolean hasParent() { return mParent != null; }
	public int getChildCount() { return mChildren.size(); }
	public IEntity getChildByIndex(int pIndex) { return mChildren.get(pIndex); }

	public void attachChild(IEntity pEntity) {
		if (pEntity.hasParent()) throw new IllegalStateException("pEntity already has a parent!");
		mChildren.add(pEntity);
		pEntity.setParent(this);
		pEntity.onAttached();
	}

	public boolean detachChild(IEntity pEntity) {
		if (!mChildren.remove(pEntity)) return false;
		pEntity.setParent(null);
		pEntity.onDetached();
		return true;
	}

	public boolean detachSelf() { return mParent != null && mParent.detachChild(this); }

	public void detachChildren() {
		for (IEntity child : new ArrayList<>(mChildren)) detachChild(child);
	}

	public void onAttached() { }
	public void onDetached() { }

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) { return mUpdateHandlers.remove(pUpdateHandler); }
	public void registerEntityModifier(IEntityModifier pEntityModifier) { mEntityModifiers.add(pEntityModifier); }
	public void clearEntityModifiers() { mEntityModifiers.clear(); }

	public void onUpdate(float pSecondsElapsed) { onManagedUpdate(pSecondsElapsed); }

	// Snapshots: callbacks may (un)register handlers and modifiers or detach children mid-frame.
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (!mUpdateHandlers.isEmpty()) {
			for (IUpdateHandler h : new ArrayList<>(mUpdateHandlers)) if (mUpdateHandlers.contains(h)) h.onUpdate(pSecondsElapsed);
		}
		if (!mEntityModifiers.isEmpty()) {
			for (IEntityModifier m : new ArrayList<>(mEntityModifiers)) {
				if (!mEntityModifiers.contains(m)) continue;
				m.onUpdate(pSecondsElapsed, this);
				if (m.isFinished()) mEntityModifiers.remove(m);
			}
		}
		if (!mChildren.isEmpty()) {
			for (IEntity c : new ArrayList<>(mChildren)) if (c.getParent() == this) c.onUpdate(pSecondsElapsed);
		}
	}

	// Scene to local: undo the parents, the position, the rotation about its centre and the scale about its centre.
	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		float[] p = mParent == null ? new float[] { pX, pY } : mParent.convertSceneToLocalCoordinates(pX, pY);
		float x = p[0] - mX, y = p[1] - mY;
		if (mRotation != 0) {
			double r = Math.toRadians(mRotation);
			float c = (float) Math.cos(r), s = (float) Math.sin(r), dx = x - mRotationCenterX, dy = y - mRotationCenterY;
			x = mRotationCenterX + dx * c + dy * s;
			y = mRotationCenterY - dx * s + dy * c;
		}
		p[0] = mScaleCenterX + (x - mScaleCenterX) / mScaleX;
		p[1] = mScaleCenterY + (y - mScaleCenterY) / mScaleY;
		return p;
	}

	@Override
	public boolean contains(float pX, float pY) {
		if (mWidth <= 0 || mHeight <= 0) return false;
		float[] p = convertSceneToLocalCoordinates(pX, pY);
		return p[0] >= 0 && p[0] < mWidth && p[1] >= 0 && p[1] < mHeight;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
