/*
 * Stand-in for the SLAM engine of the media SDK (the native camera-pose tracker behind
 * com.ant.phone.slam and com.alipay.streammedia.cvengine.slam, code of its maker that the build
 * cannot have). Only the members the project calls. The result of one tracked frame: the tracked points,
 * the camera pose matrix and the frame's profile.
 */
package com.ant.phone.slam;

public class SlamData {
    public float[] data;
    public float[] matrix;
    public SlamProfile profile;
}
