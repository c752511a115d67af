/*
 * Wraps a list of CustomData and keeps the given list reference itself.
 */
package CustomClasses;

import java.util.ArrayList;

public class FileData
{
    ArrayList<CustomData> mFileDataContainer;
    public FileData(ArrayList<CustomData> pFileDataContainer){
        mFileDataContainer = pFileDataContainer;
    }

}
