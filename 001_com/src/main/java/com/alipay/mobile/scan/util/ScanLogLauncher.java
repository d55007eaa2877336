/*
 * Static entry points for scan logging. Each call builds a new log thread with its arguments and
 * starts it at once, so callers never block on logging. Events from separate calls run on separate
 * threads, so they may reach the logger in any order. Nothing throttles calls, and every call
 * starts its own thread.
 */
package com.alipay.mobile.scan.util;

import android.os.Bundle;

import com.alipay.mobile.mascanengine.MaScanResult;

import java.util.Map;

public final class ScanLogLauncher {
    static int sequence;
    static long lastScanTime;

    static {
        // The counters start at 0, and loading the class starts one FrameworkBootRecordThread.
        // This happens once per class load, before the first log method runs.
        sequence = 0;
        lastScanTime = 0;
        new FrameworkBootRecordThread().start();
    }

    public static void logScanStart() {
        new ScanBqcNullLogThread().start();
    }

    public static void logScanTime(long firstTime, long secondTime, long thirdTime, boolean scanSuccess) {
        new ScanTimeLogThread(firstTime, secondTime, thirdTime, scanSuccess).start();
    }

    public static void logOpenApp(Bundle bundle, long openTime) {
        new OpenAppLogThread(bundle, openTime).start();
    }

    /**
     * A null result is dropped without starting a thread. Every other method starts its thread
     * even when its arguments are null.
     */
    public static void logScanResult(MaScanResult maScanResult) {
        if (maScanResult != null) {
            new ScanSuccessLogThread(maScanResult).start();
        }
    }

    public static void logOpenPage(String pageName) {
        new OpenPageLogThread(pageName).start();
    }

    public static void logRpcError(String requestName, int errorCode, String errorMessage) {
        new RpcErrorLogThread(requestName, errorCode, errorMessage).start();
    }

    public static void logDuration(String name, long duration, boolean flag) {
        new PerformanceRecordThread(name, duration, flag).start();
    }

    public static void logScanText(String param1, String param2, String param3) {
        new OpenPageAlipayInsideThread(param1, param2, param3).start();
    }

    /**
     * The map is passed by reference. Changes made to it before the thread reads it show up in the
     * event.
     */
    public static void logCameraError(Map map) {
        new CameraErrorLogThread(map).start();
    }

    public static void logScanFlag(boolean flag) {
        new TorchSwitchLogThread(flag).start();
    }

    public static void logScanExit() {
        new BootRecordThread().start();
    }

    public static void logScanPage(String value) {
        new OpenPageLogThread2(value).start();
    }

    public static void logTabSwitch() {
        new PickPicLogThread().start();
    }

    public static void logScanCode(String value) {
        new AddShortcutErrorLogThread(value).start();
    }

    public static void logCameraStatus() {
        new ClickTorchLogThread().start();
    }

    public static void logGotoReport() {
        new GotoReportLogThread().start();
    }

    public static void logPicFail() {
        new AddShortcutNotSupportLogThread().start();
    }

    public static void logScanOk() {
        new AutoShowTorchHintLogThread().start();
    }

    public static void logScanFail() {
        new AutoHideTorchHintLogThread().start();
    }
}
