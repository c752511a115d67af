// Stand-in for AndEngine's RatioResolutionPolicy (no surface is measured here).
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
	/**
	 * The ratios are ignored, unlike AndEngine, which uses them to fit the surface.
	 */
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
