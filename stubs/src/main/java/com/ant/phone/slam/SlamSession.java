/*
 * Stand-in for the SLAM engine of the media SDK (the native camera-pose tracker behind
 * com.ant.phone.slam and com.alipay.streammedia.cvengine.slam, code of its maker that the build
 * cannot have). Only the members the project calls. The native tracker is not there: a session never
 * starts, tracks no frame (process answers null) and its initial frame is the identity.
 */
package com.ant.phone.slam;

import android.content.Context;
import android.opengl.Matrix;

import com.alipay.streammedia.cvengine.slam.ORBRenderModelParams;

public class SlamSession {
    private SlamParams params;
    private boolean started;

    public SlamSession(Context context) {
    }

    public void setSlamParams(SlamParams params) {
        this.params = params;
    }

    /** The engine library cannot be loaded here, so the session does not start. */
    public boolean start() {
        started = false;
        return started;
    }

    public void stop() {
        started = false;
    }

    public float[] getInitMatrix() {
        float[] matrix = new float[16];
        Matrix.setIdentityM(matrix, 0);
        return matrix;
    }

    public SlamData process(byte[] frame, int width, int height, ORBRenderModelParams params) {
        // No session starts without the engine, so no frame is tracked.
        return null;
    }
}
