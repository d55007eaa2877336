/*
 * Holds bitmaps in one static map shared by every caller in the process, so a bitmap put by one
 * component can be read by another. putBitmap accepts only KEY_VERIFY_IMAGE with a live bitmap.
 * getBitmap returns null for an empty or unknown key, and clearBitmapCache drops every entry.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 封装互动组件之间共享数据
 * 
 * 增加对象需要处理
 * 1.KEY定义
 * 2.get方法逻辑
 * 3.put方法逻辑
 */
public class ArCacheCenter {
    private static final String TAG = "ArCacheCenter";
    // 待增加Key
    public static final String KEY_VERIFY_IMAGE = "KEY_VERIFY_IMAGE";
    
    /** 目前支持Bitmap由ArCacheCenter内部对象维护 **/
    private static Map<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();

    /**
     * All state is static; instances carry nothing.
     */
    public ArCacheCenter() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * 清空Bitmap缓存
     */
    public static void clearBitmapCache() {
        LogCatLog.d(TAG, "clearBitmapCache");
        // Only the references are dropped; the bitmaps are not recycled here.
        bitmapCache.clear();
    }
    
    /**
     * 读取
     * 
     * @param key
     */
    public static Bitmap getBitmap(String key) {
        LogCatLog.d(TAG, "getBitmap:" + key);
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        
        // putBitmap never stores null, so a null result here means the key is absent.
        if (bitmapCache.containsKey(key)) {
            return bitmapCache.get(key);
        } else {
            return null;
        }
    }
    
    /**
     * 写入
     * 
     * @param bitmap
     * @param key
     */
    public static boolean putBitmap(final Bitmap bitmap, String key) {
        LogCatLog.d(TAG, "putBitmap:" + key);
        // A null or empty key, a null bitmap or an already recycled bitmap is refused with false.
        if (TextUtils.isEmpty(key) || bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        // 只接受KEY_VERIFY_IMAGE
        if (KEY_VERIFY_IMAGE.equals(key)) {
            bitmapCache.put(key, bitmap);
            return true;
        } else {
            return false;
        }
    }

}
