/*
 * Holds the state shared by the renderers: view size, the view, projection and MVP matrices that
 * subclasses fill, the last head pose and an optional UI manager. Subclasses compute the matrices
 * and record the head pose through setHeadPose. They then call drawUI, which passes those matrices
 * and the pose to the UI manager each frame.
 */
package com.alibaba.ais.vrplayer.impl.render;

import com.alibaba.ais.vrplayer.interf.IGLRender;
import com.alibaba.ais.vrplayer.interf.RootGeometry;
import com.alibaba.ais.vrplayer.interf.VRGLSurfaceView;
import com.alibaba.ais.vrplayer.ui.UIManager;
import com.alibaba.ais.vrplayer.util.HeadTracker;

public abstract class BaseRender implements IGLRender {

    private static final String TAG = BaseRender.class.getSimpleName();
    protected int viewWidth, viewHeight;
    protected UIManager uiManager = null;
    protected HeadTracker headTracker = null;
    protected float[] mvpMatrix = new float[16], projectionMatrix = new float[16],
            viewMatrix = new float[16];

    protected boolean distortionEnabled = false;
    protected VRGLSurfaceView glView;


    private float[] headMatrix = new float[16];
    private float[] eyePosition = new float[3];


    public BaseRender(HeadTracker headTracker) {
        this.headTracker = headTracker;

    }

    /**
     * When the tracker reports orientation 1 or 3, the size is forced to landscape. For example,
     * 1080x1920 becomes viewWidth 1920 and viewHeight 1080. Any other orientation keeps the size
     * as given.
     */
    public final void setViewSize(int width, int height) {

        if (headTracker.getScreenOrientation() != 1
                && headTracker.getScreenOrientation() != 3) {
            viewWidth = width;
            viewHeight = height;
        } else {
            viewWidth = (width >= height) ? width : height;
            viewHeight = (width < height) ? width : height;
        }
    }

    public final void setGeometry(RootGeometry geometry) {
        headTracker.updateFocus(mvpMatrix, geometry);
    }

    /**
     * Only the first manager set is kept, and later calls return early. glView must already be
     * set, because a surface callback is registered on its holder here.
     */
    public final void setUiManager(UIManager uiManager) {
        if (this.uiManager != null) {
            return;
        }
        this.uiManager = uiManager;
        glView.getHolder().addCallback(new RenderSurfaceCallback(this));
    }

    public final void setRotationEnabled(boolean enabled) {
        this.distortionEnabled = enabled;
    }

    /**
     * Copies the first 16 values of matrix, so later changes to the caller's array do not reach
     * drawUI.
     */
    protected final void setHeadPose(float[] matrix, float x, float y, float z) {
        System.arraycopy(matrix, 0, headMatrix, 0, 16);
        eyePosition[0] = x;
        eyePosition[1] = y;
        eyePosition[2] = z;

    }

    public final boolean isDistortionEnabled() {
        return distortionEnabled;
    }

    public final void drawUI() {
        if (uiManager != null)
            uiManager.onDrawFrame(projectionMatrix, viewMatrix, headMatrix, eyePosition[0],
                    eyePosition[1], eyePosition[2]);
    }

}
