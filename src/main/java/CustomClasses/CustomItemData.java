/*
 * A pair of ints that tags a scene object with a type and an id.
 */
package CustomClasses;

public class CustomItemData
{
    public int mId;
    public int mType;
    public CustomItemData(int pType, int pId)
    {
        mId = pId;
        mType = pType;
    }
}
