// Stand-in for AndEngine's SurfaceScrollDetector: a ScrollDetector on touch coordinates that do not move with the scrolled entity.
package org.andengine.input.touch.detector;

/**
 * Uses scene coordinates here; AndEngine's uses surface coordinates.
 */
public class SurfaceScrollDetector extends ScrollDetector {
	public SurfaceScrollDetector(IScrollDetectorListener pListener) {
		super(pListener);
	}
}
