/*
 * Sends business monitor reports for four scan failures. Each report uses the shared biz code plus
 * its own type and code, and may add a map of details. The reports are sent synchronously on the
 * caller's thread.
 */
package com.alipay.mobile.scan.util;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;

import java.util.HashMap;
import java.util.Map;

public final class ScanMonitorReporter {
    /**
     * These fields are public and not final. If code elsewhere reassigns one, every later report
     * sends the new value.
     */
    public static String bizCode = "BIZ_SCANCODE";
    public static String cameraNoPermissionType = "CAMERA_NO_PERMISSION";
    public static String cameraOpenFailType = "CAMERA_OPEN_FAIL";
    public static String scanPicFailType = "SCAN_PIC_FAIL";
    public static String scanRpcFailType = "SCAN_RPC_FAIL";
    public static String noPermissionCode = "1";
    public static String openFailCode = "2";
    public static String picFailCode = "3";
    public static String rpcFailCode = "4";

    public static void reportCameraNoPermission() {
        LoggerFactory.getMonitorLogger().mtBizReport(bizCode, cameraNoPermissionType, noPermissionCode, null);
    }

    /**
     * e must be non-null. Its code is sent as text under "code", and its message under "reason".
     */
    public static void reportRpcFailure(RpcException e) {
        Map<String, String> m = new HashMap<>();
        m.put("code", String.valueOf(e.getCode()));
        m.put("reason", e.getMsg());
        LoggerFactory.getMonitorLogger().mtBizReport(bizCode, scanRpcFailType, rpcFailCode, m);
    }

    public static void reportCameraOpenFailure(String errMsg) {
        Map<String, String> m = new HashMap<>();
        // A null or empty message still sends a report, with an empty map instead of null.
        if (!TextUtils.isEmpty(errMsg)) {
            m.put("errMsg", errMsg);
        }
        LoggerFactory.getMonitorLogger().mtBizReport(bizCode, cameraOpenFailType, openFailCode, m);
    }

    public static void reportScanPicFailure() {
        LoggerFactory.getMonitorLogger().mtBizReport(bizCode, scanPicFailType, picFailCode, null);
    }
}
