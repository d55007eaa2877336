/*
 * Static helpers wrap OpenGL ES 2.0 calls that report results through one-element arrays so they
 * return plain ints, and copy the current framebuffer into an Android Bitmap. Every GL call acts
 * on the GL context current on the calling thread, so these must run on that thread. Both readback
 * methods use the same red/blue swap, but only readPixels reverses the rows, because GL returns
 * rows bottom-up.
 */
package com.alipay.android.phone.falcon.falconlooks.gl;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.alipay.android.phone.falcon.falconlooks.falconLog;

import java.nio.IntBuffer;

public class GLES20Util {

    /**
     * glGetError reports one queued error per call, so this throws on the first error it finds and
     * clears only that one.
     */
    public static void checkGLError(){
        int error = GLES20.glGetError();
        if(error != GLES20.GL_NO_ERROR){
            throw new RuntimeException("glError 0x"+Integer.toHexString(error));
        }
    }

    public static int genTexture() {
        int[] t = new int[1];
        GLES20.glGenTextures(1, t, 0);
        return t[0];
    }

    public static int getInteger(int pname) {
        int[] params = new int[1];
        GLES20.glGetIntegerv(pname, params, 0);
        return params[0];
    }

    public static int genFramebuffer() {
        int[] t = new int[1];
        GLES20.glGenFramebuffers(1, t, 0);
        return t[0];
    }

    public static int genRenderBuffer() {
        int[] t = new int[1];
        GLES20.glGenRenderbuffers(1, t, 0);
        return t[0];
    }

    public static int genBuffer() {
        int[] t = new int[1];
        GLES20.glGenBuffers(1, t, 0);
        return t[0];
    }

    public static int getTextureUnitID(int unitIndex) {
        // Only indices 0 to 31 are accepted; for example, index 3 yields the enum three above
        // GL_TEXTURE0.
        if (unitIndex >= 32) {
            throw new UnsupportedOperationException();
        }
        return GLES20.GL_TEXTURE0 + unitIndex;
    }

    // Reads the framebuffer, swaps red and blue and flips the rows vertically
    public static Bitmap readPixels(int width,int height){
        // A heap buffer is used so that array() can expose the pixels directly, with one int per
        // RGBA pixel.
        IntBuffer buffer = IntBuffer.allocate(width * height);
        buffer.position(0);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE,
                buffer);
        int[] lightSource = buffer.array();
        int[] data = new int[lightSource.length];
        int offset1, offset2;
        for (int i = 0; i < height; i++) {
            offset1 = i * width;
            // Source row i lands in row height-1-i; with a height of 4, row 0 becomes row 3.
            offset2 = (height - i - 1) * width;
            for (int j = 0; j < width; j++) {
                int texturePixel = lightSource[offset1 + j];
                // The RGBA bytes read as 0xAABBGGRR, and the code moves B to the low byte and R to
                // bits 16-23, giving 0xAARRGGBB. For example, 0xFF0000FF becomes 0xFFFF0000.
                int blue = (texturePixel >> 16) & 0xFF;
                int red = (texturePixel << 16) & 0x00FF0000;
                int pixel = (texturePixel & 0xFF00FF00) | red | blue;
                data[offset2 + j] = pixel;
            }
        }
        return Bitmap.createBitmap(data, width, height, Bitmap.Config.ARGB_8888);
    }

    // Like readPixels, but keeps the row order and logs timings
    public static Bitmap readPixelsNew(int width,int height){
        // time1 is set once, so each log shows the total milliseconds elapsed since the start.
        long time1=System.currentTimeMillis();
        IntBuffer buffer = IntBuffer.allocate(width * height);
        falconLog.i("readPixelsNew1:"+(System.currentTimeMillis()-time1));
        buffer.position(0);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE,
                buffer);
        falconLog.i("readPixelsNew2:"+(System.currentTimeMillis()-time1));

        int[] lightSource = buffer.array();
        int[] data = new int[lightSource.length];
        for (int y = 0; y < height; y++) {
            int offset1 = y * width;
            // The destination offset matches the source, so the Bitmap keeps GL's bottom-up row
            // order.
            int offset2 =y * width;
            for (int x = 0; x < width; x++) {
                int texturePixel = lightSource[offset1 + x];
                int blue = (texturePixel >> 16) & 0xFF;
                int red = (texturePixel << 16) & 0x00FF0000;
                int pixel = (texturePixel & 0xFF00FF00) | red | blue;
                data[offset2 + x] = pixel;
            }
        }

        falconLog.i("readPixelsNew3:"+(System.currentTimeMillis()-time1));

        Bitmap mFilterBitmap = Bitmap.createBitmap(data, width, height, Bitmap.Config.ARGB_8888);

        falconLog.i("readPixelsNew4:"+(System.currentTimeMillis()-time1));

        return mFilterBitmap;
    }
}
