/*
 * Shared string codes for AR failure reports: RPC, download, timeout, checksum mismatch, missing
 * 3D scene and init errors. Most values equal their names, but CONSULT_RPC_FAIL and
 * THREE_D_NO_SCENE_FILE do not.
 */
package com.alipay.mobile.scan.arplatform.bury;

public class BuryPointConstants {

    public static final String GAMEPLAY_INIT_ERROR = "GAMEPLAY_INIT_ERROR";
    public static final String CONSULT_RPC_FAIL = "RPC_FAIL";
    public static final String DOWNLOAD_FAIL = "DOWNLOAD_FAIL";
    public static final String DOWNLOAD_TIMEOUT = "DOWNLOAD_TIMEOUT";
    public static final String MD5_NOT_MATCH = "MD5_NOT_MATCH";
    public static final String THREE_D_NO_SCENE_FILE = "3D_NO_SCENE_FILE";
    public static final String INIT_ERROR = "INIT_ERROR";
}
