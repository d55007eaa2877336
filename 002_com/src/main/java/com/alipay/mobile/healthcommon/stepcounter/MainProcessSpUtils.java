/*
 * Reads and writes strings, ints and booleans in the SharedPreferences file NewPedoMeter, opening
 * it with MODE_MULTI_PROCESS on each call. Every method looks the file up again, and writes commit
 * synchronously and report success. A null context makes writes return false and reads return null
 * or false.
 */
package com.alipay.mobile.healthcommon.stepcounter;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 以 MODE_MULTI_PROCESS 模式读写 NewPedoMeter 存储
 */
public class MainProcessSpUtils {


    public static boolean putString(Context context, String key, String value){
        if(context == null){
            return false;
        }
        // MODE_MULTI_PROCESS makes this getSharedPreferences call reload the file from disk if
        // another process has changed it.
        SharedPreferences sharedPreferences = context.getSharedPreferences("NewPedoMeter", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    public static String getString(Context context, String key){
        String value = null;
        if(context != null){
            SharedPreferences sharedPreferences = context.getSharedPreferences("NewPedoMeter", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
            // Returns null both for a missing key and for a null context.
            value = sharedPreferences.getString(key, null);
        }
        return value;
    }

    /**
     * 存储整形
     */
    public static boolean putInt(Context context, String key, int value){
        if(context == null){
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("NewPedoMeter", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    /**
     * 存储布尔
     */
    public static boolean putBoolean(Context context, String key, boolean value){
        if(context == null){
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("NewPedoMeter", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static boolean getBoolean(Context context, String key){
        boolean value = false;
        if(context != null){
            SharedPreferences sharedPreferences = context.getSharedPreferences("NewPedoMeter", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
            // Returns false both for a missing key and for a null context, so a stored false
            // cannot be told apart from either.
            value = sharedPreferences.getBoolean(key, false);
        }
        return value;
    }

    /**
     * 删除所有数据
     */
    public static boolean clear(Context context){
        if(context == null){
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("NewPedoMeter", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Removes every key in NewPedoMeter; other processes see the change once they next open
        // the file.
        editor.clear();
        return editor.commit();
    }

}
