/*
 * Keeps a static copy of three GL capability flags and the blend factors, so the setters skip GL
 * calls when nothing changes. saveState reloads that copy from GL at the start of each frame, so
 * changes made by other code in the meantime are not missed. Each setter returns the previous
 * value, which lets UIManager.onDrawFrame restore the state after drawing. All calls go to GLES20,
 * so they belong on the thread that owns the GL context.
 */
package com.alibaba.ais.vrplayer.ui;

import android.opengl.GLES20;

public class GLManager {
    
    /**
     * One-element buffer reused for glGetIntegerv reads in saveState.
     */
    private static final int[] scratchInts = new int[1];
    private static final CapabilityState cullFaceState = new CapabilityState();
    private static final CapabilityState depthTestState = new CapabilityState();
    private static final CapabilityState blendState = new CapabilityState();
    /**
     * Last blend factors written by setBlendFunc or read by saveState.
     */
    private static int blendSrc;
    private static int blendDst;

    /**
     * Reads the actual GL state into the static copy; onDrawFrame calls it before any setter so
     * comparisons start from real values.
     */
    static void saveState() {
        cullFaceState.enabled = GLES20.glIsEnabled(2884);
        depthTestState.enabled = GLES20.glIsEnabled(2929);
        blendState.enabled = GLES20.glIsEnabled(3042);
        GLES20.glGetIntegerv(32971, scratchInts, 0);
        blendSrc = scratchInts[0];
        GLES20.glGetIntegerv(32970, scratchInts, 0);
        blendDst = scratchInts[0];
    }
    
    public static boolean setCullFace(boolean enable) {
        return trySend(enable, cullFaceState, 2884);
    }
    
    /**
     * Returns the state from before the call. GL is touched only when the requested value differs
     * from the stored one; for example, setBlend(true) while blending is already recorded as on
     * returns true and issues no call.
     */
    private static boolean trySend(boolean enable, CapabilityState state, int type) {
        boolean oldEnabled;        
        if (enable == state.enabled) {
            oldEnabled = state.enabled;
        }
        else {
            oldEnabled = state.enabled;
            state.enabled = enable;
            if (enable) {
                GLES20.glEnable(type);
            }
            else {
                GLES20.glDisable(type);
            }
        }
        return oldEnabled;
    }

    /**
     * When oldFactor2 is given, it must have room for two ints: it receives the previous source
     * and destination factors and is returned. With null it returns null.
     */
    public static int[] setBlendFunc(int sfactor, int dfactor, int[] oldFactor2) {
        if (oldFactor2 != null) {
            oldFactor2[0] = blendSrc;
            oldFactor2[1] = blendDst;
        }

        // glBlendFunc runs only when either factor changes.
        if (blendSrc != sfactor || blendDst != dfactor) {
            blendSrc = sfactor;
            blendDst = dfactor;
            GLES20.glBlendFunc(sfactor, dfactor);
        }        
        return oldFactor2;
    }

    public static boolean setDepthTest(boolean enable) {
        return trySend(enable, depthTestState, 2929);
    }

    public static boolean setBlend(boolean enable) {
        return trySend(enable, blendState, 3042);
    }
}
