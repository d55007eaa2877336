package com.alipay.android.phone.falcon.falconlooks.Util;

/**
 * The codes that the beauty renderer sends through FalconCallback.onResult, which the camera views
 * hand on as APDetectionResult codes (5003, no face, shows the capture screen's hint).
 */
public class FalconErrorCodes {
    /** The face finder failed to load. */
    public static final int FACELOADERR = 5001;
    /** The material's config was not found or not read. */
    public static final int NFNDMATERIAL = 5002;
    /** No face was found for ten frames in a row. */
    public static final int NFNDFACE = 5003;
    /** A face is found again (or for the first time). */
    public static final int FINDFACE = 5004;
    /** The new material needs no face (or none is set). */
    public static final int NO_NEED_FACE = 5005;
}
