/*
 * A sprite that is sized and placed in design-space units mapped to the real screen. It carries an
 * optional CustomItemData tag and drops its children when detached. Each constructor builds the
 * Sprite, then replaces its size and position with converted values. The scale helpers convert a
 * target size and divide it by the current scaled size.
 */
package CustomClasses;

import com.quararel.magicshop.AppConsts;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class CustomSprite extends Sprite
{
    CustomItemData itemData;

    public CustomSprite(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
        setMultiResWH(pWidth, pHeight);
        setPosition(
                getMWidth(pX),
                getMHeight(pY)
        );
    }

    public CustomSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        setMultiResWH(getWidth(), getHeight());
        setPosition(getMWidth(pX), getMHeight(pY));
    }

    public CustomSprite(float pX, float pY, ITextureRegion pTextureRegion, float widthPercent, float heightPercent, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        // The two factors multiply the region's own size before conversion, so 0.5 halves it: a
        // 100-wide region with widthPercent 0.5 becomes 50 design units.
        setMultiResWH(getWidth()*widthPercent, getHeight()*heightPercent);
        setPosition(getMWidth(pX), getMHeight(pY));
    }

    public CustomItemData getItemData() {
        return itemData;
    }

    public void setItemData(CustomItemData itemData) {
        this.itemData = itemData;
    }

    @Override
    public void onDetached()
    {
        // Children are detached first, then Entity's own detach handling runs.
        detachChildren();
        super.onDetached();
    }

    public float getMWidth(float pWidth)
    {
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
        // Divides by the width as currently scaled, so any existing scale feeds into the new
        // factor.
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
    //Konversi End

}
