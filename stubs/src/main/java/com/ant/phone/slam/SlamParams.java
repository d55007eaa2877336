/*
 * Stand-in for the SLAM engine of the media SDK (the native camera-pose tracker behind
 * com.ant.phone.slam and com.alipay.streammedia.cvengine.slam, code of its maker that the build
 * cannot have). Only the members the project calls. The camera and view settings a session tracks with.
 */
package com.ant.phone.slam;

import java.util.List;

public class SlamParams {
    public int viewWidth;
    public int viewHeight;
    public float defCamDistance;
    public int cameraFps;
    public float cameraFocalLength;
    public float cameraHorizontalViewAngle;
    public float cameraVerticalViewAngle;
    public int cameraPictureSizeWidth;
    public int cameraPictureSizeHeight;
    public List<PreviewSize> cameraSupportPreviewSizeList;
    /** Flags of the tracking mode; 256 asks for asynchronous tracking. */
    public int slamTag;

    public static class PreviewSize {
        public int width;
        public int height;

        public PreviewSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public String toString() {
        return "SlamParams{viewWidth=" + viewWidth + ", viewHeight=" + viewHeight + ", defCamDistance=" + defCamDistance
                + ", cameraFps=" + cameraFps + ", slamTag=" + slamTag + "}";
    }
}
