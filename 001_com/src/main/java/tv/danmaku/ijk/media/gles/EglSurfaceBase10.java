package tv.danmaku.ijk.media.gles;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * One EGL surface of an EglCore10. A surface can be made only once until it is released.
 */
public class EglSurfaceBase10 {
    protected EglCore10 mEglCore;
    private EGLSurface mEGLSurface = EGL10.EGL_NO_SURFACE;

    protected EglSurfaceBase10(EglCore10 eglCore) {
        mEglCore = eglCore;
    }

    public void createWindowSurface(Object surface) {
        if (mEGLSurface != EGL10.EGL_NO_SURFACE) {
            throw new IllegalStateException("surface already created");
        }
        mEGLSurface = mEglCore.createWindowSurface(surface);
    }

    public void releaseEglSurface() {
        mEglCore.releaseSurface(mEGLSurface);
        mEGLSurface = EGL10.EGL_NO_SURFACE;
    }

    public void makeCurrent() {
        mEglCore.makeCurrent(mEGLSurface);
    }

    /** False when the frame could not be shown, for example because the surface went away. */
    public boolean swapBuffers() {
        return mEglCore.swapBuffers(mEGLSurface);
    }
}
