/*
 * An abstract scene; each subclass must supply back-key handling and four layer setup steps.
 */
package CustomClasses;

import org.andengine.entity.scene.Scene;

public abstract class CustomScene extends Scene
{
   public abstract void onBackPressed();
   public abstract void initializeLayers();
   public abstract void populateLayers();
   public abstract void attachLayers();
   public abstract void initializeLayersComponents();
}
