package com.alipay.android.phone.mobilecommon.multimedia.video.data;

import java.io.Serializable;

/**
 * How the camera view is opened: preview size, mode and record type, whether taken pictures are
 * turned to the device's orientation, and whether videos are landscape or the orientation is
 * ignored.
 */
public class CameraParams implements Serializable {
    private static final long serialVersionUID = 1L;

    public int width;
    public int height;
    public int mMode;
    public int recordType;
    public boolean autoRotateTakenPicture = true;
    public boolean mLandscapeVideo;
    public boolean mIgnoreOrientation;
}
