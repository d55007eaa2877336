/*
 * Stand-in for the capture camera engine's record response (com.ant.phone.airecognize.permission,
 * part of the camera module the build cannot have): a response code (100 camera, 200 storage) and
 * the camera in use.
 */
package com.ant.phone.airecognize.permission;

import android.hardware.Camera;

public class APVideoRecordRsp {
    public int mRspCode;
    public Camera mCamera;
}
