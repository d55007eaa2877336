/*
 * Stores and reads single string values encrypted by SecurityUtils with the seed from
 * SecurityUtils.getSeed(), either in a shared public area as a JSON object or in a named
 * shared-preferences table. Readers decrypt with the same seed: writeDataToPublic pairs with
 * getDataFromPublic, and writePrivateData pairs with getPrivateData. Every method swallows
 * exceptions: readers return null and writers do nothing when an argument is blank or any step
 * fails.
 */
package com.alipay.apmobilesecuritysdk.util;

import android.content.Context;

import com.alipay.security.mobile.module.commonutils.CommonUtils;
import com.alipay.security.mobile.module.commonutils.crypto.SecurityUtils;
import com.alipay.security.mobile.module.localstorage.PublicStorage;
import com.alipay.security.mobile.module.localstorage.SharePreferenceStorage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PubPriStorageUtil {
    /**
     * 从公有区读取变量
     * 
     * @param tableName
     *            表名
     * @param keyName
     *            key名
     * @return 解密后的值，失败时返回null
     */
    public static String getDataFromPublic(String tableName, String keyName) {
        if (CommonUtils.isBlank(tableName) || CommonUtils.isBlank(keyName)) {
            return null;
        }
        try {
            String jsonStr = PublicStorage.readDataFromPublicArea(tableName);
            if (CommonUtils.isBlank(jsonStr)) {
                return null;
            }
            JSONObject json = new JSONObject(jsonStr);
            // JSONObject.getString throws when the key is absent, and the catch below turns that
            // into null.
            String jsonValue = json.getString(keyName);
            if (CommonUtils.isBlank(jsonValue)) {
                return null;
            } else {
                // A blank stored value returns null without any attempt to decrypt it.
                return SecurityUtils.decrypt(SecurityUtils.getSeed(), jsonValue);
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 从私有区读取变量
     * 
     * @param context
     *            上下文
     * @param tableName
     *            表名
     * @param keyName
     *            key名
     * @return 解密后的值，失败时返回null
     */
    public static String getPrivateData(Context context, String tableName, String keyName) {
        if (context == null || CommonUtils.isBlank(tableName) || CommonUtils.isBlank(keyName)) {
            return null;
        }
        try {
            // A missing key comes back as the empty default and so also gives null.
            String priValue = SharePreferenceStorage.getDataFromSharePreference(context, tableName, keyName, "");
            if (CommonUtils.isBlank(priValue)) {
                return null;
            } else {
                return SecurityUtils.decrypt(SecurityUtils.getSeed(), priValue);
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 将数据写入公有信息区
     * 
     * @param tableName
     *            表名
     * @param keyName
     *            key名
     * @param value
     *            value值
     */
    public static void writeDataToPublic(String tableName, String keyName, String value) {
        if (CommonUtils.isBlank(tableName) || CommonUtils.isBlank(keyName) || CommonUtils.isBlank(value)) {
            return;
        }
        try {
            String secValue = SecurityUtils.encrypt(SecurityUtils.getSeed(), value);
            // The JSON written holds this key alone, so other keys from an earlier write to the
            // same table are not merged into it.
            JSONObject json = new JSONObject();
            json.put(keyName, secValue);
            String jsonStr = json.toString();
            PublicStorage.writeDataToPublicArea(tableName, jsonStr);
        } catch (Exception e) {
        }
    }

    /**
     * 将数据写入私有区
     * 
     * @param context
     *            context
     * @param tableName
     *            表名
     * @param keyName
     *            key名
     * @param value
     *            value值
     */
    public static void writePrivateData(Context context, String tableName, String keyName, String value) {
        // Unlike the public writer, this one also needs a context. A blank value is never stored,
        // so writing an empty string cannot clear an entry.
        if (CommonUtils.isBlank(tableName) || CommonUtils.isBlank(keyName) || context == null
                || CommonUtils.isBlank(value)) {
            return;
        }
        try {
            String securityValue = SecurityUtils.encrypt(SecurityUtils.getSeed(), value);
            Map<String, String> re = new HashMap<String, String>();
            re.put(keyName, securityValue);
            SharePreferenceStorage.writeDataToSharePreference(context, tableName, re);
        } catch (Exception e) {
        }
    }
}
