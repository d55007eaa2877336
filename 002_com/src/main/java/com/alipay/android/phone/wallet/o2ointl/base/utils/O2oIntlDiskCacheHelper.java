/*
 * Stores and reads byte arrays in the DiskCacheService under one fixed group name, with each entry
 * addressed by a caller key. Pluggable DiskDataConverter and DiskDataResolver turn objects into
 * bytes and back. JSON goes through fastjson and protobuf through Wire. Every access looks up the
 * service, opens it, and closes it in a finally block. An empty key or a missing service turns
 * each call into a no-op, or makes it return false or null. A zero-length entry counts as no data,
 * so cleanCache works by writing an empty array.
 */
package com.alipay.android.phone.wallet.o2ointl.base.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.base.behavor.O2oTrackHelper;
import com.alipay.mobile.common.cache.disk.CacheException;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.service.common.DiskCacheService;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class O2oIntlDiskCacheHelper {
    /**
     * Serialises a non-null object into the bytes to store.
     */
    public interface DiskDataConverter {
        byte[] convert(Object obj);
    }

    /**
     * Turns stored, non-empty bytes back into an object.
     */
    public interface DiskDataResolver {
        Object resolve(byte[] data);
    }

    public static void cleanCache(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Overwrites the entry with empty content
        writeDataToDisk(null, key, new DiskDataConverter() {
            @Override
            public final byte[] convert(Object obj) {
                return new byte[0];
            }
        });
    }

    /**
     * True only when the entry exists and has at least one byte, so entries emptied by cleanCache
     * report false; lookup errors are logged and also give false.
     */
    public static boolean hasDiskCache(String key) {
        DiskCacheService diskCacheService = (DiskCacheService) AlipayUtils.findServiceByInterface(DiskCacheService.class);
        if (diskCacheService == null) {
            return false;
        }
        diskCacheService.open();
        try {
            byte[] data = diskCacheService.get("discovery_o2o_intl_home", key);
            if (data != null) {
                if (data.length > 0) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
            return false;
        } finally {
            diskCacheService.close();
        }
    }

    /**
     * Returns null for an empty key, a missing service, a missing or empty entry, or any
     * exception. That includes exceptions thrown by the resolver itself, since it runs inside the
     * try.
     */
    public static Object readDataFromDisk(Class dataClass, String key, DiskDataResolver diskDataResolver) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        DiskCacheService diskCacheService = (DiskCacheService) AlipayUtils.findServiceByInterface(DiskCacheService.class);
        if (diskCacheService == null) {
            return null;
        }
        diskCacheService.open();
        // Set only in the catch blocks; the success and empty paths return from inside try, so the
        // tracking call below runs only after an exception.
        String errMsg;
        try {
            byte[] data = diskCacheService.get("discovery_o2o_intl_home", key);
            if (data != null) {
                if (data.length > 0) {
                    return diskDataResolver.resolve(data);
                }
            }
            return null;
        } catch (CacheException e) {
            errMsg = e.getMsg();
            LogCatLog.printStackTraceAndMore(e);
        } catch (Exception e) {
            errMsg = e.getMessage();
            LogCatLog.printStackTraceAndMore(e);
        } finally {
            diskCacheService.close();
        }
        O2oTrackHelper.performanceExt("DiskCacheManager", "readFromCache_data_fail", key, "errMsg", errMsg);
        return null;
    }

    /**
     * Parses the stored bytes as JSON into an instance of dataClass; pairs with writeJsonToDisk.
     */
    public static Object readJsonFromDisk(final Class dataClass, String key) {
        return readDataFromDisk(dataClass, key, new DiskDataResolver() {
            @Override
            public final Object resolve(byte[] data) {
                return JSON.parseObject(data, dataClass);
            }
        });
    }

    /**
     * Decodes the stored bytes as a Wire message of dataClass and records its byte length. On a
     * parse IOException it logs and returns null.
     */
    public static Message readPbFromDisk(final Class dataClass, final String key) {
        return (Message) readDataFromDisk(dataClass, key, new DiskDataResolver() {
            @Override
            public final Object resolve(byte[] data) {
                Message message = null;
                Wire wire = new Wire();
                try {
                    Message parsed = wire.parseFrom(data, dataClass);
                    O2oTrackHelper.performanceExt("DiskCacheManager", "readFromCache_pb", key, "length", String.valueOf(data.length));
                    return parsed;
                } catch (IOException e) {
                    LogCatLog.e("DiskCacheManager", "exception", e);
                    return message;
                }
            }
        });
    }

    /**
     * A null obj stores an empty array, which readers treat as absent. Exceptions from the
     * converter or from put are logged and swallowed.
     */
    public static void writeDataToDisk(Object obj, String key, DiskDataConverter diskDataConverter) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        DiskCacheService diskCacheService = (DiskCacheService) AlipayUtils.findServiceByInterface(DiskCacheService.class);
        if (diskCacheService == null) {
            return;
        }
        try {
            byte[] convert = obj != null ? diskDataConverter.convert(obj) : new byte[0];
            diskCacheService.open();
            // The group string is passed twice, with the current time and a fixed long value; the
            // MIME label is "text/json" even for protobuf bytes.
            diskCacheService.put("discovery_o2o_intl_home", "discovery_o2o_intl_home", key, convert, System.currentTimeMillis(), 129600000000L, "text/json");
            O2oTrackHelper.performanceExt("DiskCacheManager", "writeToDisk_pb", key, "length", String.valueOf(convert.length));
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        } finally {
            diskCacheService.close();
        }
    }

    /**
     * Stores UTF-8 JSON text, which readJsonFromDisk parses back from the same bytes.
     */
    public static void writeJsonToDisk(Object obj, String key) {
        writeDataToDisk(obj, key, new DiskDataConverter() {
            @Override
            public final byte[] convert(Object value) {
                try {
                    return JSONObject.toJSONString(value).getBytes("utf-8");
                } catch (UnsupportedEncodingException e) {
                    LogCatLog.e("DiskCacheManager", "exception", e);
                    return null;
                }
            }
        });
    }

    /**
     * Stores the message's wire encoding for readPbFromDisk to decode.
     */
    public static void writePbToDisk(Message message, String key) {
        writeDataToDisk(message, key, new DiskDataConverter() {
            @Override
            public final byte[] convert(Object value) {
                return ((Message) value).toByteArray();
            }
        });
    }
}
