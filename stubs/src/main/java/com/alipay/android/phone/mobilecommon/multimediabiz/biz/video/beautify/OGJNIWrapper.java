// Stand-in for the native GPU image processing wrapper of the video beautify (its native library is not
// in this build). Only the members the project calls; with no native chain, a frame is left as it is.
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.beautify;

public class OGJNIWrapper {

    /** Sets the wrapper up; the flags choose the native platform options. */
    public void init(boolean usePlatformOptimizations, boolean initEGL, boolean createEGLContext) {
    }

    /** Sizes the processing chain for frames of this size. */
    public void prepare(int width, int height, boolean prepareForExternalTexture) {
    }

    /** The texture the next process call reads, with its transform matrix. */
    public void setInputTexture(int textureId, float[] transform) {
    }

    /** Runs the chain on the input texture. */
    public void process() {
    }

    public void cleanup() {
    }
}
