/*
 * Routes key-value storage so that only the push process touches the NewPedoMeter_private file
 * directly. Other processes send each read or write to the StepSPProvider content provider through
 * ContentResolver.call, packing the key and value in a Bundle and naming the operation with a
 * method string. Which path a process takes is fixed once, when the class loads. Provider failures
 * are logged and reported as an MdapLogger event, and reads then fall back to null or false.
 */
package com.alipay.mobile.healthcommon.stepcounter;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.healthcommon.log.MdapLogger;

/**
 * push进程直接读写本地存储，其他进程通过 ContentProvider 读写
 */
public class MultiProcessSpUtils {

    /**
     * Authority of the provider that serves the non-push processes; the method strings used below
     * must match what that provider handles.
     */
    private static final Uri STEP_PROVIDER_URI = Uri
            .parse("content://com.eg.android.AlipayGphone.healthcommon.StepSPProvider");

    /**
     * Read once at class load, so a process never switches paths afterwards.
     */
    private static boolean isPushProcess = LoggerFactory.getProcessInfo().isPushProcess();

    public static boolean putString(Context context, String key, String value){
        boolean result = true;
        if (isPushProcess) {
            Editor editor = getEditor(context);
            editor.putString(key, value);
            // The push branch returns what commit reports; the provider branch keeps result at
            // true, including when the call fails.
            result = editor.commit();
        } else {
            Bundle bundleParam = new Bundle();
            bundleParam.putString("key", key);
            bundleParam.putString("value", value);
            try {
                ContentResolver contentResolver = context.getContentResolver();
                // The Bundle the provider returns is not read, so the outcome of the write is
                // unknown here.
                contentResolver.call(STEP_PROVIDER_URI, "put_string", null, bundleParam);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("PedoMeter", e);
                new MdapLogger("MultiProcessSpUtilsError").commit();
            }
        }
        return result;
    }

    private static Editor getEditor(Context context) {
        // Opened with MODE_PRIVATE only. In the shown code, only the push process reads and writes
        // this file directly.
        SharedPreferences sharedPreferences = context.getSharedPreferences("NewPedoMeter_private", Context.MODE_PRIVATE);
        return sharedPreferences.edit();
    }

    public static String getString(Context context, String key){
        String result = null;
        if (isPushProcess) {
            result = context.getSharedPreferences("NewPedoMeter_private", Context.MODE_PRIVATE).getString(key, null);
        } else {
            Bundle bundleParam = new Bundle();
            bundleParam.putString("key", key);
            // default_value is sent as null, so a missing key should come back as null.
            bundleParam.putString("default_value", null);
            Bundle bundle = null;
            try {
                bundle = context.getContentResolver().call(STEP_PROVIDER_URI, "get_string", null, bundleParam);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("PedoMeter", e);
                new MdapLogger("MultiProcessSpUtilsError").commit();
            }
            // A null Bundle, whether from a failed call or a provider that returned nothing,
            // leaves result as null.
            if (bundle != null) {
                result = bundle.getString("value");
            }
        }
        return result;
    }

    public static boolean putBoolean(Context context, String key, boolean value){
        boolean result = true;
        if (isPushProcess) {
            Editor editor = getEditor(context);
            editor.putBoolean(key, value);
            result = editor.commit();
        } else {
            Bundle bundleParam = new Bundle();
            bundleParam.putString("key", key);
            bundleParam.putBoolean("value", value);
            try {
                ContentResolver contentResolver = context.getContentResolver();
                contentResolver.call(STEP_PROVIDER_URI, "put_boolean", null, bundleParam);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("PedoMeter", e);
                new MdapLogger("MultiProcessSpUtilsError").commit();
            }
        }
        return result;
    }

    public static boolean getBoolean(Context context, String key){
        boolean result = false;
        Bundle bundle = null;
        if (isPushProcess) {
            result = context.getSharedPreferences("NewPedoMeter_private", Context.MODE_PRIVATE).getBoolean(key, false);
        } else {
            Bundle bundleParam = new Bundle();
            bundleParam.putString("key", key);
            bundleParam.putBoolean("default_value", false);
            try {
                bundle = context.getContentResolver().call(STEP_PROVIDER_URI, "get_boolean", null, bundleParam);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("PedoMeter", e);
                new MdapLogger("MultiProcessSpUtilsError").commit();
            }
            if (bundle != null) {
                // Bundle.getBoolean yields false when the Bundle has no "value" entry.
                result = bundle.getBoolean("value");
            }
        }
        return result;
    }


    /**
     * Unlike the other methods, this always goes through the provider, even in the push process.
     * It does not catch exceptions, so a failed call reaches the caller.
     */
    public static boolean clearAll(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        contentResolver.call(STEP_PROVIDER_URI, "destroy_all", null, null);
        return true;
    }

}
