package tv.danmaku.ijk.media.gles;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;

public class WindowSurface10 extends EglSurfaceBase10 {
    private Surface mSurface;
    private boolean mReleaseSurface;


    public WindowSurface10(EglCore10 eglCore, SurfaceTexture surface) {
        super(eglCore);
        createWindowSurface(surface);
    }

    /**
     * Associates an EGL surface with the native window surface.
     * <p>
     * If "releaseSurface" is set, the Surface will be released when release() is called.
     */
    public WindowSurface10(EglCore10 eglCore, Surface surface, boolean releaseSurface) {
        super(eglCore);
        createWindowSurface(surface);
        mSurface = surface;
        mReleaseSurface = releaseSurface;
    }


    /**
     * Like the SurfaceTexture form, this leaves mSurface null, so recreate() throws for it.
     */
    public WindowSurface10(EglCore10 eglCore, SurfaceHolder surface) {
        super(eglCore);
        createWindowSurface(surface);
    }

    /**
     * Recreate the EGLSurface, using the new EglCore10.  The caller should have already
     * freed the old EGLSurface with releaseEglSurface().
     * <p>
     * Only supported when this surface was created from a Surface.
     */
    public void recreate(EglCore10 newEglCore) {
        // Only the Surface constructor sets mSurface. It is also null after release(), so
        // recreate() must not follow release().
        if (mSurface == null) {
            throw new RuntimeException("not yet implemented for SurfaceTexture");
        }
        // The new core is stored before createWindowSurface, so the new surface is built from it
        // rather than the old one.
        mEglCore = newEglCore;          // switch to new context
        createWindowSurface(mSurface);  // create new surface
    }

    /**
     * Releases any resources associated with the EGL surface (and, if configured to do so,
     * with the Surface as well).
     */
    public void release() {
        releaseEglSurface();

        if (mSurface != null) {
            if (mReleaseSurface) {
                mSurface.release();
            }
            mSurface = null;
        }
    }
}
