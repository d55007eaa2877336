/*
 * Builds the view rotation matrix for a panorama viewer from a GyroscopeSensor and manual pitch
 * and yaw, and tests focus handlers against the view. The constructor creates the sensor with
 * fusion mode 2 and a base rotation of 90° about X. getViewMatrix calls fillRotationMatrix, which
 * handles mode 1 (manual), mode 2 (sensor) and mode 3 (sensor plus manual). In the sensor modes,
 * the first ready frame sets a yaw offset from the starting heading, and every later frame applies
 * it. setTrackingMode resets pitch and yaw and picks the screen angle and axes. updateFocus
 * projects each handler's four corners and toggles its enabled flag as the view centre enters or
 * leaves them.
 */
package com.alibaba.ais.vrplayer.util;

import android.content.Context;
import android.opengl.Matrix;

import com.alibaba.ais.vrplayer.interf.RootGeometry;
import com.alibaba.ais.vrplayer.interf.event.FocusEvent;
import com.alibaba.ais.vrplayer.interf.event.FocusHandler;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Calendar;

public class HeadTracker {
    private static final String TAG = HeadTracker.class.getSimpleName();

    /**
     * 手机姿态融合传感器
     */
    private GyroscopeSensor sensor;
    /**
     * 跟踪方式
     */
    private int trackingMode = 3;//模式

    /**
     * Raw list; updateFocus casts each element to FocusHandler.
     */
    private ArrayList focusHandlers;

    /**
     * setTrackingMode sets this to 0, 90, -90 or 180. Mode 1 applies it as the first rotation,
     * about Z.
     */
    private float screenAngle; //全景展示时屏幕自身旋转的角度

    /**
     * Angles are in degrees, as android.opengl.Matrix expects. addYaw and addPitch add to them,
     * setTrackingMode zeroes them, and mode 1 clamps one of them to ±90.
     */
    private float pitch = 0, yaw = 0;//分别对应绕x,y的旋转量
    private float[] upVector;
    /**
     * The X axis is the default pitch axis and Y is the default yaw axis; copyAxis writes these
     * into upVector and forwardVector.
     */
    private int[] defaultUpAxis = {1,0,0};
    private float[] forwardVector;
    private int[] defaultForwardAxis = {0,1,0};
    private float[] tempMatrix;//临时矩阵，辅助计算
    private float[] baseMatrix;//基础旋转量矩阵
    private float[] modelMatrix;//陀螺仪传感器获取的实时姿态矩阵

    /**
     * Scratch vector holding the starting view direction in world coordinates while the yaw offset
     * is computed.
     */
    private float[] forwardWorld;

    // Rotation filled by fillRotationMatrix before the yaw offset is applied.
    private float[] headPose;

    /**
     * Rotation about Y that is computed once, on the first ready sensor frame; yawOffsetInited
     * guards it.
     */
    private float[] yawOffsetMatrix;
    private boolean yawOffsetInited = false;
    /**
     * When this is nonzero, getViewMatrix turns the offset by this many extra degrees about Y.
     */
    private float yawDelta = 0;
    private float[] rotatedYawMatrix;

    private int fusionMode = 2;

    /**
     * 绕Y轴的旋转
     */
    public final void addYaw(float x) {
        yaw += x;
    }

    /**
     * 绕X轴的旋转
     */
    public final void addPitch(float x){
        pitch += x;
    }

    /**
     * For each handler, the four corners are moved through mInvertedViewMatrix and only x and y
     * are kept. The handler counts as focused when the origin, the view centre, lies inside the
     * quad those corners form.
     */
    public final void updateFocus(float[] mInvertedViewMatrix, RootGeometry rootGeometry) {
        Calendar calendar = Calendar.getInstance();

        for (int k = 0; k < focusHandlers.size(); ++k) {
            FocusHandler focusHandler = (FocusHandler) focusHandlers.get(k);
            // Each handler is applied to rootGeometry only once; later calls see isApplied() as
            // true.
            if (!focusHandler.isApplied()) {
                focusHandler.applyTo(rootGeometry);
            }

            if (focusHandler.isShowLine()) {
                focusHandler.transformLine(mInvertedViewMatrix);
            }

            // Rows 0 to 3 hold the corner positions as x, y, z.
            float[][] matrix = focusHandler.getMatrix();
            float[] worldMatrix = new float[16];
            float[] mat = new float[16];
            float[] coord = new float[]{0.0F, 0.0F, 0.0F, 1.0F};
            float[] result = new float[4];
            float[][] out = (float[][]) Array.newInstance(float.class, new int[]{4, 2});

            for (int i = 0; i < 4; ++i) {
                // Translating the identity and then transforming (0,0,0,1) gives the same result
                // as transforming the corner point itself.
                Matrix.setIdentityM(mat, 0);
                Matrix.translateM(mat, 0, matrix[i][0], matrix[i][1], matrix[i][2]);
                Matrix.multiplyMM(worldMatrix, 0, mInvertedViewMatrix, 0, mat, 0);
                Matrix.multiplyMV(result, 0, worldMatrix, 0, coord, 0);
                out[i][0] = result[0];
                out[i][1] = result[1];
            }

            // The edges run 0→3, 1→0, 2→1 and 3→2, each paired with the vector from its start to
            // the origin. For example, corners (-1,-1), (1,-1), (1,1), (-1,1) give -2 on every
            // edge, so the corners must run counterclockwise in index order.
            float[] vline30 = new float[]{out[3][0] - out[0][0], out[3][1] - out[0][1]};
            float[] pline30 = new float[]{0.0F - out[0][0], 0.0F - out[0][1]};
            float[] vline01 = new float[]{out[0][0] - out[1][0], out[0][1] - out[1][1]};
            float[] pline01 = new float[]{0.0F - out[1][0], 0.0F - out[1][1]};
            float[] vline12 = new float[]{out[1][0] - out[2][0], out[1][1] - out[2][1]};
            float[] pline12 = new float[]{0.0F - out[2][0], 0.0F - out[2][1]};
            float[] vline23 = new float[]{out[2][0] - out[3][0], out[2][1] - out[3][1]};
            float[] pline23 = new float[]{0.0F - out[3][0], 0.0F - out[3][1]};
            // The origin lies inside the quad when it is on the same side of every edge.
            boolean isContain;
            if (cross2D(vline30, pline30) < 0.0F && cross2D(vline01, pline01) < 0.0F && cross2D(vline12, pline12) < 0.0F && cross2D(vline23, pline23) < 0.0F) {
                isContain = true;
            } else {
                isContain = false;
            }

            // Because enabled remembers the previous result, setEnabled is called only when the
            // handler enters or leaves focus.
            if (isContain) {
                if (!focusHandler.isEnabled()) {
                    new FocusEvent(1, calendar.getTimeInMillis());
                    focusHandler.setEnabled(true);
                }
            } else if (focusHandler.isEnabled()) {
                new FocusEvent(3, calendar.getTimeInMillis());
                focusHandler.setEnabled(false);
            }
        }
    }

    /**
     * This is the z part of the 3D cross product, and its sign tells which side of v1 the vector
     * v2 points to. For example, (0,2)×(1,1) = 0·1 - 2·1 = -2.
     */
    private static float cross2D(final float[] v1, final float[] v2) {
        return v1[0] * v2[1] - v1[1] * v2[0];
    }

    public final int getScreenOrientation() {
        return sensor.getScreenOrientation();
    }

    /**
     * The outer branch tests the orientation read again, and the inner switch uses the value read
     * at the start. Orientations other than 0 and 1 leave screenAngle and the axes as they were.
     * The yaw offset used by getViewMatrix is not reset here.
     */
    public final void setTrackingMode(int mode) {
        int screenOri = sensor.getScreenOrientation();
        trackingMode = mode;
        pitch = 0; yaw = 0;
        if(sensor.getScreenOrientation() == 1){//手机竖屏全景展示
            switch (screenOri){
                case 0:
                    screenAngle = 90;
                    copyAxis(upVector, new int[]{0,-1,0});
                    copyAxis(forwardVector, new int[]{1,0,0});
                    break;
                case 1:
                    screenAngle = 0;
                    copyAxis(upVector, defaultUpAxis);
                    copyAxis(forwardVector, defaultForwardAxis);
                    break;
                case 2:
                    screenAngle = -90;
                    copyAxis(upVector, new int[]{0,1,0});
                    copyAxis(forwardVector, new int[]{-1,0,0});
                    break;
                case 3:
                    screenAngle = 180;
                    copyAxis(upVector, new int[]{-1,0,0});
                    copyAxis(forwardVector, new int[]{0,-1,0});
                    break;
                default:
                    screenAngle = 0;
                    copyAxis(upVector, defaultUpAxis);
                    copyAxis(forwardVector, defaultForwardAxis);
                    break;
            }
        }else if (sensor.getScreenOrientation() == 0){//手机横屏加载全景
            switch(screenOri){
                case 0:
                    screenAngle = 0;
                    copyAxis(upVector, defaultUpAxis);
                    copyAxis(forwardVector, defaultForwardAxis);
                    break;
                case 1:
                    screenAngle = -90;
                    copyAxis(upVector, new int[]{0,1,0});
                    copyAxis(forwardVector, new int[]{-1,0,0});
                    break;
                case 2:
                    screenAngle = 180;
                    copyAxis(upVector, new int[]{-1,0,0});
                    copyAxis(forwardVector, new int[]{0,-1,0});
                    break;
                case 3:
                    screenAngle = 90;
                    copyAxis(upVector, new int[]{0,-1,0});
                    copyAxis(forwardVector, new int[]{1,0,0});
                    break;
                default:
                    screenAngle = 0;
                    copyAxis(upVector, defaultUpAxis);
                    copyAxis(forwardVector, defaultForwardAxis);
                    break;
            }
        }
    }

    /**
     * Widens the ints into floats in place; dest needs at least three entries.
     */
    private static void copyAxis(float[] dest, int[] source) {
        dest[0] = source[0];
        dest[1] = source[1];
        dest[2] = source[2];
    }

    // Fills mat with the rotation for the current tracking mode.
    private void fillRotationMatrix(float[] mat){
        switch (trackingMode) {
            case 1:
                // Manual pitch and yaw only.
                if (upVector[0] != 0){
                    // The clamp is written back to the field, so any extra input beyond ±90 is
                    // dropped rather than built up.
                    if(pitch > 90)pitch = 90;
                    if(pitch < -90)pitch = -90;
                }else if(forwardVector[0] != 0){
                    if(yaw > 90)yaw = 90;
                    if(yaw < -90)yaw = -90;
                }
                Matrix.setRotateM(modelMatrix, 0, screenAngle, 0f, 0f, 1f);
                Matrix.rotateM(modelMatrix, 0, pitch, upVector[0], upVector[1], upVector[2]);
                // At 90 or -90, world Y is mapped into the model's local frame through the inverse
                // matrix. The yaw then turns about world Y even after the pitch has been applied.
                if(screenAngle != 0 && screenAngle != 180) {
                    float tempvector[] = new float[16];
                    float xVector1[] = {0, 1, 0, 0};
                    float a[] = new float[4];
                    Matrix.invertM(tempvector, 0, modelMatrix, 0);
                    Matrix.multiplyMV(a, 0, tempvector, 0, xVector1, 0);
                    Matrix.rotateM(modelMatrix, 0, yaw, a[0], a[1], a[2]);
                }else{
                    Matrix.rotateM(modelMatrix, 0, yaw, forwardVector[0], forwardVector[1], forwardVector[2]);
                }
                // modelMatrix is only the working buffer here; the caller receives a copy in mat.
                System.arraycopy(modelMatrix,0,mat,0,modelMatrix.length);
                break;
            case 2:
                // Sensor rotation only.
                modelMatrix = sensor.getRotationMatrixOutput();
                // mat = sensor rotation × baseMatrix, where baseMatrix is 90° about X.
                Matrix.multiplyMM(mat, 0, modelMatrix, 0, baseMatrix, 0);
                break;
            case 3:
                // Sensor rotation combined with manual yaw and pitch.
                Matrix.setRotateM(tempMatrix, 0, yaw, 0, 1, 0);
                Matrix.multiplyMM(modelMatrix, 0, baseMatrix, 0, tempMatrix, 0);
                Matrix.multiplyMM(tempMatrix, 0, // tempMatrix = imuRotationMatrix * modelMatrix.
                        sensor.getRotationMatrixOutput(), 0,
                        modelMatrix, 0);
                Matrix.setRotateM(modelMatrix, 0, pitch, 1f, 0f, 0f);
                Matrix.multiplyMM(mat, 0, // mat = modelMatrix * tempMatrix.
                        modelMatrix, 0,
                        tempMatrix, 0);
                break;
            default:
                break;
        }
    }

    public final void getViewMatrix(float[] mat) {
        // In manual mode, or before the sensor is ready, the raw rotation is returned with no yaw
        // offset, and the offset stays uncomputed until a ready frame arrives.
        if (trackingMode != 1 && this.isTrackingReady()) {
            fillRotationMatrix(headPose);
            if (!yawOffsetInited) {
                // Inverting the head pose maps the view's forward direction (0,0,-1) into world
                // coordinates.
                Matrix.invertM(modelMatrix, 0, headPose, 0);
                float[] forwardWorld = new float[] {0.0f, 0.0f, -1.0f, 0.0f};
                Matrix.multiplyMV(this.forwardWorld, 0, modelMatrix, 0, forwardWorld, 0);
                float yaw = this.forwardWorld[0];
                float forwardY = this.forwardWorld[1];
                float forwardZ = this.forwardWorld[2];
                float yawAngle;
                // Looking straight along X, the heading is a quarter turn: 0.75 when x > 0,
                // otherwise 0.25.
                if (forwardY == 0.0f && forwardZ == 0.0f) {
                    yawAngle = yaw > 0.0f ? 0.75f : 0.25f;
                } else {
                    // The heading is found as a fraction of a turn in [0,1). Forward (0,0,-1)
                    // gives 0.5 and 0° of offset, forward (0,0,1) gives 0 and 180°, and forward
                    // (1,0,0) gives 0.75 and -90°.
                    float horizontalDist = (float)Math.sqrt(forwardY * forwardY + forwardZ * forwardZ);
                    if (forwardZ <= 0.0f) {
                        yawAngle = (float) (Math.atan(yaw / horizontalDist) / 3.141592653589793 / 2.0 + 0.5);
                    } else {
                        yawAngle = (float)(-Math.atan(yaw / horizontalDist) / 3.141592653589793 / 2.0);
                        if (yawAngle < 0.0f) {
                            ++yawAngle;
                        }
                    }
                }
                float yawAngleInDeg = 180.0f - yawAngle * 360.0f;
                Matrix.setRotateM(yawOffsetMatrix, 0, yawAngleInDeg, 0.0f, 1.0f, 0.0f);
                yawOffsetInited = true;
            }

            if (this.yawDelta != 0.0f) {
                Matrix.rotateM(rotatedYawMatrix, 0, yawOffsetMatrix, 0, yawDelta, 0.0f, 1.0f, 0.0f);
                // mat = headPose × offset, so the offset turns the scene about Y before the head
                // pose is applied.
                Matrix.multiplyMM(mat, 0, headPose, 0, rotatedYawMatrix, 0);
            } else {
                Matrix.multiplyMM(mat, 0, headPose, 0, yawOffsetMatrix, 0);
            }
        } else {
            fillRotationMatrix(mat);
        }
    }

    public final void startRendering() {//开启绘制代码
        if(sensor != null){
            sensor.registerRender();
        }
    }

    public final void stopRendering() {//关闭绘制代码
        if (sensor != null) {
            sensor.unregisterRender();
        }
    }

    public final void pauseSensor() {
        if (sensor != null) {
            sensor.onPause();
        }
    }

    public final void resumeSensor() {
        if (sensor != null) {
            sensor.onResume();
        }
    }

    public final boolean isTrackingReady() {
        // Manual mode needs no sensor, so it is always ready.
        return trackingMode == 1 ||
                (this.sensor != null && this.sensor.isSensorReady());
    }

    public HeadTracker(Context context) {
        baseMatrix = new float[16];
        modelMatrix = new float[16];
        tempMatrix = new float[16];
        // These hold zeros until setTrackingMode copies axes into them.
        upVector = new float[3];
        forwardVector = new float[3];

        forwardWorld = new float[4];

        headPose = new float[16];
        yawOffsetMatrix = new float[16];
        rotatedYawMatrix = new float[16];

        focusHandlers = new ArrayList();

        // The sensor is built with 1 and the fusionMode field, which starts at 2.
        sensor = new GyroscopeSensor(context,1,fusionMode);

        float[] initialRotation = new float[16];
        // The base rotation is 90° about X, used in modes 2 and 3.
        Matrix.setRotateM(initialRotation, 0, 90, 1f, 0f, 0f);
        System.arraycopy(initialRotation, 0, baseMatrix, 0, initialRotation.length);
    }

    public final void enableFusion() {
        // In the listener, mode 3 adds gyroscope bias estimation before ekf, the same path as mode
        // 2.
        sensor.setFusionMode(3);
    }
}
