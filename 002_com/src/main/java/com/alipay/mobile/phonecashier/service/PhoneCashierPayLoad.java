/*
 * Decodes a payload string, Base64 over UTF-8 JSON, into a PhoneCashierPayLoad holding the
 * caller's app id, package, SDK version, session and URL. parse stamps the object with
 * SystemClock.elapsedRealtime, which counts time since boot, so the stamp can be compared only
 * with other elapsedRealtime readings. parse leaves extras null.
 */
package com.alipay.mobile.phonecashier.service;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class PhoneCashierPayLoad {
    public final String resultActivityName = "com.alipay.sdk.app.AlipayResultActivity";
    public long         timestamp           = -1L;
    public String       appId               = null;
    public String       packageName         = null;
    public String       sdkVersion          = null;
    public String       session             = null;
    public String       mqpUrl              = null;
    public Bundle       extras              = null;

    public static PhoneCashierPayLoad parse(String paramString) {
        try {
            byte[] arrayOfByte = Base64.decode(paramString, 2);
            
            JSONObject localJSONObject = JSON.parseObject(new String(arrayOfByte, "UTF-8"));
            PhoneCashierPayLoad localPhoneCashierPayLoad = new PhoneCashierPayLoad();
            localPhoneCashierPayLoad.timestamp = SystemClock.elapsedRealtime();
            // fastjson's getString yields null for an absent key, so a missing field stays null
            // instead of failing the parse.
            localPhoneCashierPayLoad.appId = localJSONObject.getString("appId");
            localPhoneCashierPayLoad.packageName = localJSONObject.getString("package");
            localPhoneCashierPayLoad.sdkVersion = localJSONObject.getString("sdkVersion");
            localPhoneCashierPayLoad.session = localJSONObject.getString("session");
            localPhoneCashierPayLoad.mqpUrl = localJSONObject.getString("mqpURL");
            return localPhoneCashierPayLoad;
        } catch (Throwable t) {
            // Base64, charset and JSON errors all leave parse as their original type, unwrapped,
            // even when they are checked exceptions.
            throw PhoneCashierPayLoad.<RuntimeException>sneakyThrow(t);
        }
    }

    // rethrows any exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
