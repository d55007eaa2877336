/*
 * Renders each camera frame into an offscreen texture and hands the pixels to an
 * FFmpegCameraEncoder, using one of two readback paths chosen once in the constructor. Where
 * OpenGL ES 3.0 is supported and the pbo_jni library loads, endFrame copies the beauty texture
 * into a second framebuffer and passes a pixel pack buffer id to the encoder. Otherwise an
 * OGJNIWrapper is fed the beauty texture and its output is passed to the encoder. The renderer
 * must call beginFrame before drawing and endFrame after it, and release frees the GL objects at
 * the end.
 */
package tv.danmaku.ijk.media.encode;

import android.content.Context;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.alipay.android.phone.falcon.falconlooks.Renderer;
import com.alipay.android.phone.falcon.falconlooks.gl.GlFrameBuffer;
import com.alipay.android.phone.falcon.falconlooks.gl.GlProgram;
import com.alipay.android.phone.falcon.falconlooks.gl.GlTexture;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.AppUtils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.VideoUtils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.beautify.OGJNIWrapper;
import com.alipay.multimedia.gles.FullFrameRect;
import com.alipay.multimedia.gles.Texture2dProgram;

/**
 * RealtimeBeautifyEncoder with PBO or EGL
 */
public class RealtimeBeautifyEncoder implements Renderer.RenderOutput {
    private static final String TAG = "RealtimeBeautifyEncoder";

    /**
     * Receives every read-back frame and can be replaced through setEncoder between frames.
     */
    private FFmpegCameraEncoder mCameraEncoder;

    private Context mContext;
    private FullFrameRect mFullFrameBlit = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
    /**
     * updateTransform stores the caller's array itself, so later changes to that array reach the
     * blit and the wrapper.
     */
    private float[] mTransform = new float[16];

    private GlFrameBuffer mBeautyFBO;
    private GlTexture mBeautyTexture;

    private GlFrameBuffer mFinalFBO;
    private GlTexture mFinalTexture;

    /**
     * These sizes are static, so each new instance's constructor overwrites them for every
     * instance.
     */
    public static int BEAUTY_OUTPUT_W = 640;
    public static int BEAUTY_OUTPUT_H = 368;

    private Camera.Size mPreviewSize;
    private float[] tmpTextureCoord;

    /**
     * Holds the pack buffer handle, which is created on the first frame of the PBO path.
     */
    final int[] mPBO_id = new int[1];
    private boolean mFirstFrame = true;
    private boolean mUsePBO;
    private boolean mUseEgl;
    private OGJNIWrapper mOgWrapper;

    public RealtimeBeautifyEncoder(Context context, Camera.Size previewSize, FFmpegCameraEncoder encoder, FFmpegSessionConfig configs) {
        // The config's sizes are swapped: a config 368 wide and 640 high gives 640x368 output
        // textures.
        BEAUTY_OUTPUT_W = configs.getHeight();
        BEAUTY_OUTPUT_H = configs.getWidth();

        this.mPreviewSize = previewSize;
        this.mContext = context;
        this.mCameraEncoder = encoder;

        tmpTextureCoord = VideoUtils.getCameraCropCoord(GlProgram.mTextureCoord, previewSize);

        mBeautyTexture = new GlTexture(GLES20.GL_TEXTURE_2D, BEAUTY_OUTPUT_W, BEAUTY_OUTPUT_H);
        mBeautyFBO = new GlFrameBuffer(mBeautyTexture.getID());

        mFinalTexture = new GlTexture(GLES20.GL_TEXTURE_2D, BEAUTY_OUTPUT_W, BEAUTY_OUTPUT_H);
        mFinalFBO = new GlFrameBuffer(mFinalTexture.getID());

        // After this block exactly one of mUsePBO and mUseEgl is true.
        mUsePBO = VideoUtils.supportGles30(mContext);
        mUseEgl = !mUsePBO;

        if (mUsePBO && !AppUtils.loadLibrary("pbo_jni")) {
            mUsePBO = false;
            mUseEgl = true;
        }

        if (mUseEgl) {
            if (mOgWrapper == null) {
                mOgWrapper = new OGJNIWrapper();
            }

            mOgWrapper.init(true, false, false);
            mOgWrapper.prepare(BEAUTY_OUTPUT_W, BEAUTY_OUTPUT_H, false);
        }
    }

    @Override
    public void beginFrame() {
        if (mUseEgl) {
            // The transform is passed again each frame, so an updateTransform call applies from
            // the next beginFrame.
            mOgWrapper.setInputTexture(mBeautyTexture.getID(), mTransform);
        }

        // bindFBO clears to black, and the green clear just below then overwrites it.
        bindFBO(mBeautyFBO.getID());

        GLES20.glClearColor(0.0f, 1.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        // The same call with the same arguments runs again in endFrame, so each frame makes the
        // call twice around the renderer's drawing.
        VideoUtils.swapCameraTextureCoord(tmpTextureCoord, GlProgram.mTextureCoord);
    }

    @Override
    public void endFrame() {
        if (mUsePBO) {
            // The beauty texture is drawn into the final framebuffer, so that framebuffer is bound
            // while the encoder reads through the pack buffer.
            bindFBO(mFinalFBO.getID());
            mFullFrameBlit.drawFrame(mBeautyTexture.getID(), mTransform);

            getPixelFromPBO_CPlus(BEAUTY_OUTPUT_W, BEAUTY_OUTPUT_H);
        }

        // Restores the default framebuffer before the wrapper processes the frame and before the
        // next frame binds its own.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        VideoUtils.swapCameraTextureCoord(tmpTextureCoord, GlProgram.mTextureCoord);

        if (mUseEgl) {
            mOgWrapper.process();
            // The EGL path reads at the beauty output size the wrapper was prepared with.
            getPixelFromEGL(BEAUTY_OUTPUT_W, BEAUTY_OUTPUT_H);
        }
    }

    private void bindFBO(int fboId) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboId);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // The viewport matches the output size, not the camera preview size.
        GLES20.glViewport(0, 0, BEAUTY_OUTPUT_W, BEAUTY_OUTPUT_H);
    }

    private void getPixelFromEGL(int width, int height) {
        mCameraEncoder.handlePreviewFrameEGL(mOgWrapper, width, height);
    }

    private void getPixelFromPBO_CPlus(int width, int height) {
        int pixel_data_stride = 4;
        // At 4 bytes per pixel, a 640x368 frame needs 640*368*4 = 942,080 bytes.
        int image_size = width * height * pixel_data_stride;

        // The buffer is allocated only once, so its size is fixed by the dimensions of the first
        // frame.
        if (mFirstFrame) {
            // generate pbo
            GLES30.glGenBuffers(1, mPBO_id, 0);

            // set pbo size and usage
            GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, mPBO_id[0]);
            GLES30.glBufferData(GLES30.GL_PIXEL_PACK_BUFFER, image_size, null, GLES30.GL_STREAM_READ);

            // unbind
            GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, 0);

            mFirstFrame = false;
        }

        // Only the buffer id is passed, so the encoder itself reads the pixels.
        mCameraEncoder.handlePreviewFrameByteBuffer(width, height, mPBO_id[0]);
    }

    public void release() {
        if (mBeautyTexture != null) {
            mBeautyTexture.release();
        }

        if (mBeautyFBO != null) {
            mBeautyFBO.release();
        }

        if (mFinalTexture != null) {
            mFinalTexture.release();
        }

        if (mFinalFBO != null) {
            mFinalFBO.release();
        }

        // The pack buffer exists only in PBO mode.
        if (mUsePBO) {
            GLES30.glDeleteBuffers(1, mPBO_id, 0);
        }

        if (mOgWrapper != null) {
            Logger.D(TAG, "releasing ogles_gpgpu");
            mOgWrapper.cleanup();
            // Clearing the reference keeps a second release from cleaning up the wrapper again.
            mOgWrapper = null;
        }
    }

    public void setEncoder(FFmpegCameraEncoder encoder) {
        this.mCameraEncoder = encoder;
    }

    public void updateTransform(float[] transform) {
        mTransform = transform;
    }
}
