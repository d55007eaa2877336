/*
 * Holds shared constants for the AR platform module: a package name, a file suffix, keys, a wait
 * limit, a broadcast action string and a set of phase names.
 */
package com.alipay.mobile.scan.arplatform;

public class Constants {
    public static final String PACKAGE_NAME = "com.alipay.mobile.scan.arplatform";
    /**
     * The value is a file extension with its leading dot, so concatenating "model" with it yields
     * "model.dat".
     */
    public static final String MODEL_FILE_PREFIX = ".dat";
    public static final String SCAN_CAMERA_ERROR_HELP_LINK = "https://support.example/detailSolution.htm?questionId=201602034299&token=YOUR_TOKEN&knowledgeType=1";
    public static final String SPACE_CODE_AR_SCAN_RECOMMEND = "ARSCAN_RECOMMEND";
    public static final String LINK_ARPLATFORM = "LINK_ARPLATFORM";
    public static final int MAX_WAIT_TIME = 1000;

    public static final String UA_AR_SCAN = "ar_bless_scan";

    /**
     * Action string for engine-event broadcasts; a sender and a receiver match only if both use
     * this exact value.
     */
    public static final String BOARDCAST_ENGINE_EVENT = "com.alipay.arplatform.ENGINE_EVENT";

    /**
     * Each phase constant's value equals its own constant name.
     */
    public static final String PHASE_ARPLATFORM_OPEN = "PHASE_ARPLATFORM_OPEN";
    public static final String PHASE_ARPLATFORM_ARCODE_RECOGNIZE = "PHASE_ARPLATFORM_ARCODE_RECOGNIZE";
    public static final String PHASE_ARPLATFORM_RPC = "PHASE_ARPLATFORM_RPC";
    public static final String PHASE_ARPLATFORM_UPLOAD_IMAGE = "PHASE_ARPLATFORM_UPLOAD_IMAGE";
    public static final String PHASE_ARPLATFORM_STATIC_IMAGE_RETURN = "PHASE_ARPLATFORM_STATIC_IMAGE_RETURN";
    public static final String PHASE_ARPLATFORM_LOCAL_RECOGNIZE = "PHASE_ARPLATFORM_LOCAL_RECOGNIZE";
    public static final String PHASE_ARPLATFORM_RENDER = "PHASE_ARPLATFORM_RENDER";
}
