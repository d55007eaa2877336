/*
 * Holds the resource pre-download settings as mutable static fields with built-in defaults, each
 * paired with a config key. syncConfig pulls current values from the framework ConfigService and
 * overwrites the fields. getDownloadDelay calls it before picking a random trigger delay. Anything
 * reading the fields, such as BackgroundStatusReceiver reading FG_INTERVAL, sees whatever the last
 * sync left, or the defaults if no sync has run.
 */
package com.alipay.android.resourcemanager.model;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

import java.util.Random;

/**
 * 资源预下载配置
 *
 */
public class ResourceConfig {
    public static final String TAG = "ResourcePreDownloader";
    public static final String MULTIMEDIA_KEY = "FRW.PREDL";

    /** 是否需要https下载 */
    public final static String NEED_HTTPS_KEY = "AP_RPD_NEED_HTTPS";
    /**
     * Keeps this default until a sync finds a non-empty value for NEED_HTTPS_KEY.
     */
    public static boolean NEED_HTTPS = true;

    /** 停止下载器 */
    public final static String STOP_KEY = "AP_RPD_STOP";
    public static boolean DOWNLOADER_STOP = false;

    /** 普通文件一次批量下载数 */
    public final static String MAX_BATCH_DOWNLOAD_KEY = "AP_RPD_MAX_BATCH_DOWNLOAD";
    public static int MAX_BATCH_DOWNLOAD = 50;

    /** 数字损坏类，单次任务最大重试次数 */
    public final static String MAX_ERROR_RETRY_TIMES_KEY = "AP_RPD_MAX_ERROR_RETRY_TIMES";
    public static int MAX_ERROR_RETRY_TIMES = 3;

    /** 数字过期类，单次任务最大重试次数 */
    public final static String MAX_EXTRA_RETRY_TIMES_KEY = "AP_RPD_MAX_EXTRA_RETRY_TIMES";
    public static int MAX_EXTRA_RETRY_TIMES = 1;

    /** 触发下载的延迟时间 */
    public final static String SYNC_DOWNLOAD_DELAY_KEY = "AP_RPD_DELAY";
    /**
     * Both bounds are in seconds, and getDownloadDelay draws from MIN_DELAY up to MIN_DELAY +
     * MAX_DELAY - 1, so the defaults give 1 to 1800 seconds; MAX_DELAY must stay positive.
     */
    public static int MIN_DELAY = 1;
    public static int MAX_DELAY = 1800;

    /** 触发下载的前台切后台时间间隔 */
    public final static String FG_INTERVAL_KEY = "AP_RPD_FG_INTERVAL";
    /**
     * Measured in seconds; BackgroundStatusReceiver multiplies it by 1000, so the default 1800
     * means 30 minutes in the background before a return to the foreground triggers a check.
     */
    public static int FG_INTERVAL = 1800;

    /** 大文件每天的最大重试次数 */
    public final static String LARGE_FILE_EVERYDAY_RETRY_TIMES_KEY = "AP_RPD_LARGE_MAX_RETRY_TIMES";
    public static int LARGE_FILE_EVERYDAY_RETRY_TIMES = 1;

    /** 大文件下载总共的重试次数 */
    public final static String LARGE_FILE_TOTAL_RETRY_TIMES_KEY = "AP_RPD_LARGE_TOTAL_RETRY_TIMES";
    public static int LARGE_FILE_TOTAL_RETRY_TIMES = 3;

    /** 大文件下载存放的路径 */
    public final static String LARGE_FILE_SAVE_PATH_KEY = "AP_RPD_LARGE_SAVE_PATH";
    /**
     * Null until synced; syncConfig assigns whatever the config returns with no emptiness check,
     * so it can end up null or empty.
     */
    public static String LARGE_FILE_SAVE_PATH = null;

    /** 资源类型 */
    public static final String RES_TYPE_IMAGE = "img";
    public static final String RES_TYPE_AUDIO = "audio";
    public static final String RES_TYPE_VIDEO = "video";
    public static final String RES_TYPE_FILE = "file";

    /**
     * Syncs first so the current bounds apply, then converts seconds to milliseconds. With
     * MIN_DELAY 1 and MAX_DELAY 1800, nextInt yields 0..1799, giving 1..1800 s, that is
     * 1000..1800000 ms. A MAX_DELAY of zero or less makes nextInt throw IllegalArgumentException.
     */
    public static int getDownloadDelay() {

        //延迟下载同步
        syncConfig();

        Random random = new Random();
        int delay = MIN_DELAY + random.nextInt(MAX_DELAY);
        return delay * 1000;
    }

    /**
     * Reads the keys in a fixed order and overwrites a field only when its value is non-empty,
     * except the save path. Any exception, such as a NumberFormatException from non-numeric text,
     * jumps to the catch and skips the remaining reads. Fields assigned before the failure keep
     * their new values, and later ones keep their old values.
     */
    public static void syncConfig() {

        MicroApplicationContext applicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        try {
            ConfigService configService = (ConfigService) applicationContext.findServiceByInterface(ConfigService.class.getName());

            //是否需要https下载
            String needHTTPS = configService.getConfig(NEED_HTTPS_KEY);
            if (!TextUtils.isEmpty(needHTTPS)) {
                // Boolean.valueOf gives true only for "true" in any letter case, so any other
                // non-empty text sets false.
                NEED_HTTPS = Boolean.valueOf(needHTTPS);
            }

            //是否停止下载器
            String stop = configService.getConfig(STOP_KEY);
            if (!TextUtils.isEmpty(stop)) {
                DOWNLOADER_STOP = Boolean.valueOf(stop);
            }

            //普通文件一次批量下载文件数量
            String maxDownload = configService.getConfig(MAX_BATCH_DOWNLOAD_KEY);
            if (!TextUtils.isEmpty(maxDownload)) {
                MAX_BATCH_DOWNLOAD = Integer.valueOf(maxDownload);
            }

            //数字损坏类，最大重试次数
            String retryTimes = configService.getConfig(MAX_ERROR_RETRY_TIMES_KEY);
            if (!TextUtils.isEmpty(retryTimes)) {
                MAX_ERROR_RETRY_TIMES = Integer.valueOf(retryTimes);
            }

            //数字过期类，重试次数
            String extraRetryTimes = configService.getConfig(MAX_EXTRA_RETRY_TIMES_KEY);
            if (!TextUtils.isEmpty(extraRetryTimes)) {
                MAX_EXTRA_RETRY_TIMES = Integer.valueOf(extraRetryTimes);
            }

            //触发下载时间间隔 秒
            String delay = configService.getConfig(SYNC_DOWNLOAD_DELAY_KEY);
            if (!TextUtils.isEmpty(delay)) {
                // Expects a JSON object with second values, e.g. {"minDelay":"5","maxDelay":"600"}
                // gives delays of 5..604 s. A missing key yields null, Integer.valueOf then
                // throws, and the error is caught. MIN_DELAY is assigned first, so it can change
                // while MAX_DELAY does not.
                JSONObject jsonObject = JSONObject.parseObject(delay);
                String minDelay = jsonObject.getString("minDelay");
                String maxDelay = jsonObject.getString("maxDelay");
                MIN_DELAY = Integer.valueOf(minDelay);
                MAX_DELAY = Integer.valueOf(maxDelay);
            }

            //前台切后台时间间隔 秒
            String fgInterval = configService.getConfig(FG_INTERVAL_KEY);
            if(!TextUtils.isEmpty(fgInterval)){
                FG_INTERVAL = Integer.valueOf(fgInterval);
            }

            //大文件重试次数
            String largeFileEverydayRetryTimes = configService.getConfig(LARGE_FILE_EVERYDAY_RETRY_TIMES_KEY);
            if (!TextUtils.isEmpty(largeFileEverydayRetryTimes)) {
                LARGE_FILE_EVERYDAY_RETRY_TIMES = Integer.valueOf(largeFileEverydayRetryTimes);
            }

            //大文件下载总共的重试次数
            String largeFileTotalRetryTimes = configService.getConfig(LARGE_FILE_TOTAL_RETRY_TIMES_KEY);
            if (!TextUtils.isEmpty(largeFileTotalRetryTimes)) {
                LARGE_FILE_TOTAL_RETRY_TIMES = Integer.valueOf(largeFileTotalRetryTimes);
            }

            //大文件下载存放路径
            LARGE_FILE_SAVE_PATH = configService.getConfig(LARGE_FILE_SAVE_PATH_KEY);

        } catch (Exception e) {
            // The failure is only logged, so callers get no signal and carry on with the mixed or
            // default values.
            LoggerFactory.getTraceLogger().error(TAG, Log.getStackTraceString(e));
        }

        LoggerFactory.getTraceLogger().debug(TAG, "NEED_HTTPS " + NEED_HTTPS + " MAX_BATCH_DOWNLOAD = " + MAX_BATCH_DOWNLOAD + " MAX_ERROR_RETRY_TIMES = " + MAX_ERROR_RETRY_TIMES + " MAX_EXTRA_RETRY_TIMES = " + MAX_EXTRA_RETRY_TIMES + " LARGE_FILE_SAVE_PATH = " + LARGE_FILE_SAVE_PATH + " LARGE_FILE_EVERYDAY_RETRY_TIMES = " + LARGE_FILE_EVERYDAY_RETRY_TIMES + " LARGE_FILE_TOTAL_RETRY_TIMES = " + LARGE_FILE_TOTAL_RETRY_TIMES + " DOWNLOADER_STOP = " + DOWNLOADER_STOP + " FG_INTERVAL = " + FG_INTERVAL + " MIN_DELAY = " + MIN_DELAY + " MAX_DELAY = " + MAX_DELAY);
    }

    public static final int NET_INVALID = 1;//无网
    public static final int NET_2G = 2;//2g
    public static final int NET_3G = 3;//3g
    public static final int NET_4G = 4;//4g
    public static final int NET_WIFI = 5;//wifi
}
