/*
 * Mutable record of public fields with no behavior. Its ints stay 0 and its strings stay null
 * until a caller fills them.
 */
package com.alipay.android.phone.falcon.falconlooks.Util;

public class ConfigParam {
    public int width;
    public int height;
    public String type;
    public String folderName;
    public String facePoint;
    public String audio;
    public int looping;
    public int triggerType;
    public int alignAudio;
    public int scaleWidth;
    public int scaleHeight;
    public int alignX;
    public int alignY;
    public int frameDuration;
    public int facewidth;
    public int faceheight;
    public int frames;

}
