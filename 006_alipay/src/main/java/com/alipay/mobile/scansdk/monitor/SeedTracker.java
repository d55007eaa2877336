/*
 * Holds the seed strings for scan-page tracking and maps each user or scan action to one of them.
 * Each action passes its seed to trackSeedStart or trackSeedEnd, or, for page view and page exit,
 * to trackPageSeed. Actions that last a while come in pairs: the start or on method hands a seed
 * to trackSeedStart, and the matching End method hands a seed with the same string to
 * trackSeedEnd, so the two calls are tied together by the seed value. The class keeps no changing
 * state; all of its fields are constants.
 */
package com.alipay.mobile.scansdk.monitor;

import android.app.Activity;

/**
 * 扫码过程中的UT seed打点
 */
public class SeedTracker {

    private static final String seed_page_view = "a48.b136.c2826.d89542";// UT page_view，和page_exit成对
    
    private static final String seed_page_exit = "a48.b136.c2826.d89544";// UT page_exit，和page_view成对
    
    /**
     * An event-level seed that is one segment shorter than the others; logFlashToggle ends with
     * it.
     */
    private static final String seed_scan_event = "a48.b136.c2826";// UT 扫码事件seed
    
    private static final String seed_scan_action = "a48.b136.c2826.d3930";
    
    private static final String seed_scan_gallery_open = "a48.b136.c2826.d89543";// 打开相册

    private static final String seed_scan_flashlight_on = "a48.b136.c2826.d89545";// 打开闪光灯
    
    private static final String seed_code_end_mark = "a48.b136.c2826.d89541";// UT扫码标记
    
    /**
     * A camera-level seed that logCameraSwitch passes straight to trackSeedEnd; seed_camera_open,
     * below it, is only passed to trackSeedStart.
     */
    private static final String seed_camera_switch = "a48.b136.c28977"; // UT相机seed
    private static final String seed_camera_open = "a48.b136.c28977.d55587"; // UT打开相机seed
    
    private static final String seed_torch_on = "a48.b136.c2826.d105869"; // 打开闪光灯
    /**
     * The same string as seed_torch_on, so the end call in logTorchOnEnd names the same seed as
     * the start call in logTorchOn.
     */
    private static final String seed_torch_on_end = "a48.b136.c2826.d105869"; // 打开闪光灯
    private static final String seed_torch_off = "a48.b136.c2826.d105870"; // 关闭闪光灯
    /**
     * The same string as seed_torch_off, which pairs logTorchOff with logTorchOffEnd.
     */
    private static final String seed_torch_off_end = "a48.b136.c2826.d105870"; // 关闭闪光灯
    
    private static final String seed_code_found_start = "a48.b136.c2826.d115152"; 
    /**
     * Equal to seed_code_found_start; logCodeFoundEnd and logMultiCodeGuideClose both end with it.
     */
    private static final String seed_code_found_end = "a48.b136.c2826.d115152"; 
    
    /**
     * The same string as seed_video_open, so logVideoEnd ends the seed that logVideoStart begins.
     */
    private static final String seed_video_end = "a48.b136.c2826.d115150"; 
    
    private static final String seed_video_open = "a48.b136.c2826.d115150"; 
    /**
     * Used as a start in logVideoClose and as an end in logVideoCloseEnd.
     */
    private static final String seed_video_close = "a48.b136.c2826.d115151";
    
    private static final String seed_result_start = "a48.b136.c2826.d141826"; 
    /**
     * Equal to seed_result_start, which pairs logResultStart with logResultEnd.
     */
    private static final String seed_result_end = "a48.b136.c2826.d141826";
    
    private static final String seed_history_start = "a48.b136.c2826.d146834"; 
    /**
     * Equal to seed_history_start, which pairs logHistoryStart with logHistoryEnd.
     */
    private static final String seed_history_end = "a48.b136.c2826.d146834";
    
    public static void resetTracker() {
    }
    
    public static void attachActivity(Activity activity) {
    }
    
    public static void detachActivity() {
    }
    
    public static void onPageShow() {
    }
    
    public static void onPageHide() {
    }
    
    public static void onScanBegin() {
    }
    
    public static void onScanPause() {
    }
    
    public static void onScanResume() {
    }
    
    public static void onScanEnd() {
    }
    /**
     * 点击菜单按钮事件
     */
    public static void onMenuShow() {
    }
    
    /**
     * 关闭显示菜单事件
     */
    public static void onMenuHide() {
    }
    
    public static void onBackPress() {
    }
    
    /**
     * 记录扫码结果事件打点
     */
    public static void logScanResult(String token, String qrValue, String qrValueChannel, String url,
            String orderString, String objectAppId) {
    }
    
    /**
     * 记录扫码事件打点
     */
    public static void logScanEvent(String token, String qrValue, String qrValueChannel) {
    }
    
    /**
     * 记录点击相册事件打点
     */
    public static void logGalleryOpen() {
        trackSeedStart(seed_scan_gallery_open);
    }
    
    /**
     * 打开闪光灯
     */
    public static void logFlashlightOn() {
        trackSeedStart(seed_scan_flashlight_on);
    }
    
    public static void logFlashlightOnEnd() {
        // Reuses seed_scan_flashlight_on, the seed that logFlashlightOn starts with.
        trackSeedEnd(seed_scan_flashlight_on);
    }
    
    public static void logFlashToggle() {
        // Ends the general scan event seed rather than a flashlight-specific one.
        trackSeedEnd(seed_scan_event);
    }
    
    public static void logScanActionEnd() {
        trackSeedEnd(seed_scan_action);
    }
    
    /**
     * 打开闪光灯
     */
    public static void logTorchOn() {
        trackSeedStart(seed_torch_on);
    }
    
    /**
     * 打开闪光灯
     */
    public static void logTorchOnEnd() {
        trackSeedEnd(seed_torch_on_end);
    }
    /**
     * 关闭闪光灯
     */
    public static void logTorchOff() {
        trackSeedStart(seed_torch_off);
    }
    
    /**
     * 关闭闪光灯
     */
    public static void logTorchOffEnd() {
        trackSeedEnd(seed_torch_off_end);
    }
    
    
    /**
     * 打开 CodeFoundStart
     */
    public static void logCodeFoundStart() {
        trackSeedStart(seed_code_found_start);
    }
    
    public static void  logCodeFoundEnd() {
        trackSeedEnd(seed_code_found_end);
    }

    /**
     * The multi-code guide was closed without choosing a code: the code-found phase ends.
     */
    public static void logMultiCodeGuideClose() {
        trackSeedEnd(seed_code_found_end);
    }
    
    public static void  logVideoEnd() {
        trackSeedEnd(seed_video_end);
    }
    
    public static void  logVideoStart() {
        trackSeedStart(seed_video_open);
    }
    
    public static void logVideoClose() {
        trackSeedStart(seed_video_close);
    }
    
    public static void logVideoCloseEnd() {
        trackSeedEnd(seed_video_close);
    }
    
    public static void  logResultStart() {
        trackSeedStart(seed_result_start);
    }
    
    public static void  logResultEnd() {
        trackSeedEnd(seed_result_end);
    }
    
    public static void  logHistoryStart() {
        trackSeedStart(seed_history_start);
    }
    
    public static void  logHistoryEnd() {
        trackSeedEnd(seed_history_end);
    }

    
    
    /**
     * 记录点击切换相机事件打点
     */
    public static void logCameraSwitch() {
        trackSeedEnd(seed_camera_switch);// 切换事件seed
    }
    public static void logCameraOpen() {
        trackSeedStart(seed_camera_open);
    }
    
    /**
     * 调用seed统一入口
     * @param seedId seed
     * @param page 页面对象
     */
    public static void trackPageSeed(String seedId, Object page) {
    }

    /**
     * 记录开始 seed
     * 
     * @param seedId seed
     */
    public static void trackSeedStart(String seedId) {
    }
    
    /**
     * 记录结束 seed
     * 
     * @param seedId seed
     */
    public static void trackSeedEnd(String seedId) {
    }
    
    /**
     * 完整的页面切换
     * 
     * @param page 页面对象
     */
    public static void trackPageView(Object page) {
        // Page view and page exit share trackPageSeed and differ only in the seed they pass.
        trackPageSeed(seed_page_view, page);
    }

    /**
     * 页面结束
     * 
     * @param page 页面对象
     */
    public static void trackPageExit(Object page) {
        trackPageSeed(seed_page_exit, page);
    }
    
    /**
     * 记录识别二维码成功
     */
    public static void logCodeEndMark() {
        // Goes straight to trackSeedEnd; no method in this class starts this seed.
        trackSeedEnd(seed_code_end_mark);
    }

}
