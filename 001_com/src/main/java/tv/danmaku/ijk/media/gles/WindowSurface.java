package tv.danmaku.ijk.media.gles;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class WindowSurface extends EglSurfaceBase{
    private Surface mSurface;
    private boolean mReleaseSurface;


    /**
     * This form leaves mSurface null, so release() frees only the EGL surface and never the
     * SurfaceTexture.
     */
    public WindowSurface(EglCore eglCore, SurfaceTexture surface) {
        super(eglCore);
        createWindowSurface(surface);
    }

    /**
     * Associates an EGL surface with the native window surface.
     * <p>
     * If "releaseSurface" is set, the Surface will be released when release() is called.
     */
    public WindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
        super(eglCore);
        createWindowSurface(surface);
        mSurface = surface;
        mReleaseSurface = releaseSurface;
    }

    /**
     * Releases any resources associated with the EGL surface (and, if configured to do so,
     * with the Surface as well).
     */
    public void release() {
        releaseEglSurface();

        // mSurface is cleared, so a second release() will not release the Surface again.
        if (mSurface != null) {
            if (mReleaseSurface) {
                mSurface.release();
            }
            mSurface = null;
        }
    }
}
