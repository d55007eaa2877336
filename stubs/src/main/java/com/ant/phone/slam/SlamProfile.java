/*
 * Stand-in for the SLAM engine of the media SDK (the native camera-pose tracker behind
 * com.ant.phone.slam and com.alipay.streammedia.cvengine.slam, code of its maker that the build
 * cannot have). Only the members the project calls. What the engine measured on the last frame it tracked.
 */
package com.ant.phone.slam;

public class SlamProfile {
    public int result;
    public int width;
    public int height;
    public long startORBTime;
    public long startTime;
    public long fastDectedPoints;
    public long fastTrackPoints;
    public long totalMapPoints;
    public long totalKeyFrames;
}
