/*
 * Stand-in for the SLAM engine of the media SDK (the native camera-pose tracker behind
 * com.ant.phone.slam and com.alipay.streammedia.cvengine.slam, code of its maker that the build
 * cannot have). Only the members the project calls. A tap to place the model travels to the engine in
 * these fields with each frame.
 */
package com.alipay.streammedia.cvengine.slam;

public class ORBRenderModelParams {
    public float x;
    public float y;
    public float z;
    public boolean clickOn;
}
