/*
 * Persists small values and whole objects in Android SharedPreferences. The key/value helpers
 * read, write, remove and clear entries in a preferences file opened from the framework's current
 * top activity, and they do nothing when no top activity is available. saveObject and readObject
 * instead use the Context they are given. They store one Java-serialized object per file under a
 * fixed key, as an upper-case hex string made by bytesToHexString and decoded by StringToBytes.
 */
package com.belrovia.wealth.qengine.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.lang.ref.WeakReference;

public class QEngineLocalCacheUtil {
    /**
     * Used as a preferences file name; under it, the latest tick date is stored per symbol, with
     * the symbol as the key.
     */
    public static final String QENGINE_TICK_LAST_DATE = "qengine_tick_last_date";//最后一条的date
    /**
     * KEY is the single entry under which saveObject writes and readObject reads. FILE_NAME is the
     * default file for the overloads that take no file name.
     */
    private static final String KEY                   = "qengine_data";
    private static final String TAG                   = "QEngineLocalCacheUtil";
    private static final String FILE_NAME             = "qengine_data";

    /**
     * Decodes two hex digits per byte after upper-casing and trimming, so "0a1F" yields {0x0A,
     * 0x1F}. An odd length or any non-hex character returns null, and a null str throws.
     */
    public static byte[] StringToBytes(String str) {
        String input = str.toUpperCase().trim();
        // 首先判断输入的字符位数是否为双数，如果为单数，则返回null
        if(input.length()%2!=0) {
            return null;
        }
        byte[] b = new byte[input.length()/2];
        int temp = 0, temp2 = 0;
        for(int i=0; i<input.length(); i++) {
            if ((input.charAt(i) >= '0' && input.charAt(i) <= '9')) {
                temp = (input.charAt(i) - '0')*16;
            } else if (input.charAt(i) >= 'A' && input.charAt(i) <= 'F') {
                temp = (input.charAt(i) - 'A' + 10)*16;
            } else {
                return null;
            }
            // The index is advanced inside the loop for the low digit, so each iteration consumes
            // a pair. b[i/2] then lands on the right slot: i of 1 gives 0, and i of 3 gives 1.
            if ((input.charAt(++i) >= '0' && input.charAt(i) <= '9')) {
                temp2 = input.charAt(i) - '0';
            } else if (input.charAt(i) >= 'A' && input.charAt(i) <= 'F') {
                temp2 = input.charAt(i) - 'A' + 10;
            } else {
                return null;
            }
            b[i/2] = (byte)(temp+temp2);
        }
        return b;
    }

    /**
     * Null gives null and an empty array gives "". Every other byte becomes exactly two upper-case
     * hex digits, matching what StringToBytes accepts.
     */
    public static String bytesToHexString(byte[] array){
        if(array == null){
            return null;
        }
        if(array.length == 0){
            return "";
        }
        StringBuffer sb = new StringBuffer(array.length);
        String str = null;
        for(int i=0; i<array.length; i++){
            // Masking with 0xFF stops negative bytes from sign-extending, so -1 becomes "FF"
            // rather than "ffffffff". A single digit such as "a" for 0x0A gets a leading 0 and
            // becomes "0A".
            str = Integer.toHexString(array[i]&0xFF);
            if(str.length()<2){
                sb.append(0);
            }
            sb.append(str.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * Removes every entry in the named file. commit writes synchronously.
     */
    @SuppressWarnings("rawtypes")
    public static void clearSPData(String fileName) {

        WeakReference<Activity> mTopActivity;
        Activity activity;
        mTopActivity = LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext()
                .getTopActivity();
        if (mTopActivity != null && mTopActivity.get() != null) {
            activity = mTopActivity.get();
            if (activity == null) {
                LoggerFactory.getTraceLogger().error(TAG, "getSPData获取的activity为空");
            } else {
                SharedPreferences sp = activity.getSharedPreferences(fileName, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.clear().commit();
            }
        }
    }


    /**
     * This reads from the default qengine_data file.
     */
    public static Object getSPData(String key, Object defaultObject) {
        return getSPData(FILE_NAME, key, defaultObject);
    }

    @SuppressWarnings({ "rawtypes", "unchecked", "static-access" })
    public static Object getSPData(String fileName, String key, Object defaultObject) {
        Object result = null;

        // defaultObject must be non-null; its runtime class picks the typed getter and also
        // supplies the fallback.
        String type = defaultObject.getClass().getSimpleName();// 获取defaultObject的类型
        WeakReference<Activity> mTopActivity;
        Activity activity;
        mTopActivity = LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext()
                .getTopActivity();
        // With no top activity, or a default that is not a String, Integer, Boolean, Float or
        // Long, the method returns null rather than defaultObject.
        if (mTopActivity != null && mTopActivity.get() != null) {
            activity = mTopActivity.get();
            if (activity == null) {
                LoggerFactory.getTraceLogger().error(TAG, "getSPData获取的activity为空");
            } else {
                SharedPreferences sp = activity.getSharedPreferences(fileName, activity.MODE_PRIVATE);

                if ("String".equals(type)) {// 如果type为String
                    result = sp.getString(key, (String) defaultObject);
                } else if ("Integer".equals(type)) {// 如果type为Integer
                    result = sp.getInt(key, (Integer) defaultObject);
                } else if ("Boolean".equals(type)) {// 如果type为Boolean
                    result = sp.getBoolean(key, (Boolean) defaultObject);
                } else if ("Float".equals(type)) {// 如果type为Float
                    result = sp.getFloat(key, (Float) defaultObject);
                } else if ("Long".equals(type)) {// 如果type为Long
                    result = sp.getLong(key, (Long) defaultObject);
                }
            }
        }
        return result;
    }

    /**
     * 从本地里面读取数据
     *
     * @param context
     * @return
     */
    public static Object readObject(Context context, String file) {
        // A missing or empty entry returns null. Stream and class-loading failures are logged and
        // also return null.
        Object object = null;
        try {
            SharedPreferences sp = context.getSharedPreferences(file, context.MODE_PRIVATE);

            if (sp.contains(KEY)) {
                String beanString = sp.getString(KEY, "");
                if (!TextUtils.isEmpty(beanString)) {
                    // This reverses saveObject: hex text becomes bytes, and the bytes go through
                    // Java deserialization.
                    ByteArrayInputStream bais = new ByteArrayInputStream(StringToBytes(beanString));
                    ObjectInputStream ois = new ObjectInputStream(bais);
                    object = ois.readObject();
                }
            }
        } catch (StreamCorruptedException e) {
            LogCatLog.e(TAG, "exception", e);
        } catch (IOException e) {
            LogCatLog.e(TAG, "exception", e);
        } catch (ClassNotFoundException e) {
            LogCatLog.e(TAG, "exception", e);
        }
        return object;

    }

    /**
     * This removes the key from the default qengine_data file.
     */
    public static void removeSPData(String key) {
        removeSPData(FILE_NAME, key);
    }

    @SuppressWarnings({ "rawtypes", "static-access" })
    public static void removeSPData(String fileName, String key) {

        WeakReference<Activity> mTopActivity;
        Activity activity;
        mTopActivity = LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().getTopActivity();
        if (mTopActivity != null && mTopActivity.get() != null) {
            activity = mTopActivity.get();
            if (activity == null) {
                LoggerFactory.getTraceLogger().error(TAG, "getSPData获取的activity为空");
            }else {
                try {

                    SharedPreferences sp = activity.getSharedPreferences(fileName,activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.remove(key);
                    editor.commit();

                } catch (Exception e) {
                    if (e.getMessage() != null) {
                        LoggerFactory.getTraceLogger().error("error", e.getMessage());
                    }
                }
            }
        }
    }


    /**
     * Each call overwrites the one KEY entry in the file, so a file holds at most one object. An
     * object that cannot be serialized makes writeObject throw an IOException, which is logged,
     * and nothing is stored.
     */
    @SuppressWarnings({ "rawtypes", "unchecked", "static-access" })
    public static void saveObject(Context context, String file, Object object) {
        try {

            SharedPreferences sp = context.getSharedPreferences(file, context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            // The serialized bytes are turned into hex text because SharedPreferences stores
            // strings, not byte arrays.
            String objBytes = bytesToHexString(baos.toByteArray());

            editor.putString(KEY, objBytes);

            editor.commit();
        } catch (IOException e) {
            if (e.getMessage() != null) {
                LoggerFactory.getTraceLogger().error(TAG, "保存obj失败,e->" + e.getMessage());
            }
        }
    }

    /**
     * This writes to the default qengine_data file.
     */
    public static void saveSPData(String key, Object defaultObject) {
        saveSPData(FILE_NAME, key, defaultObject);

    }


    @SuppressWarnings({ "rawtypes", "unchecked", "static-access" })
    public static void saveSPData(String fileName, String key, Object defaultObject) {
        // The value's runtime class picks the typed put. A long date passed from saveLastDataTime
        // is boxed to Long and stored with putLong.
        String type = defaultObject.getClass().getSimpleName();// 获取defaultObject的类型
        WeakReference<Activity> mTopActivity;
        Activity activity;
        mTopActivity = LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().getTopActivity();
        if (mTopActivity != null && mTopActivity.get() != null) {
            activity = mTopActivity.get();
            if (activity == null) {
                LoggerFactory.getTraceLogger().error(TAG, "saveSPData获取的activity为空");
            }else {
                SharedPreferences sp = activity.getSharedPreferences(fileName, activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                if ("String".equals(type)) {// 如果type为String
                    editor.putString(key, (String) defaultObject);
                } else if ("Integer".equals(type)) {// 如果type为Integer
                    editor.putInt(key, (Integer) defaultObject);
                } else if ("Boolean".equals(type)) {// 如果type为Boolean
                    editor.putBoolean(key, (Boolean) defaultObject);
                } else if ("Float".equals(type)) {// 如果type为Float
                    editor.putFloat(key, (Float) defaultObject);
                } else if ("Long".equals(type)) {// 如果type为Long
                    editor.putLong(key, (Long) defaultObject);
                }

                // For a value type outside the five handled ones, nothing is put, and this commit
                // writes no change.
                editor.commit();
            }
        }
    }
}
