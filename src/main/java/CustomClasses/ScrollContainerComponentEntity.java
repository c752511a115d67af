/*
 * Wraps a background sprite and a foreground sprite as one scroll-list item, with the foreground
 * nested inside the background.
 */
package CustomClasses;

import android.opengl.GLES20;

public class ScrollContainerComponentEntity extends CustomEntity
{
    public CustomSprite mComponentBackground;
    public CustomSprite mComponentForeground;

    public ScrollContainerComponentEntity(CustomSprite pComponentBackground, CustomSprite pComponentForeground)
    {
        this.mComponentBackground = pComponentBackground;
        this.mComponentForeground = pComponentForeground;

        // Standard alpha blending lets transparent texture areas show what lies beneath.
        mComponentBackground.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        mComponentForeground.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        mComponentBackground.setCullingEnabled(true);
        mComponentForeground.setCullingEnabled(true);

        // Because of this nesting, moving or detaching the background carries the foreground with
        // it.
        mComponentBackground.attachChild(mComponentForeground);
        attachChild(mComponentBackground);
    }
}
