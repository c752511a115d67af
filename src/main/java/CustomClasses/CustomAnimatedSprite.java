/*
 * An animated sprite whose size and position are given in a fixed design space and mapped to the
 * real screen, with an optional CustomItemData tag. Each constructor lets AnimatedSprite build
 * itself, then replaces its size and position with values converted by getMWidth and getMHeight.
 * Callers therefore always pass design-space numbers. The scale helpers use the same conversion to
 * choose scale factors relative to the current scaled size.
 */
package CustomClasses;

import com.quararel.magicshop.AppConsts;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class CustomAnimatedSprite extends AnimatedSprite
{
    /**
     * Optional tag; stays null until setItemData is called.
     */
    CustomItemData itemData;

    public CustomAnimatedSprite(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
        setMultiResWH(pWidth, pHeight);
        setPosition(
                getMWidth(pX),
                getMHeight(pY)
        );
    }

    public CustomAnimatedSprite(float pX, float pY, ITiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        // getWidth here is the texture region's own size, which is treated as design units and
        // converted.
        setMultiResWH(getWidth(), getHeight());
        setPosition(
                getMWidth(pX),
                getMHeight(pY)
        );
    }

    public CustomItemData getItemData() {
        return itemData;
    }

    public void setItemData(CustomItemData itemData) {
        this.itemData = itemData;
    }

    public float getMWidth(float pWidth)
    {
        // Same result as pWidth * SCREEN_WIDTH / STANDARD_WIDTH: with a standard width of 800 and
        // a screen width of 1600, an input of 200 gives 25, then 400.
        float widthRatio = (100 * pWidth)/ AppConsts.STANDARD_WIDTH;
        return (widthRatio/100) * Camera.SCREEN_WIDTH;
    }
    public float getMHeight(float pHeight)
    {
        float heightRatio = (100 * pHeight)/ AppConsts.STANDARD_HEIGHT;
        return (heightRatio/100) * Camera.SCREEN_HEIGHT;
    }

    public void setScaleW(float pWidth)
    {
        setScaleX(getMWidth(pWidth)/ getWidthScaled());
    }
    public void setScaleH(float pHeight)
    {
        setScaleY(getMHeight(pHeight)/ getHeightScaled());
    }
    public void setMultiResWH(float pWidth, float pHeight)
    {
        setSize(getMWidth(pWidth), getMHeight(pHeight));
    }
    public void setScaleWH(float pWidth, float pHeight)
    {
        // Scaling about the local origin keeps that corner fixed while the size changes.
        setScaleCenter(0f, 0f);
        setScaleX(getMWidth(pWidth)/ getWidthScaled());
        setScaleY(getMHeight(pHeight)/ getHeightScaled());
    }
}
