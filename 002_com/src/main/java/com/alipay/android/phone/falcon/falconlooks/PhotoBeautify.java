/*
 * Runs a beauty shader over a Bitmap offscreen and returns the result, falling back to the input
 * whenever a step fails. Each call creates its own EGL context and uploads the photo as a texture.
 * It renders that texture through Beauty.drawBeauty into a framebuffer backed by a second texture,
 * reads the pixels back, and releases the GL objects before the context. The fields only carry GL
 * objects within one call and are replaced on the next.
 */
package com.alipay.android.phone.falcon.falconlooks;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.alipay.android.phone.falcon.falconlooks.Util.EGLException;
import com.alipay.android.phone.falcon.falconlooks.Util.EGLUtil;
import com.alipay.android.phone.falcon.falconlooks.gl.GLES20Util;
import com.alipay.android.phone.falcon.falconlooks.gl.GlFilter;
import com.alipay.android.phone.falcon.falconlooks.gl.GlFrameBuffer;
import com.alipay.android.phone.falcon.falconlooks.gl.GlProgram;
import com.alipay.android.phone.falcon.falconlooks.gl.GlTexture;

public class PhotoBeautify {

    private GlProgram beautyProgram;
    private GlTexture photoTexture;
    private GlTexture beautyTexture;
    private GlFrameBuffer beautyBuffer;
    private String className = "PhotoBeautify";

    /**
     * Clears to transparent black and sets the viewport to the full output size, so each frame
     * starts from an empty target of the right dimensions.
     */
    private static void beginFrame(final int id, final int width, final int height) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, id);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        GLES20.glViewport(0, 0, width, height);
    }

    public Bitmap getBeautifiedPhoto(Bitmap orignalBitmap) {
        // Only non-null bitmaps of at most 2048 pixels on each side, in ARGB_8888, are processed;
        // anything else is returned unchanged.
        if (orignalBitmap == null||orignalBitmap.getWidth()>2048||orignalBitmap.getHeight()>2048) {
            falconLog.e("bitmap == null||bitmap.getWidth()>2048||bitmap.getHeight()>2048");
            return orignalBitmap;
        }
        if (orignalBitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            falconLog.e("bitmap == null||bitmap.getWidth()>2048||bitmap.getHeight()>2048");
            return orignalBitmap;
        }
        Bitmap outputbitmap = null;
        if (null != orignalBitmap) {
            falconLog.i("photobeutify: " + "输入尺寸：" + orignalBitmap.getWidth() + "," + orignalBitmap.getHeight());
        }
        try {
            EGLUtil eglContext = new EGLUtil();
            falconLog.i("openglcontext success");
            int width = orignalBitmap.getWidth();
            int height = orignalBitmap.getHeight();
            // Both sides must be at most 1000 to get shader type 1: 800×600 uses type 1, while
            // 1000×1001 or 1200×800 uses type 2.
            if(width<=1000&&height<=1000){
                //磨皮美白
                beautyProgram = new GlProgram(GlFilter.falconVertexShader(), GL2JNILib.getBeautyFragShader(1));
            }else{
                //美白
                beautyProgram = new GlProgram(GlFilter.falconVertexShader(), GL2JNILib.getBeautyFragShader(2));
            }

            boolean isException = false;
            try {
                photoTexture = new GlTexture(orignalBitmap);
            } catch (Exception e) {
                falconLog.e("falconlooks PhotoBeautify:" + e.toString());
                isException = true;
            }
            // If the photo texture could not be created, nothing is drawn, outputbitmap stays
            // null, and the original is returned below.
            if (!isException) {
                beautyTexture = new GlTexture(GLES20.GL_TEXTURE_2D, width, height);
                beautyBuffer = new GlFrameBuffer(beautyTexture.getID());
                beginFrame(beautyBuffer.getID(), width, height);
                Beauty.drawBeauty(beautyProgram, beautyBuffer.getID(), photoTexture.getID(),
                        GlProgram.mVertexLocation, GlProgram.mTextureCoord);
                // Read back before any GL object is released, while the beauty framebuffer is
                // still bound from drawBeauty.
                outputbitmap = GLES20Util.readPixelsNew(width, height);
                try {
                    photoTexture.release();
                    beautyTexture.release();
                    beautyBuffer.release();
                    beautyProgram.release();
                } catch (Exception e) {
                    falconLog.e("release e:" + e.toString());
                }
            }
            // The context is released after the GL objects that were created in it.
            eglContext.release();
            if (outputbitmap != null) {
                falconLog.i("PhotoBeautify outputbitmap:" + outputbitmap.getWidth() + "," + outputbitmap.getHeight());
            } else {
                // 磨皮美白失败，取原图
                falconLog.e("PhotoBeautify outputbitmap:null");
                falconLog.seed(className, falconLog.TEXTURE2BMP_FAIL);
                outputbitmap = orignalBitmap;
            }
        } catch (EGLException e) {
            falconLog.seed(className, falconLog.GLCONTEXT_FAIL);
            falconLog.e("openglcontext failed");
            outputbitmap = orignalBitmap;
        }
        return outputbitmap;
    }

}
