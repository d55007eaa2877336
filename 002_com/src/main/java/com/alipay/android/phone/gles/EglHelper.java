/*
 * Owns one EGL context and window surface tied to the thread that created them, and refuses
 * rendering calls from any other thread. A render thread first calls createContext, or
 * createSharedContext with an existing core, then makeCurrent and swapBuffers each frame, and
 * finally release or releaseSurface. All public methods lock on the instance, so getEglCore can be
 * read from another thread while the owner renders.
 */
package com.alipay.android.phone.gles;

import android.view.Surface;

import com.alipay.android.phone.device.Ant3DLog;
import com.alipay.multimedia.gles.EglCore;
import com.alipay.multimedia.gles.WindowSurface;

class EglHelper {
    private final String tag = EglHelper.class.getSimpleName();

    WindowSurface windowSurface;
    private EglCore eglCore;
    /**
     * Id of the thread that last tried creation; it stays -1 until then, so checkThread fails for
     * every caller before a context exists.
     */
    private long threadId = -1;
    private boolean initialized = false;

    /**
     * Only logs a warning with a stack trace instead of throwing; callers then skip the EGL work.
     */
    private boolean checkThread() {
        Thread thd = Thread.currentThread();
        boolean ret = true;

        if (threadId != thd.getId()) {
            Exception exception = new Exception("EGL waring exception !! ");
            Ant3DLog.errorWithThrowable(tag, "It's a warning excepion , EGL calling Thread wrong", exception);
            ret = false;
        }

        return ret;
    }

    public final boolean makeCurrent() {
        synchronized (this) {
            if (this.checkThread() && this.windowSurface != null) {
                this.windowSurface.makeCurrent();
                return true;
            } else {
                return false;
            }
        }
    }

    public final boolean createContext(Surface surface) {
        boolean success = false;
        synchronized (this) {
            if (this.initialized) {
                Ant3DLog.error(this.tag, "createEGLContext: EGL Context has been Created ");
            } else {
                long tid = Thread.currentThread().getId();

                // A thread whose earlier attempt failed is already recorded, so it cannot retry;
                // only a different thread can try again.
                if (tid == this.threadId) {
                    Ant3DLog.error(this.tag, "createEGLContext: same tid ");
                } else {
                    this.threadId = tid;
                    Throwable e;

                    try {
                        this.eglCore = new EglCore(null, 1);
                        this.windowSurface = new WindowSurface(this.eglCore, surface, false);
                        this.initialized = true;
                    } catch (Throwable throwable) {
                        e = throwable;
                        Ant3DLog.errorWithThrowable(this.tag, "createEGLContext failed throwable", e);
                    }

                    // initialized becomes true only when every object was built, so any throwable
                    // is logged and reported as false.
                    success = this.initialized;
                }
            }

            return success;
        }
    }

    public final boolean createSharedContext(EglCore eglCore, Surface surface) {
        boolean success = false;
        synchronized (this) {
            if (this.initialized) {
                Ant3DLog.error(this.tag, "createEGLContext: EGL Context has been Created ");
            } else {
                // The passed core is stored before the thread check, so getEglCore returns it even
                // when creation is then refused.
                this.eglCore = eglCore;
                long tid = Thread.currentThread().getId();

                if (tid == this.threadId) {
                    Ant3DLog.error(this.tag, "createEGLContext: same tid ");
                } else {
                    this.threadId = tid;
                    Throwable e;

                    try {
                        this.windowSurface = new WindowSurface(this.eglCore, surface, false);
                        this.initialized = true;
                    } catch (Throwable throwable) {
                        e = throwable;
                        Ant3DLog.errorWithThrowable(this.tag, "createEGLContext failed throwable", e);
                    }

                    success = this.initialized;
                }
            }

            return success;
        }
    }

    public final boolean swapBuffers() {
        synchronized (this) {
            if (this.checkThread() && this.windowSurface != null) {
                return this.windowSurface.swapBuffers();
            } else {
                return false;
            }
        }
    }

    public final EglCore getEglCore() {
        synchronized (this) {
            return this.eglCore;
        }
    }

    /**
     * Releases the surface before the core it was made from and does nothing off the owning
     * thread; initialized stays true, so later create calls are refused.
     */
    public final void release() {
        synchronized (this) {
            if (this.checkThread()) {
                if (this.windowSurface != null) {
                    this.windowSurface.release();
                    this.windowSurface = null;
                }

                if (this.eglCore != null) {
                    this.eglCore.release();
                    this.eglCore = null;
                }
            }
        }
    }

    /**
     * Drops only the window surface and skips the thread check; the core stays alive, while
     * makeCurrent and swapBuffers return false afterwards.
     */
    public final void releaseSurface() {
        synchronized (this) {
            if (this.windowSurface != null) {
                this.windowSurface.release();
                this.windowSurface = null;
            }
        }
    }
}
