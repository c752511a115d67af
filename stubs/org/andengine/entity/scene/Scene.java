// Stand-in for AndEngine's Scene: root entity with touch areas hit-tested last registered first.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<>();

	public void registerTouchArea(ITouchArea pTouchArea) { mTouchAreas.add(pTouchArea); }
	public boolean unregisterTouchArea(ITouchArea pTouchArea) { return mTouchAreas.remove(pTouchArea); }

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		ArrayList<ITouchArea> areas = new ArrayList<>(mTouchAreas);
		for (int i = areas.size() - 1; i >= 0; i--) {
			ITouchArea area = areas.get(i);
			if (!mTouchAreas.contains(area) || !area.contains(x, y)) continue;
			float[] local = area.convertSceneToLocalCoordinates(x, y);
			if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1])) return true;
		}
		return false;
	}
}
