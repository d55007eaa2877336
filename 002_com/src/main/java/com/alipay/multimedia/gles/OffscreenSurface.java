package com.alipay.multimedia.gles;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * An offscreen EGL pixel-buffer surface, used to have an EglCore10 context current.
 */
public class OffscreenSurface {
    private final EglCore10 mEglCore;
    private EGLSurface mEGLSurface = EGL10.EGL_NO_SURFACE;

    public OffscreenSurface(EglCore10 eglCore, int width, int height) {
        mEglCore = eglCore;
        mEGLSurface = eglCore.createOffscreenSurface(width, height);
    }

    public void makeCurrent() {
        mEglCore.makeCurrent(mEGLSurface);
    }

    public void release() {
        mEglCore.releaseSurface(mEGLSurface);
        mEGLSurface = EGL10.EGL_NO_SURFACE;
    }
}
