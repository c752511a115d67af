/*
 * A plain Entity that can carry a CustomItemData tag and detaches all of its children when it is
 * itself detached.
 */
package CustomClasses;

import org.andengine.entity.Entity;

public class CustomEntity extends Entity
{

    CustomItemData itemData;

    public CustomEntity(){}

    public CustomEntity(float x, float y) {
        super(x, y);
    }

    /**
     * Leaves the position at Entity's default.
     */
    public CustomEntity(CustomItemData pCustomItemData) {
        this.itemData = pCustomItemData;
    }

    public CustomItemData getItemData() {
        return itemData;
    }
    public void setItemData(CustomItemData itemData) {
        this.itemData = itemData;
    }

    @Override
    public void onAttached() {
        super.onAttached();
    }

    @Override
    public void onDetached()
    {
        // Children are removed first, then Entity's own detach handling runs.
        detachChildren();
        super.onDetached();
    }

}
