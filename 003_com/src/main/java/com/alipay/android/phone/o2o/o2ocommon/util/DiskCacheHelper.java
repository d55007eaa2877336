/*
 * Caches objects on disk through the platform DiskCacheService, either as UTF-8 JSON text via
 * fastjson or as Wire protocol buffer bytes, keyed by a user id and a caller-chosen category. Each
 * synchronous method opens the service, does one put, get or remove, and closes it in a finally
 * block. The async variants run those methods on a TaskScheduleService executor, IO for writes and
 * NORMAL for reads, and the reads post their result back to the main thread through a Handler.
 * Every method that looks up the user id via GlobalConfigHelper.getLastUserId does nothing or
 * returns null when it is empty.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.cache.disk.CacheException;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.DiskCacheService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.UnsupportedEncodingException;

/**
 * 磁盘缓存管理类
 *
 */
public class DiskCacheHelper {

    /**
     * Passed on every put; reads and removes look entries up without it.
     */
    private static final String DEFAULT_GROUP = "discovery_o2ohome";

    private static final String TAG           = "DiskCacheManager";

    /**
     * 缺省超时设置
     */
    public static final long    OUT_TIME      = 1000L * 60 * 60 * 36 * 1000;

    /**
     * read from disk callback
     * @param <T>
     */
    public interface ReadDiskNotify<T extends Message> {
        /**
         * Receives the category that was read and the parsed message, which is null on a miss or
         * failure.
         */
        void readPbResult(String identifier, T data);
    }

    /**
     * read from disk callback
     * @param <T>
     */
    public interface ReadJsonNotify<T> {
        /**
         * Receives the parsed object, or null on a miss, a failure or an empty user id.
         */
        void readJsonResult(T obj);
    }

    /**
     * 同步方法，不建议多个线程同时存取，耗时操作
     */
    @Deprecated
    public static void writeToDisk(Object object, String userId, String cateGory, long outTime) {
        // The service is looked up by interface name and used without a null check.
        DiskCacheService diskCacheService = (DiskCacheService) AlipayApplication.getInstance()
            .getMicroApplicationContext().findServiceByInterface(DiskCacheService.class.getName());
        try {
            //写入缓存
            String content = JSON.toJSONString(object);
            diskCacheService.open();
            // The entry is stamped with the current time and stored with content type "text/json".
            diskCacheService.put(userId, DEFAULT_GROUP, cateGory, content.getBytes("UTF-8"),
                System.currentTimeMillis(), outTime, "text/json");
            MonitorLogWrap.performanceExt(TAG, "writeToDisk_ok", cateGory, "length",
                String.valueOf(content.length()));
        } catch (UnsupportedEncodingException e) {
            LogCatLog.printStackTraceAndMore(e);
        } finally {
            diskCacheService.close();
        }
    }

    /**
     * 同步方法，不建议多个线程同时存取，耗时操作
     */
    public static void writeToDisk(Object object, String cateGory) {
        final String userId = GlobalConfigHelper.getLastUserId();
        // Without a user id nothing is written, and the caller is not told.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        writeToDisk(object, userId, cateGory, OUT_TIME);
    }

    /**
     * 异步方法，将Object其中的对象，写入Disk，
     * @param obj 待写入的对象 T
     * @param category 对象在 disk 上的 key
     */
    public static void asyncWriteToDisk(final Object obj, final String category ){
        // Returns at once. The write runs later on the IO executor, passes through the user-id
        // check of writeToDisk and reports no result.
        TaskScheduleService taskScheduleService = AlipayUtils.findServiceByInterface(TaskScheduleService.class);
        taskScheduleService.acquireExecutor(ScheduleType.IO).execute(new Runnable() {
            @Override
            public void run() {
                DiskCacheHelper.writeToDisk(obj,category);
            }
        });
    }

    /**
     * 同步方法，不建议多个线程同时存取，耗时操作
     */
    @Deprecated
    public static <T> T readFromCache(Class<T> clz, String userId, String cateGory) {
        DiskCacheService diskCacheService = (DiskCacheService) AlipayApplication.getInstance()
            .getMicroApplicationContext().findServiceByInterface(DiskCacheService.class.getName());
        diskCacheService.open();
        String msg = "cache was not found";
        try {
            //读取缓存
            byte[] data = diskCacheService.get(userId, cateGory);
            // A null result counts as a miss: control falls past the try to the failure logging
            // with the default "cache was not found" message. A caught exception takes the same
            // path with its own message, while a hit returns early.
            if (data != null) {
                String content = new String(data, "UTF-8");
                T object = JSON.parseObject(content, clz);
                MonitorLogWrap.performanceExt(TAG, "readFromCache_ok", cateGory, "length",
                    String.valueOf(content.length()));
                return object;
            }
        } catch (CacheException e) {
            msg = e.getMsg();
            LogCatLog.printStackTraceAndMore(e);
        } catch (Exception e) {
            msg = e.getMessage();
            LogCatLog.printStackTraceAndMore(e);
        } finally {
            diskCacheService.close();
        }
        MonitorLogWrap.performanceExt(TAG, "readFromCache_fail", cateGory, "errMsg", msg);
        LoggerFactory.getTraceLogger().debug(TAG,
            "readFromCache_fail. category: " + cateGory + " errMsg: " + msg);
        return null;
    }

    /**
     * 异步读取缓存，结果在主线程回调
     * @param clz  T 的类型 用于反序列化 json 到 T
     * @param cateGory JSON 在 disk 上的 key
     * @param cb 读取结果的回调
     */
    public static <T> void asyncReadFromDisk(final Class<T> clz, final String cateGory, final ReadJsonNotify<T> cb) {
        // With no callback or an empty category the read is never scheduled, so the callback never
        // fires.
        if (cb == null || TextUtils.isEmpty(cateGory)) {
            return;
        }
        TaskScheduleService taskScheduleService = AlipayUtils.findServiceByInterface(TaskScheduleService.class);
        taskScheduleService.acquireExecutor(ScheduleType.NORMAL).execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a worker thread. The result, possibly null, is posted to the main
                // looper, so the callback always runs on the main thread.
                final T data = readFromCache(clz, cateGory);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        cb.readJsonResult(data);
                    }
                });
            }
        });
    }

    /**
     * 如果userId为空，返回null
     */
    public static <T> T readFromCache(Class<T> clz, String cateGory) {
        final String userId = GlobalConfigHelper.getLastUserId();
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        return readFromCache(clz, userId, cateGory);
    }

    /**
     * 存储Protocol Buffer类型数据
     */
    public static <T extends Message> void writePbToDisk(T obj, String category) {
        // A null message, an empty category, an empty user id or a missing service each return
        // quietly without writing.
        if (obj == null || TextUtils.isEmpty(category)) {
            return;
        }
        final String userId = GlobalConfigHelper.getLastUserId();
        DiskCacheService diskCacheService = AlipayUtils.findServiceByInterface(DiskCacheService.class);
        if (TextUtils.isEmpty(userId) || diskCacheService == null) {
            return;
        }
        try {
            // Serialization sits inside the try, so a failure here or in put is logged and
            // swallowed. The bytes are stored with the same "text/json" content type as the JSON
            // writes.
            byte[] byteInput = obj.toByteArray();
            diskCacheService.open();
            diskCacheService.put(userId, DEFAULT_GROUP, category, byteInput,
                    System.currentTimeMillis(), OUT_TIME, "text/json");
            MonitorLogWrap.performanceExt(TAG, "writeToDisk_pb", category, "length",
                    String.valueOf(byteInput.length));
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        } finally {
            diskCacheService.close();
        }
    }

    /**
     * 从磁盘缓存中读取数据，并解析返回Message类型
     */
    public static <T extends Message> T readPbFromDisk(Class<T> clz, String category) {
        final String userId = GlobalConfigHelper.getLastUserId();
        if (TextUtils.isEmpty(category) || TextUtils.isEmpty(userId)) {
            return null;
        }
        String msg = "cache was not found";
        // When the service cannot be found the method returns null without logging a failure.
        DiskCacheService diskCacheService = AlipayUtils.findServiceByInterface(DiskCacheService.class);
        if (diskCacheService != null) {
            diskCacheService.open();
            try {
                byte[] data = diskCacheService.get(userId, category);
                if (data != null) {
                    // Parses the bytes as the given Wire message class. A parse error is caught by
                    // the generic handler and logged as a failure.
                    T object = new Wire().parseFrom(data, clz);
                    MonitorLogWrap.performanceExt(TAG, "readFromCache_pb", category, "length",
                            String.valueOf(data.length));
                    return object;
                }
            } catch (CacheException e) {
                msg = e.getMsg();
                LogCatLog.printStackTraceAndMore(e);
            } catch (Exception e) {
                msg = e.getMessage();
                LogCatLog.printStackTraceAndMore(e);
            } finally {
                diskCacheService.close();
            }
            // Reached only on a miss or a caught exception. A hit returns from inside the try
            // after the finally block closes the service.
            MonitorLogWrap.performanceExt(TAG, "readFromCache_pb_fail", category, "errMsg", msg);
            LoggerFactory.getTraceLogger().debug(TAG,
                    "readFromCache_pb_fail. Identifier: " + category + " errMsg: " + msg);
        }
        return null;
    }

    /**
     * 异步方法，将Object其中的对象，写入Disk，
     * @param obj 待写入的对象 T
     * @param category 对象在 disk 上的 key
     */
    public static <T extends Message> void asyncWritePbToDisk(final T obj, final String category ){
        TaskScheduleService taskScheduleService = AlipayUtils.findServiceByInterface(TaskScheduleService.class);
        // Null and empty checks happen in writePbToDisk, which runs later on the IO executor.
        taskScheduleService.acquireExecutor(ScheduleType.IO).execute(new Runnable() {
            @Override
            public void run() {
                writePbToDisk(obj,category);
            }
        });
    }

    /**
     * 异步读取 Protocol Buffer 缓存，结果在主线程回调
     * @param clz  T 的类型 用于反序列化 byte[] 到 T
     * @param cateGory byte[] 在 disk 上的 key
     * @param cb 读取结果的回调
     */
    public static <T extends Message> void asyncReadPbFromDisk(final Class<T> clz, final String cateGory, final ReadDiskNotify<T> cb) {
        if (cb == null || TextUtils.isEmpty(cateGory)) {
            return;
        }
        TaskScheduleService taskScheduleService = AlipayUtils.findServiceByInterface(TaskScheduleService.class);
        taskScheduleService.acquireExecutor(ScheduleType.NORMAL).execute(new Runnable() {
            @Override
            public void run() {
                final T data = readPbFromDisk(clz,cateGory);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // The category is handed back as the identifier, so a callback shared
                            // by several reads can tell their results apart.
                            cb.readPbResult(cateGory, data);
                        }
                });
            }
        });
    }

    public static void removeFromCache(String cateGory) {
        DiskCacheService diskCacheService = (DiskCacheService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(DiskCacheService.class.getName());
        // Removes by category alone, without the user id used when writing.
        diskCacheService.open();
        String msg = "";
        try {
            //删除缓存
            diskCacheService.remove(cateGory);
            // On success this return still runs the finally close and skips the logging below,
            // which runs only after an exception.
            return;
        } catch (Exception e) {
            msg = e.getMessage();
            LogCatLog.printStackTraceAndMore(e);

        } finally {
            diskCacheService.close();
        }
        MonitorLogWrap.performanceExt(TAG, "remove", cateGory, "errMsg", msg);
        LoggerFactory.getTraceLogger().debug(TAG,
                "readFromCache_fail. category: " + cateGory + " errMsg: " + msg);
    }
}
