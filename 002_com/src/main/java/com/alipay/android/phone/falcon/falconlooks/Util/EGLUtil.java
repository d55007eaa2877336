/*
 * Sets up an offscreen OpenGL ES 2.0 context on the calling thread in the constructor and tears it
 * down in release. The constructor initializes the default display, picks a pbuffer-capable ES2
 * config with 8-bit RGB, creates the context and makes it current. It first tries with no surface
 * and, if that fails, uses a 1x1 pbuffer. A failing step throws EGLException with the EGL error
 * code, and release must run on the same thread once GL work is finished.
 */
package com.alipay.android.phone.falcon.falconlooks.Util;

import android.opengl.EGL14;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class EGLUtil {

    private EGL10 _EGL;
    private EGLDisplay _Display;
    private final EGLConfig _Config;
    private final EGLSurface _Surface;
    private final EGLContext _Context;

    /**
     * Throws EGLException when a step of the setup fails; the caller falls back without GL.
     */
    public EGLUtil() throws EGLException {
        _EGL = (EGL10) EGLContext.getEGL();

        // eglGetDisplay
        _Display = _EGL.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

        // eglInitialize
        int[] version = new int[2]; // version.major, version.minor
        _EGL.eglInitialize(_Display, version);

        // eglGetConfigs to get count
        int[] count = new int[1];
        // The first call passes a null array, so it only reports the total number of configs,
        // which sizes the array below.
        if (!_EGL.eglGetConfigs(_Display, null, 0, count))
            throw new EGLException("eglGetConfigs", _EGL.eglGetError());

        EGLConfig[] configs = new EGLConfig[count[0]];

        // eglChooseConfig
        int[] attribs = {
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT,
                EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_CONFORMANT, EGL14.EGL_OPENGL_ES2_BIT,
                EGL10.EGL_NONE };

        // Asks for at most one matching config, so count[0] comes back as 0 or 1 and the config
        // picked below is configs[0].
        if (!_EGL.eglChooseConfig(_Display, attribs, configs, 1, count))
            throw new EGLException("failed to choose config", _EGL.eglGetError());

        if(count[0] == 0)
            throw new EGLException("unable to find any suitable EGLConfig", EGL10.EGL_SUCCESS);

        // choose config
        _Config = configs[count[0] - 1];

        // EGL treats requested color sizes as minimums and may return a deeper config, so these
        // checks require exactly 8 bits per channel and throw otherwise.
        verifyConfigAttrib(EGL10.EGL_RED_SIZE, 8);
        verifyConfigAttrib(EGL10.EGL_GREEN_SIZE, 8);
        verifyConfigAttrib(EGL10.EGL_BLUE_SIZE, 8);

        // Client version 2 matches the ES2 renderable bit requested in the config attributes.
        int contextAttribs[] = { EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE };

        _Context = _EGL.eglCreateContext(_Display, _Config, EGL10.EGL_NO_CONTEXT, contextAttribs);
        if (EGL10.EGL_NO_CONTEXT == _Context)
            throw new EGLException("failed to create context", _EGL.eglGetError());

        // test for eglMakeCurrent without surface
        if (_EGL.eglMakeCurrent(_Display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, _Context)) {
            // Surfaceless current succeeds only where the driver allows it. Recording
            // EGL_NO_SURFACE tells release there is no surface to destroy.
            _Surface = EGL10.EGL_NO_SURFACE;
        }
        else {
            // otherwise create a 1x1 pbuffer surface and make it current
            int[] surfaceAttribs = {
                    EGL10.EGL_WIDTH, 1,
                    EGL10.EGL_HEIGHT, 1,
                    EGL10.EGL_NONE };

            // The pbuffer exists only so the context can be made current, so its size is kept at
            // 1x1.
            _Surface = _EGL.eglCreatePbufferSurface(_Display, _Config, surfaceAttribs);
            if (EGL10.EGL_NO_SURFACE == _Surface) {
                // The error is read before the cleanup calls so that they cannot overwrite it.
                int err = _EGL.eglGetError();
                _EGL.eglDestroyContext(_Display, _Context);
                throw new EGLException("failed to create pbuffer surface", err);
            }

            // On failure the context and surface are both destroyed, so a thrown constructor
            // leaves no EGL objects behind.
            if (!_EGL.eglMakeCurrent(_Display, _Surface, _Surface, _Context)) {
                int err = _EGL.eglGetError();
                _EGL.eglDestroyContext(_Display, _Context);
                _EGL.eglDestroySurface(_Display, _Surface);
                throw new EGLException("failed to make current", err);
            }
        }
    }

    /**
     * Requires an exact match for one config attribute; it throws if the query fails or the value
     * differs.
     */
    private void verifyConfigAttrib(int attrib, int expectedValue) throws EGLException {
        int[] value = new int[1];
        if (!_EGL.eglGetConfigAttrib(_Display, _Config, attrib, value)) {
            throw new EGLException("unable to get attrib value: " + attrib, _EGL.eglGetError());
        }
        if (value[0] != expectedValue) {
            String msg = "attrib value mismatch: " + attrib + ": " + value[0] + " vs " + expectedValue;
            throw new EGLException(msg, _EGL.eglGetError());
        }
    }

    /**
     * Detaches the context from this thread, then destroys the context and the surface and
     * terminates the display connection.
     */
    public void release() {
        // Unbinding comes first because EGL defers destroying a context or surface while it is
        // still current.
        _EGL.eglMakeCurrent(_Display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        if (EGL10.EGL_NO_SURFACE != _Surface)
            _EGL.eglDestroySurface(_Display, _Surface);
        _EGL.eglDestroyContext(_Display, _Context);
        // After terminate the display connection is gone, so this instance must not be used again.
        _EGL.eglTerminate(_Display);
    }
}
