/*
 * Reads and writes cached objects as byte arrays in one fixed disk-cache group, with protobuf
 * (Wire) and JSON (fastjson) front ends. The read and write cores look up DiskCacheService, open
 * it, get or put the bytes under the caller's key, and close it in a finally block. A
 * DiskDataResolver or DiskDataConverter does the byte conversion. Failures are logged, and on
 * reads also reported through O2oTrackHelper, so the caller sees null or nothing rather than an
 * exception.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.behavor.O2oTrackHelper;
import com.alipay.mobile.common.cache.disk.CacheException;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.service.common.DiskCacheService;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class O2oIntlDiskCacheHelper {

    private final static String TAG = "DiskCacheManager";
    private final static String DEFAULT_GROUP = "discovery_o2o_intl_home";
    // 缓存有效期，单位毫秒
    private static final long OUT_TIME = 129600000000L;


    /**
     * An empty key or a missing service returns null before the cache is opened, so those paths
     * need no close.
     */
    public static <T> T readDataFromDisk(Class<T> dataClass, String diskCacheKey, DiskDataResolver<T> resolver) {
        T result = null;
        if(TextUtils.isEmpty(diskCacheKey)) return result;
        DiskCacheService diskCacheService = (DiskCacheService) AlipayUtils.findServiceByInterface(DiskCacheService.class);
        if (diskCacheService == null) return result;
        diskCacheService.open();
        try {
            byte[] data = diskCacheService.get(DEFAULT_GROUP, diskCacheKey);
            // Null or zero-length data counts as a miss, which matches the empty array the write
            // path stores for a null object.
            if (data != null && data.length > 0) {
                result = resolver.resolve(data);
            }
        } catch (CacheException ce) {
            // CacheException is caught first so its own message can be reported via getMsg; both
            // branches log the same tracking event.
            String errorMessage = ce.getMsg();
            LogCatLog.printStackTraceAndMore(ce);
            O2oTrackHelper.performanceExt(TAG, "readFromCache_data_fail", diskCacheKey, "errMsg", errorMessage);
        } catch (Exception e) {
            String errorMessage = e.getMessage();
            LogCatLog.printStackTraceAndMore(e);
            O2oTrackHelper.performanceExt(TAG, "readFromCache_data_fail", diskCacheKey, "errMsg", errorMessage);
        } finally {
            diskCacheService.close();
        }
        return result;
    }

    public static <T extends Message> T readPbFromDisk(final Class<T> dataClass, final String diskCacheKey){
        return readDataFromDisk(dataClass, diskCacheKey, new DiskDataResolver<T>() {
            @Override
            public T resolve(byte[] data) {
                Wire wire = new Wire();
                try {
                    // A parse IOException is logged and yields null; other runtime errors
                    // propagate to the generic catch in readDataFromDisk.
                    T message = wire.parseFrom(data, dataClass);
                    O2oTrackHelper.performanceExt(TAG, "readFromCache_pb", diskCacheKey, "length", String.valueOf(data.length));
                    return message;
                }catch (IOException e){
                    LogCatLog.e(TAG, "exception", e);
                }
                return null;
            }
        });
    }

    public static <T> T readJsonFromDisk(final Class<T> dataClass, final String diskCacheKey){
        return readDataFromDisk(dataClass, diskCacheKey, new DiskDataResolver<T>() {
            @Override
            public T resolve(byte[] data) {
                return JSON.parseObject(data, dataClass);
            }
        });
    }

    public static <T> void writeDataToDisk(T data, String diskCacheKey, DiskDataConverter<T> converter) {
        if(TextUtils.isEmpty(diskCacheKey)) return;
        DiskCacheService diskCacheService = (DiskCacheService) AlipayUtils.findServiceByInterface(DiskCacheService.class);
        if (diskCacheService == null) return;
        byte[] bytes;
        try {
            // A null object is stored as an empty array, which later reads treat as a miss.
            if (data != null) {
                bytes = converter.convert(data);
            } else {
                bytes = new byte[0];
            }
            diskCacheService.open();
            // The group name is passed in two argument positions, and the entry is stamped with
            // the current time and OUT_TIME.
            diskCacheService.put(DEFAULT_GROUP, DEFAULT_GROUP, diskCacheKey, bytes, System.currentTimeMillis(), OUT_TIME, "text/json");
            O2oTrackHelper.performanceExt(TAG, "writeToDisk_pb", diskCacheKey, "length", String.valueOf(bytes.length));
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        } finally {
            diskCacheService.close();
        }
    }

    public static <T extends Message> void writePbToDisk(final T data, final String diskCacheKey){
        writeDataToDisk(data, diskCacheKey, new DiskDataConverter<T>() {
            @Override
            public byte[] convert(T t) {
                return t.toByteArray();
            }
        });
    }

    public static <T> void writeJsonToDisk(final T data, final String diskCacheKey){
        writeDataToDisk(data, diskCacheKey, new DiskDataConverter<T>() {
            @Override
            public byte[] convert(T t) {
                try {
                    // Encodes with UTF-8, which every Java platform must support, so the encoding
                    // exception branch is not expected to run.
                    return JSONObject.toJSONString(t).getBytes("utf-8");
                } catch (UnsupportedEncodingException e) {
                    LogCatLog.e(TAG, "exception", e);
                }
                return null;
            }
        });
    }

    public interface DiskDataResolver<T>{
        T resolve(byte[] data);
    }

    public interface DiskDataConverter<T>{
        byte[] convert(T t);
    }

}
