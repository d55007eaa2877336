// Stand-in for the stream media engine's native camera encoder binding (its native library is not in
// this build). Only the member the project calls: reading pixels into the bound pixel pack buffer.
package com.alipay.streammedia.encode;

import android.opengl.GLES30;

public class FFmpegCameraEncoderJni {
    /** Reads the pixels of the current read buffer into the bound pack buffer, at the byte offset. */
    public static void glReadPixelsPBOJNI(int x, int y, int width, int height, int format, int type, int offset) {
        GLES30.glReadPixels(x, y, width, height, format, type, offset);
    }
}
