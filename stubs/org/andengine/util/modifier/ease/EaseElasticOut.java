// Stand-in for AndEngine's EaseElasticOut: overshoots the target and settles on it.
package org.andengine.util.modifier.ease;

public class EaseElasticOut implements IEaseFunction {
	private static EaseElasticOut INSTANCE;

	public static EaseElasticOut getInstance() {
		if (INSTANCE == null) INSTANCE = new EaseElasticOut();
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float p = pSecondsElapsed / pDuration;
		if (p <= 0) return 0;
		if (p >= 1) return 1;
		return (float) (Math.pow(2, -10 * p) * Math.sin((p - 0.075) * 2 * Math.PI / 0.3) + 1);
	}
}
