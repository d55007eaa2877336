/*
 * Renders beautified camera frames into offscreen framebuffers and hands their pixels to an FFmpeg
 * camera encoder. The constructor sizes two texture-backed framebuffers from the session config.
 * It then picks one readback path: a GLES 3.0 pixel pack buffer, or the native OGJNIWrapper
 * pipeline. Callers draw between beginFrame and endFrame. beginFrame binds the beauty framebuffer
 * and swaps cropped coordinates into the shared GlProgram.mTextureCoord array. endFrame swaps them
 * back, returns to the default framebuffer and passes the frame to the encoder.
 */
package tv.danmaku.ijk.media.encode;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.hardware.Camera.Size;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.os.Build;

import com.alipay.alipaylogger.Log;
import com.alipay.android.phone.falcon.falconlooks.Renderer.RenderOutput;
import com.alipay.android.phone.falcon.falconlooks.gl.GlFrameBuffer;
import com.alipay.android.phone.falcon.falconlooks.gl.GlProgram;
import com.alipay.android.phone.falcon.falconlooks.gl.GlTexture;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.AppUtils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.VideoUtils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.beautify.OGJNIWrapper;

import tv.danmaku.ijk.media.gles.FullFrameRect;
import tv.danmaku.ijk.media.gles.Texture2dProgram;

public class RealtimeBeautifyEncoder implements RenderOutput {
    private static final String TAG = "RealtimeBeautifyEncoder";
    /**
     * These static sizes are overwritten by every constructor, so all instances and other readers
     * see the most recently constructed config.
     */
    public static int BEAUTY_OUTPUT_W = 640;
    public static int BEAUTY_OUTPUT_H = 368;
    private Context mContext = null;

    private float[] tmpTextureCoord;
    private FullFrameRect mFullFrameBlit = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));

    private GlTexture mBeautyTexture;
    private GlFrameBuffer mBeautyFBO;
    private GlTexture mFinalTexture;
    private GlFrameBuffer mFinalFBO;

    private boolean mUsePBO;
    final int[] mPBO_id = new int[1];

    private boolean mFirstFrame = true;
    private Size mPreviewSize;
    private FFmpegCameraEncoder mCameraEncoder;
    private float[] mTransform = new float[16];
    private OGJNIWrapper mOgWrapper;
    private boolean mUseEgl;

    public RealtimeBeautifyEncoder(Context context, Size previewSize, FFmpegCameraEncoder encoder, FFmpegSessionConfig config) {
        // Width and height are swapped: a config of width 640 and height 368 yields output 368
        // wide and 640 tall.
        BEAUTY_OUTPUT_W = config.getHeight();
        BEAUTY_OUTPUT_H = config.getWidth();

        mPreviewSize = previewSize;
        mContext = context;
        mCameraEncoder = encoder;

        // The crop coordinates are computed once for the preview size and are later exchanged with
        // the shared coordinate array on each frame.
        tmpTextureCoord = VideoUtils.getCameraCropCoord(GlProgram.mTextureCoord, previewSize);
        mBeautyTexture = new GlTexture(GLES20.GL_TEXTURE_2D, BEAUTY_OUTPUT_W, BEAUTY_OUTPUT_H);
        mBeautyFBO = new GlFrameBuffer(mBeautyTexture.getID());
        mFinalTexture = new GlTexture(GLES20.GL_TEXTURE_2D, BEAUTY_OUTPUT_W, BEAUTY_OUTPUT_H);
        mFinalFBO = new GlFrameBuffer(mFinalTexture.getID());

        // The PBO path needs both ES 3.0 and a successful pbo_jni load; if either fails, the EGL
        // path is used instead, so exactly one path is active.
        mUsePBO = supportGles30();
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


    private void bindFBO(int fbo) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbo);
        // Every framebuffer bind also clears it to transparent black and sets the viewport to the
        // output size.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glViewport(0, 0, BEAUTY_OUTPUT_W, BEAUTY_OUTPUT_H);
    }

    public void beginFrame() {
        if(mUseEgl) {
            // The native pipeline reads the beauty texture with the current transform, so
            // updateTransform must run before this call for the new matrix to apply.
            mOgWrapper.setInputTexture(mBeautyTexture.getID(), mTransform);
        }

        bindFBO(mBeautyFBO.getID());
        // This second clear replaces the black from bindFBO, so the beauty framebuffer starts each
        // frame green.
        GLES20.glClearColor(0.f, 1.0f, 0.f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // The swap exchanges array contents, so draws until endFrame use the crop; beginFrame and
        // endFrame must be paired or the shared coordinates stay swapped.
        VideoUtils.swapCameraTextureCoord(tmpTextureCoord, GlProgram.mTextureCoord);
    }

    public void endFrame() {
        if (mUsePBO) {
            bindFBO(mFinalFBO.getID());
            // The final framebuffer is still bound while the encoder reads through the PBO.
            mFullFrameBlit.drawFrame(mBeautyTexture.getID(), mTransform);
            getPixelFromPBO_CPlus(BEAUTY_OUTPUT_W, BEAUTY_OUTPUT_H);
        }

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        VideoUtils.swapCameraTextureCoord(tmpTextureCoord, GlProgram.mTextureCoord);

        if (mUseEgl) {
            mOgWrapper.process();
            // The EGL path passes the preview size rather than the output size.
            getPixelFromEGL(mPreviewSize.width, mPreviewSize.height);
        }
    }


    private void getPixelFromEGL(int previewWidth, int previewHeight) {
        mCameraEncoder.handlePreviewFrameEGL(mOgWrapper, previewWidth, previewHeight);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void getPixelFromPBO_CPlus(int width, int height) {
        // The pixel pack buffer is allocated once, on the first frame
        if (mFirstFrame) {
            GLES30.glGenBuffers(1, mPBO_id, 0);
            GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, mPBO_id[0]);
            // The buffer holds 4 bytes per pixel, e.g. 368 × 640 × 4 = 942,080 bytes, and keeps
            // its first-frame size.
            GLES30.glBufferData(GLES30.GL_PIXEL_PACK_BUFFER, width * height * 4, null, GLES30.GL_DYNAMIC_READ);
            GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, 0);
            mFirstFrame = false;
        }
        mCameraEncoder.handlePreviewFrameByteBuffer(width, height, mPBO_id[0]);
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void release() {
        if (mBeautyTexture != null)
            mBeautyTexture.release();
        if (mBeautyFBO != null)
            mBeautyFBO.release();
        if (mFinalTexture != null)
            mFinalTexture.release();
        if (mFinalFBO != null)
            mFinalFBO.release();
        // The pixel buffer exists only on the PBO path, so it is deleted only there.
        if (mUsePBO)
            GLES30.glDeleteBuffers(1, mPBO_id, 0);

        if (mOgWrapper != null) {
            Log.d(TAG, "releasing ogles_gpgpu");
            mOgWrapper.cleanup();
            mOgWrapper = null;
        }
    }


    public void setEncoder(FFmpegCameraEncoder encoder) {
        mCameraEncoder = encoder;
    }

    public void updateTransform(float[] transform) {
        // The array is stored by reference, so later changes by the caller affect the next frames.
        mTransform = transform;
    }

    private boolean supportGles30() {
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = activityManager.getDeviceConfigurationInfo();
        // reqGlEsVersion keeps the major version in its upper 16 bits, so 0x30000 is ES 3.0.
        boolean supportES30 = (info.reqGlEsVersion >= 0x30000);
        Log.d(TAG, "reqGlEsVersion: 0x" + Integer.toHexString(info.reqGlEsVersion));
        return supportES30;
    }

}
