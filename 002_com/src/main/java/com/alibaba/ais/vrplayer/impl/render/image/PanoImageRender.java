/*
 * Renders a panoramic image on a sphere, in mono or split screen, with optional lens distortion.
 * Bitmaps arrive from any thread through setBitmap and are uploaded to textures on the GL thread
 * in onDrawFrame. The drawing code relies on onSurfaceCreated having built the sphere, quad,
 * animation and meshes. Split mode shrinks the sphere offset on its first frame and restores it
 * when mono returns.
 */
package com.alibaba.ais.vrplayer.impl.render.image;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;

import com.alibaba.ais.vrplayer.impl.base.Animation;
import com.alibaba.ais.vrplayer.impl.base.GLCommon;
import com.alibaba.ais.vrplayer.impl.base.Quad;
import com.alibaba.ais.vrplayer.impl.base.Sphere;
import com.alibaba.ais.vrplayer.impl.distortion.Distortion;
import com.alibaba.ais.vrplayer.impl.distortion.DistortionMesh;
import com.alibaba.ais.vrplayer.impl.render.PanoBaseRender;
import com.alibaba.ais.vrplayer.interf.VRGLSurfaceView;
import com.alibaba.ais.vrplayer.interf.image.IGLImageRender;
import com.alibaba.ais.vrplayer.util.HeadTracker;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class PanoImageRender extends PanoBaseRender implements IGLImageRender {
    private final String TAG4 = getClass().getSimpleName();
    private Bitmap leftBitmap = null;
    private Bitmap rightBitmap = null;
    /**
     * Volatile because it is set under the lock on the caller's thread but read and cleared on the
     * GL thread without the lock.
     */
    private volatile boolean leftBitmapPending = false;
    private boolean rightBitmapPending = false;

    private float animationOffset = 0.0f;

    /**
     * The sphere uses 21 slices. Meshes are created only when a distortion is given; without one,
     * distortionEnabled is left false.
     */
    public PanoImageRender(HeadTracker headTracker, Distortion distortion, int mode, boolean rotationEnabled) {
        super(headTracker);
        this.imageMode = mode;
        slices = 21;
        this.distortion = distortion;
        if (this.distortion != null) {
            distortionMeshes[0] = new DistortionMesh(distortion);
            distortionMeshes[1] = new DistortionMesh(distortion);
            this.distortionEnabled = rotationEnabled;
        }
    }

    /**
     * Upload a texture (in form of a bitmap) to GL.
     *
     * @param unit    GL texture unit to send texture to.
     * @param texture GL texture handle.
     * @param bitmap  Bitmap of the image.
     */
    public void uploadTexture(int unit, int texture, Bitmap bitmap) {
        GLES20.glActiveTexture(unit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        GLCommon.setExternalTextureParams();
    }

    @Override
    public final void setScale(float newScale) {
        geometry.setOffset(geometry.getHeight() * newScale);
    }

    /**
     * While an earlier bitmap waits for upload, new ones are dropped, not queued. The next bitmap
     * is accepted only after onDrawFrame has uploaded the pending one.
     */
    public final synchronized void setBitmap(Bitmap bitmap) {
        if(!leftBitmapPending){
            leftBitmap = bitmap;
            leftBitmapPending = true;
        }
    }

    public final void setSurfaceView(VRGLSurfaceView surfaceView) {
        this.glView = surfaceView;
    }

    /**
     * Switches to on-demand drawing only if onSurfaceCreated has already built the geometry.
     */
    public final void release() {
        if (geometry != null) {
            glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // The animation's indices serve as texture handles, so this upload needs the animation
        // built in onSurfaceCreated.
        if (leftBitmapPending) {
            uploadTexture(GLES20.GL_TEXTURE0, animation.getIndices()[0], leftBitmap);
            leftBitmapPending = false;
        }
        // Uploading the right image also restarts the animation, with animationOffset as its
        // duration.
        if (rightBitmapPending) {
            uploadTexture(GLES20.GL_TEXTURE1, animation.getIndices()[1], rightBitmap);
            rightBitmapPending = false;
            animation.reset();
            animation.setDuration(animationOffset);
            animation.start();
        }

        // Nothing is drawn until the tracker is ready, so those frames stay cleared.
        if (headTracker.isTrackingReady()) {
            if (splitScreen) {
                // On the first split frame, the current height is saved and the offset is set to
                // 0.75 of it; height 2 gives offset 1.5. The mono branch later restores the saved
                // height as the offset.
                if (!fovAdjusted) {
                    fovAdjusted = true;
                    savedScale = geometry.getHeight();
                    setScale(0.75f);
                }
                updateMatrices();
                // Without distortion, the mono scene is rendered into the quad's framebuffer and
                // then drawn as a quad filling the view.
                if (!isDistortionEnabled()) {
                    quad.bindFrameBuffer();
                    drawMono();
                    Quad.unbindFrameBuffer();
                    drawQuad(quad);
                } else {
                    // Clear actual render target by setting clear on it. But first set clear color to
                    // black.
                    GLES20.glClearColor(0, 0, 0, 1);
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
                    drawLeftEye();
                    drawRightEye();
                }
            } else {
                if (fovAdjusted) {
                    geometry.setOffset(savedScale);
                    fovAdjusted = false;
                }
                updateMatrices();
                drawMono();
            }
        }

    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        setViewSize(width, height);
        glView.updateWidth(viewWidth);
        glView.updateHeight(viewHeight);
        if (isDistortionEnabled()) {
            // Each eye's target gets the full view size, not half.
            distortionMeshes[0].createRenderTarget(viewWidth, viewHeight);
            distortionMeshes[1].createRenderTarget(viewWidth, viewHeight);
        }
        // For example, 1920x1080 gives about 1.778, which becomes the horizontal half-width of the
        // frustum.
        aspectRatio = (float) viewWidth / viewHeight;

        // Set the OpenGL viewport to the same size as the surface.
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        GLES20.glScissor(0, 0, viewWidth, viewHeight);
    }

    /**
     * Sets up the GL state, the distortion meshes, the frame buffer quad and the sphere geometry
     * for the new surface.
     *
     * @param config The EGL configuration used when creating the surface.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glEnable(GLES20.GL_SCISSOR_TEST);

        // The size must be set here, because the quad framebuffer created below uses it.
        setViewSize(glView.getWidth(), glView.getHeight());
        if (isDistortionEnabled()) {
            distortionMeshes[0].updateEyeViewPort(true, 0);
            // The right eye's viewport starts at the left eye's right edge, so the meshes must be
            // built in this order.
            distortionMeshes[1].updateEyeViewPort(false, distortionMeshes[0].eyeViewPort.getRightEdge());
            distortion.buildMesh(distortionMeshes[0], true);
            distortion.buildMesh(distortionMeshes[1], false);
        }
        quad = new Quad(imageMode);
        quad.createFrameBuffer(viewWidth, viewHeight);
        Sphere sphere = new Sphere(imageMode, slices);
        sphere.initialize();
        geometry = sphere;

        // The animation is built from the sphere's indices, which onDrawFrame uses as texture
        // handles for uploads.
        animation = new Animation(geometry.getIndices());
        if (this.glView != null) {
            this.glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        }
    }
}
