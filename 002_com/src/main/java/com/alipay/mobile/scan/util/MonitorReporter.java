/*
 * Sends monitor reports for scan failures through mtBizReport, each under the shared biz code with
 * its own failure code and status value. The camera-permission, camera-open, scan-picture and RPC
 * reports use statuses "1", "2", "3" and "4" respectively.
 */
package com.alipay.mobile.scan.util;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;

import java.util.HashMap;
import java.util.Map;

/**
 * 监控日志的调用类
 */
public final class MonitorReporter {

    /**
     * biz code
     */
    public static String bizCode = "BIZ_SCANCODE";
    /**
     * camera no permission
     */
    public static String cameraNoPermission = "CAMERA_NO_PERMISSION";
    /**
     * scan pic fail
     */
    public static String scanPicFail = "SCAN_PIC_FAIL";
    /**
     * can not open camera
     */
    public static String cameraOpenFail = "CAMERA_OPEN_FAIL";
    /**
     * rpc fail
     */
    public static String scanRpcFail = "SCAN_RPC_FAIL";
    /**
     * status 1
     */
    public static String statusOne = "1";
    /**
     * status 2
     */
    public static String statusTwo = "2";
    /**
     * status 3
     */
    public static String statusThree = "3";
    /**
     * status 4
     */
    public static String statusFour = "4";

    /**
    * summary: 上报相机无权限监控
    */
    public static void reportCameraNoPermission() {
        // No extra parameters are attached, so a null map is passed.
        LoggerFactory.getMonitorLogger().mtBizReport(bizCode, cameraNoPermission, statusOne, null);
    }

    /**
    * summary: 上报扫图失败监控
    */
    public static void reportScanPicFailure() {
        // Like the permission report, this one sends no extra parameters.
        LoggerFactory.getMonitorLogger().mtBizReport(bizCode, scanPicFail, statusThree, null);
    }

    /**
    * summary: 上报相机打开失败监控, 附带错误信息
    */
    public static void reportCameraOpenFailure(String errMsg) {
        Map<String, String> monitorParam = new HashMap<String, String>();
        // A null or empty message is left out, but a map is still passed, empty in that case.
        if (!TextUtils.isEmpty(errMsg)) {
            monitorParam.put("errMsg", errMsg);        
        }
        LoggerFactory.getMonitorLogger().mtBizReport(bizCode, cameraOpenFail, statusTwo, monitorParam);
    }

    /**
    * summary: 上报RPC失败监控, 附带错误码和原因
    */
    public static void reportRpcFailure(RpcException rpcException) {
        Map<String, String> monitorParam = new HashMap<String, String>();
        // rpcException must not be null, since its code and message are read directly; the code is
        // sent as its decimal string.
        monitorParam.put("code", String.valueOf(rpcException.getCode()));
        monitorParam.put("reason", rpcException.getMsg());
        LoggerFactory.getMonitorLogger().mtBizReport(bizCode, scanRpcFail, statusFour, monitorParam);
    }

}
