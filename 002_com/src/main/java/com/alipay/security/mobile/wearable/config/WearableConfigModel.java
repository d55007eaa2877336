/*
 * Reads one JSON object of the wearable device list into typed fields: a MAC prefix, a device
 * type, a model name, and flags and options for passwordless and QR code support.
 * WearableConfigUtil builds one instance per array entry and indexes the instances by MAC prefix.
 */
package com.alipay.security.mobile.wearable.config;

import com.alipay.security.mobile.util.CommonUtils;

import org.json.JSONObject;

/**
 * One wearable device entry of the wearable config.
 */
public class WearableConfigModel {
    
    private static final String KEY_MAC                      = "mac";
    private static final String KEY_TYPE                     = "type";
    private static final String KEY_MODEL                    = "model";
    private static final String KEY_PASSWORDLESS_SUPPORT     = "pass";
    private static final String KEY_PASSWORDLESS_REGISTER_TIP= "tip";
    private static final String KEY_QRCODE_SUPPORT           = "qr";
    private static final String KEY_QRCODE_BLUETOOTH         = "qrbl";
    /**
     * Type codes read from "type"; code 0 makes WearableConfigUtil list the prefix as both a
     * bracelet and a watch.
     */
    public static final int     WEARABLETYPE_ALL             = 0;
    public static final int     WEARABLETYPE_BARCELET        = 1;
    public static final int     WEARABLETYPE_WATCH           = 2;
    public static final int     PASSWORDLESS_TIP_NOT         = 0;
    public static final int     PASSWORDLESS_TIP_KNOCK       = 1;
    public static final String  QRCODE_BLUETOOTH_BLE         = "ble";
    public static final String  QRCODE_BLUETOOTH_ELB         = "elb";
    public static final String  QRCODE_BLUETOOTH_SPP         = "spp";
    public static final String  QRCODE_BLUETOOTH_SEC         = "sec";
    public static final String  QRCODE_BLUETOOTH_MIX         = "mix";
    private String              macAddress;
    private int                 wearableType;
    private String              model;
    private boolean             supportPasswordless;
    private String              passwordlessTip;
    private boolean             supportQRCode;
    private String              qrCodeBluetooth;
    
    
    public WearableConfigModel(JSONObject jsonObject) {
        if (jsonObject != null) {
            macAddress = jsonObject.optString(KEY_MAC);
            // With a blank MAC the remaining fields keep their Java defaults: type 0 (all), both
            // flags false and the strings null.
            if (CommonUtils.isBlank(macAddress)) {
                return;
            }
            // A missing "type" yields 0; the preset stores the type as a string such as "1", which
            // optInt converts to 1.
            wearableType = jsonObject.optInt(KEY_TYPE, WEARABLETYPE_ALL);
            model = jsonObject.optString(KEY_MODEL, "");
            
            // Only the exact string "1" enables a flag; "0", "true" or a missing key all give
            // false.
            supportPasswordless = jsonObject.optString(KEY_PASSWORDLESS_SUPPORT, "0").equals("1");
            passwordlessTip = jsonObject.optString(KEY_PASSWORDLESS_REGISTER_TIP);
    
            supportQRCode = jsonObject.optString(KEY_QRCODE_SUPPORT, "0").equals("1");
            // optString without a default returns an empty string when the key is absent, as in
            // the preset's two entries that have no "qrbl".
            qrCodeBluetooth = jsonObject.optString(KEY_QRCODE_BLUETOOTH);
        }
    }

    public String getMacAddress() {
        return macAddress;
    }

    public int getWearableType() {
        return wearableType;
    }

    public String getModel() {
        return model;
    }

    public boolean isSupportPasswordless() {
        return supportPasswordless;
    }

    public String getPasswordlessTip() {
        return passwordlessTip;
    }

    public boolean isSupportQRCode() {
        return supportQRCode;
    }

    public String getQRCodeBluetooth() {
        return qrCodeBluetooth;
    }

}
