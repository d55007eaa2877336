/*
 * Extends the base renderer with the per-frame pipeline for a textured geometry. updateMatrices
 * builds the view, projection and MVP matrices from the geometry's size and the head tracker. Then
 * drawMono, drawLeftEye with drawRightEye, or drawQuad fills the viewport. With distortion on,
 * each eye is drawn into its own mesh framebuffer, and that mesh then draws it warped onto the
 * screen. Subclasses must set geometry, animation, quad, aspectRatio and the meshes before any
 * drawing call.
 */
package com.alibaba.ais.vrplayer.impl.render;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.alibaba.ais.vrplayer.impl.base.Animation;
import com.alibaba.ais.vrplayer.impl.base.Quad;
import com.alibaba.ais.vrplayer.impl.distortion.Distortion;
import com.alibaba.ais.vrplayer.impl.distortion.DistortionMesh;
import com.alibaba.ais.vrplayer.interf.RootGeometry;
import com.alibaba.ais.vrplayer.util.HeadTracker;

public abstract class PanoBaseRender extends BaseRender {
    private static final String TAG3 = PanoBaseRender.class.getSimpleName();

    // Geometry.
    protected RootGeometry geometry;
    protected Animation animation;
    protected Quad quad;

    /**
     * The tangent of 45 degrees is about 1, so the near plane in updateMatrices comes to
     * aspectRatio times the geometry height.
     */
    protected static final float halfFovTan = (float) Math.tan(Math.toRadians(45.0f));

    protected float[] modelMatrix = new float[16];
    protected float[] sceneMatrix = new float[16];
    protected final float[] projModelMatrix = new float[16];
    protected final float[] headRotation = new float[16];
    protected boolean splitScreen = false;

    protected float savedScale;
    protected boolean fovAdjusted = false;
    protected float aspectRatio;

    protected int imageMode;
    protected int slices;
    protected float viewDistanceFactor = 0.8f;
    protected Distortion distortion;
    protected DistortionMesh[] distortionMeshes = new DistortionMesh[2];


    public PanoBaseRender(HeadTracker headTracker) {
        super(headTracker);
    }

    /**
     * Advances the animation for the given eye and passes its state to the geometry. Only state 1
     * passes the animation flags; every other state passes null. The geometry then receives the
     * current MVP and scene matrices, even when there is no animation.
     */
    private void updateScene(boolean left) {

        if (animation != null) {
            animation.update(left);
            int state = animation.getState();
            if (state == 1) {
                geometry.onFocusChanged(state, animation.getProgress(), animation.getFraction(),
                        animation.getFlags());
            } else {
                geometry.onFocusChanged(state, animation.getProgress(), animation.getFraction(),
                        null);
            }
        }
        geometry.setViewMatrices(mvpMatrix, sceneMatrix);
    }

    /**
     * The offset is proportional to the geometry height: height 2 with scale 0.75 gives offset
     * 1.5.
     */
    public void setScale(float newScale) {
        geometry.setOffset(geometry.getHeight() * newScale);
    }

    public final void drawQuad(Quad quad) {
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        GLES20.glScissor(0, 0, viewWidth, viewHeight);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        quad.draw(mvpMatrix);
    }

    public final void setSplitMode(boolean enabled) {
        this.splitScreen = enabled;
    }

    /**
     * Draws into the left half of the view. With distortion on, the real target is cleared to
     * black first, then the eye's framebuffer is bound and cleared to grey. The scene is rendered
     * into that framebuffer, and after unbinding, the mesh draws it warped onto the screen.
     */
    public final void drawLeftEye() {

        GLES20.glViewport(0, 0, viewWidth / 2, viewHeight);
        GLES20.glScissor(0, 0, viewWidth / 2, viewHeight);


        if (isDistortionEnabled()) {
            GLES20.glClearColor(0, 0, 0, 1);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            distortionMeshes[0].bindFramebuffer();
            GLES20.glClearColor(0.5f, 0.5f, 0.5f, 1);
        }

        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        updateScene(true);
        drawUI();
        if (isDistortionEnabled()) {
            DistortionMesh.unbindFramebuffer();
            distortionMeshes[0].draw();
        }
    }

    /**
     * Follows the same steps as drawLeftEye on the right half. It also updates focus from the MVP
     * matrix after the UI is drawn, so focus changes once per stereo frame.
     */
    public final void drawRightEye() {
        GLES20.glViewport(viewWidth / 2, 0, viewWidth / 2, viewHeight);
        GLES20.glScissor(viewWidth / 2, 0, viewWidth / 2, viewHeight);

        if (isDistortionEnabled()) {
            GLES20.glClearColor(0, 0, 0, 1);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            distortionMeshes[1].bindFramebuffer();
            GLES20.glClearColor(0.5f, 0.5f, 0.5f, 1);
        }

        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        updateScene(false);
        drawUI();
        setGeometry(this.geometry);
        if (isDistortionEnabled()) {
            DistortionMesh.unbindFramebuffer();
            distortionMeshes[1].draw();
        }
    }

    public final void drawMono() {
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        GLES20.glScissor(0, 0, viewWidth, viewHeight);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        updateScene(true);
        drawUI();
        setGeometry(this.geometry);
    }

    /**
     * Example: width 1 and height 1 put the eye at z 0.8 looking down -z. With aspectRatio 1.778,
     * the frustum spans x ±1.778 and y ±1, with near 1.778 and far 100. With distortion on and the
     * field of view adjusted, the horizontal span and the near plane are both halved. This keeps
     * the horizontal field of view and doubles the vertical tangent.
     */
    public final void updateMatrices() {
        Matrix.setLookAtM(viewMatrix, 0, 0.0f, 0.0f, geometry.getWidth() * geometry.getHeight()
                * viewDistanceFactor, 0.0f, 0.0f, -1.0f, 0.0f, 1.0f, 0.0f);
        // Projection matrix.
        if (!isDistortionEnabled() || !fovAdjusted) {
            Matrix.frustumM(projectionMatrix, 0, -aspectRatio, aspectRatio, -1, 1, aspectRatio
                    / halfFovTan * geometry.getHeight(), 100);
        } else {
            Matrix.frustumM(projectionMatrix, 0, -aspectRatio / 2, aspectRatio / 2, -1, 1,
                    aspectRatio / 2 / halfFovTan * geometry.getHeight(), 100);
        }

        // The model matrix is the view matrix scaled evenly by the geometry height.
        Matrix.scaleM(modelMatrix, 0, viewMatrix, 0, geometry.getHeight(),
                geometry.getHeight(), geometry.getHeight());

        Matrix.multiplyMM(projModelMatrix, 0, projectionMatrix, 0, modelMatrix, 0);

        headTracker.getViewMatrix(headRotation);

        // The head pose given to the UI uses the geometry height for all three eye coordinates.
        setHeadPose(headRotation, geometry.getHeight(), geometry.getHeight(),
                geometry.getHeight());
        // The MVP is projection times scaled view times head rotation, so the head rotation is
        // applied to vertices first.
        Matrix.multiplyMM(mvpMatrix, 0, projModelMatrix, 0, headRotation, 0);
    }

    public final HeadTracker getHeadTracker() {
        return headTracker;
    }

}
