/*
 * Builds a scrollable strip: an invisible touch rectangle sized from the padding lists, with each
 * item placed inside it at evenly stepped offsets. Touches on the rectangle go to a
 * SurfaceScrollDetector. Its listener moves this whole entity along one axis, but only while both
 * ends of the strip stay past the visible limits. touchUp records whether a drag is in progress.
 */
package CustomClasses;

import android.util.Log;

import com.quararel.magicshop.AppConsts;
import com.quararel.magicshop.ApplicationController;

import java.util.ArrayList;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;

public class ScrollContainerEntity extends CustomEntity
{
    String TAG = "ScrollContainerEntity";
    public Rectangle scrollBox;
    private ApplicationController appController;
    float scrollBoxWidth, scrollBoxHeight;
    boolean isScrollVertical;
    float y;
    private float mCurrentX = 0;
    private int mHashMapId;

    public ClickDetector mClickDetector;
    public SurfaceScrollDetector mScrollDetector;

    public ScrollContainerEntity(final ApplicationController pAppController, final CustomScene pCurrentScene, ArrayList<ScrollContainerComponentEntity> pListObjects, ArrayList<Float> pListPaddingSpaceX, ArrayList<Float> pListPaddingSpaceY, boolean pIsScrollVertical)
    {
        appController = pAppController;
        isScrollVertical = pIsScrollVertical;

        scrollBoxWidth = scrollBoxHeight = 0;

        //DETERMINE THE WIDTH OF SCROLL CONTAINER
        scrollBoxWidth = pListPaddingSpaceX.get(1) * 1.1f;//get(1) -> get Object Width
        for (int i = 0; i < pListPaddingSpaceX.size(); i++)
        {
            scrollBoxWidth += pListPaddingSpaceX.get(i);
        }

        //DETERMINE THE HEIGHT OF SCROLL CONTAINER

        //get(0) -> get Object Height
        scrollBoxHeight = pListPaddingSpaceY.get(0) * 2.21f;

        // The size and the 250 offset pass through appController's getX and getY. The rectangle is
        // registered as a scene touch area only while it is attached.
        scrollBox = new Rectangle(0, appController.getY(250), appController.getX(scrollBoxWidth), appController.getY(scrollBoxHeight), appController.getActivityGameplay().getVertexBufferObjectManager())
        {
            @Override
            public void onAttached()
            {
                pCurrentScene.registerTouchArea(this);
            }
            @Override
            public void onDetached()
            {
                pCurrentScene.unregisterTouchArea(this);
            }
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
            {
                Log.i(TAG, "ScrollBox Touched");
                // The detector is read at touch time, after the constructor has set it; returning
                // true marks the touch as handled.
                mScrollDetector.onTouchEvent(pSceneTouchEvent);

                return true;
            }
        };

        // The listener fields are instance initializers, which run before this constructor body,
        // so they are already set here.
        mScrollDetector = new SurfaceScrollDetector(iScrollDetectorListener);
        mClickDetector = new ClickDetector(iClickDetectorListener);

        // Alpha 0 hides the rectangle while it still receives touches.
        scrollBox.setColor(0, 1, 0, 0);//SET TRANSPARENT COLOR
        attachChild(scrollBox);

        //ATTACH ALL OBJECTS WITHIN THE CONTAINER
        for(int i=0; i<pListObjects.size(); i++)
        {
            scrollBox.attachChild(pListObjects.get(i));

            if(isScrollVertical)
            {

                // Item i sits at entry 0 plus i times entry i: with Y = [10, 60, 60], item 2 is at
                // 10 + 120 = 130. Both padding lists must be at least as long as the object list.
                pListObjects.get(i).setPosition(appController.getX(15), appController.getY(pListPaddingSpaceY.get(0) + pListPaddingSpaceY.get(i) * i));
            }
            else
            {
                // The same stepping, along x, using the X list.
                pListObjects.get(i).setPosition(appController.getX(pListPaddingSpaceX.get(0) + (pListPaddingSpaceX.get(i) * i)), appController.getY(12));
            }
        }
    }

    public boolean touchUp = true;
    ScrollDetector.IScrollDetectorListener iScrollDetectorListener = new ScrollDetector.IScrollDetectorListener()
    {

        @Override
        public void onScrollStarted(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY)
        {
            // Cleared while a drag runs, and set again when the scroll finishes.
            touchUp = false;
        }

        @Override
        public void onScroll(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY)
        {
            if(isScrollVertical)
            {
                // A step is applied only if the new y is at most getY(0) and the new y plus the
                // strip height is at least GAME_HEIGHT minus getY(130). Otherwise the whole step
                // is dropped, not clamped.
                if(!(getY() + pDistanceY > appController.getY(0))
                        && (!((getY() + pDistanceY + scrollBox.getHeight()) < (AppConsts.GAME_HEIGHT - appController.getY(130)))))
                {
                    setPosition(getX(), getY()+ pDistanceY);
                    // Accumulates the opposite of each applied step, on either axis.
                    mCurrentX -= pDistanceY;
                }
            }
            else
            {
                // The new x must be at most 0 and the right edge at least GAME_WIDTH. From x 0, a
                // step of -30 with width 1000 and a game width of 800 moves the strip, since 970
                // is not below 800.
                if(!(getX() + pDistanceX > 0)
                        && (!((getX() + pDistanceX + scrollBox.getWidth()) < AppConsts.GAME_WIDTH)))
                {
                    setPosition(getX()+ pDistanceX, getY());
                    mCurrentX -= pDistanceX;
                }
            }
        }

        @Override
        public void onScrollFinished(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY)
        {
            touchUp = true;
        }
    };

    ClickDetector.IClickDetectorListener iClickDetectorListener = new ClickDetector.IClickDetectorListener()
    {
        @Override
        public void onClick(ClickDetector pClickDetector, int pPointerID, float pSceneX, float pSceneY)
        {
            Log.i(TAG, "CatA Touched");
        }
    };
}
