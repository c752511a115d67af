/*
 * A Rectangle with an optional CustomItemData tag and the same design-to-screen conversion helpers
 * as the sprite classes. Unlike those classes, its constructor uses the given position and size
 * unchanged. Conversion happens only when setMultiResWH or a scale helper is called.
 */
package CustomClasses;

import com.quararel.magicshop.AppConsts;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class CustomRectangle extends Rectangle
{
    CustomItemData itemData;

    public CustomRectangle(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
    }

    public CustomItemData getItemData() {
        return itemData;
    }

    public void setItemData(CustomItemData itemData) {
        this.itemData = itemData;
    }

    //Konversi
    public float getMWidth(float pWidth)
    {
        // Equal to pWidth * SCREEN_WIDTH / STANDARD_WIDTH, so a design width of half
        // STANDARD_WIDTH maps to half the screen width.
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
        // Scale about the local origin so that corner stays put.
        setScaleCenter(0f, 0f);
        setScaleX(getMWidth(pWidth)/ getWidthScaled());
        setScaleY(getMHeight(pHeight)/ getHeightScaled());
    }
    //Konversi End

}
