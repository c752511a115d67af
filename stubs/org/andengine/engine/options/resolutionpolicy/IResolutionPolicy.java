// Stand-in for AndEngine's IResolutionPolicy (no surface is measured here).
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
