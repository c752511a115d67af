/*
 * A lazily created singleton that holds the application controller and the gameplay activity's
 * vertex buffer object manager for shared use.
 */
package CustomClasses;

import com.quararel.magicshop.ApplicationController;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class PoolManager
{

    public static PoolManager mPoolManager;
    public ApplicationController mainController;
    public VertexBufferObjectManager vertexBufferObjectManager;

    private PoolManager() {
        mainController = ApplicationController.getInstance();
        this.vertexBufferObjectManager = mainController.getActivityGameplay().getVertexBufferObjectManager();
    }
    public static PoolManager getInstance()
    {
        // The first call must come after the gameplay activity exists, because the constructor
        // reads its manager.
        if(mPoolManager == null)
            mPoolManager = new PoolManager();
        return mPoolManager;
    }

}
