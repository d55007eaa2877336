/*
 * Gathers settings, environment, device and application facts into one map through a lazily
 * created shared instance, then reduces that map to a SHA-1 fingerprint. computeHash first calls
 * collectInfo, which replaces the public infoMap with a fresh TreeMap and merges four builders'
 * maps in a fixed order, so a later builder wins on any duplicate key. The digest walks the keys
 * in sorted order, so the result depends only on the map's contents and not on insertion order.
 */
package com.alipay.apmobilesecuritysdk.model;

import android.content.Context;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.apmobilesecuritysdk.type.DevType;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 
 * @ClassName: DeviceInfoManager
 * @Description: 设备信息的管理类。
 *
 */
public class DeviceInfoManager {

    private static DeviceInfoManager instance = null;

    public Map<String, DevType> infoMap = null;

    public DeviceInfoManager() {
        // never taken; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * The outer null test skips the lock once the instance exists, and the inner test stops two
     * threads that both saw null from building two instances.
     */
    public static DeviceInfoManager getInstance() {
        if (instance == null) {
            synchronized (DeviceInfoManager.class) {
                if (instance == null) {
                    instance = new DeviceInfoManager();
                }
            }
        }
        return instance;
    }

    /**
     * 
     * @Title: computeHash
     * @Description: 计算摘要value 字典的序就。按照key的字典来的
     * @param context
     * @return String
     */
    public final String computeHash(Context context) {
        //收集信息
        collectInfo(context);

        // 将key从map 中拿出来
        List<String> keys = new ArrayList<String>(infoMap.keySet());
        Collections.sort(keys);

        try {
            // 生成摘要digest
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            for (int i = 0; i < keys.size(); i++) {
                String key = keys.get(i);
                DevType value = infoMap.get(key);
                // Each entry feeds "key=" and then the value bytes, with no separator between
                // entries, and a null value contributes only its key. For keys AA1 and AC4 the
                // input is AA1=, AA1's bytes, AC4=, AC4's bytes.
                digest.update((key + "=").getBytes());
                if (value != null) {
                    digest.update(value.toBytes());
                }
            }
            byte[] data = digest.digest();

            StringBuilder signBuilder = new StringBuilder();
            for (int i = 0; i < data.length; i++) {
                // Each of the 20 digest bytes becomes two lowercase hex digits, so a success
                // returns 40 characters.
                signBuilder.append(String.format("%02x", (Byte) data[i]));
            }
            return signBuilder.toString();
        } catch (Exception e) {

        }
        // Returned only when something inside the try throws; exceptions from collectInfo are not
        // caught here.
        return null;
    }

    /**
     * 
     * @Title: collectInfo
     * @Description: 收集信息
     * @param context
     * @return void
     */
    public final void collectInfo(Context context) {
        infoMap = new TreeMap<String, DevType>();
        infoMap.putAll(CustomInfoModel.buildSettingsInfo(context));
        infoMap.putAll(EnvironmentInfoModel.buildEnvironmentInfo(context));
        infoMap.putAll(DeviceInfoModel.buildDeviceInfo(context));
        infoMap.putAll(ApplicationInfoModel.buildAppInfo(context));
    }
}
