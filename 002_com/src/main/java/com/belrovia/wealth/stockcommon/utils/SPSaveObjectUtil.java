/*
 * Saves one Java-serialized object per SharedPreferences file and reads it back. locationTag names
 * the file, and the object is always stored under the same fixed key. saveObject serializes the
 * object to bytes, writes them as uppercase hex with bytesToHexString, and replaces any earlier
 * value. readObject reverses this with StringToBytes and ObjectInputStream. It returns null when
 * nothing is stored or reading fails.
 */
package com.belrovia.wealth.stockcommon.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class SPSaveObjectUtil {
    private static final String TAG = "SPSaveObjectUtil";
    private static final String KEY = "loginResult";

    /**
     * 将字符串转为byte数组
     */
    public static byte[] StringToBytes(String invals) {
        // Uppercasing and trimming let lowercase hex and surrounding spaces through. A null input
        // throws before any check.
        invals = invals.toUpperCase().trim();
        // Odd length or any character outside 0-9/A-F returns null rather than a partial array.
        if (invals.length() % 2 != 0) {
            return null;
        }
        byte[] out = new byte[invals.length() / 2];
        for (int i = 0; i < out.length; i++) {
            char hc = invals.charAt(2 * i);
            char lc = invals.charAt(2 * i + 1);
            byte hb, lb;

            if (hc >= '0' && hc <= '9') {
                hb = (byte) ((hc - '0') * 16);
            } else if (hc >= 'A' && hc <= 'F') {
                hb = (byte) ((hc - 'A' + 10) * 16);
            } else {
                return null;
            }
            if (lc >= '0' && lc <= '9') {
                lb = (byte) (lc - '0');
            } else if (lc >= 'A' && lc <= 'F') {
                lb = (byte) (lc - 'A' + 10);
            } else {
                return null;
            }
            // Example: "7F" gives 7*16 + 15 = 127. For "FF", hb is (byte)240 = -16, so -16 + 15 =
            // -1, which is byte 0xFF.
            out[i] = (byte) (hb + lb);
        }
        return out;
    }

    /**
     * 将二进制转换成16进制
     */
    public static String bytesToHexString(byte[] src) {
        if (src == null) {
            return null;
        }
        if (src.length == 0) {
            return "";
        }
        // Starts with one char per byte and grows as needed, since each byte takes two chars.
        StringBuffer stringBuffer = new StringBuffer(src.length);
        String hv;
        for (int i = 0; i < src.length; i++) {
            // Masking with 0xFF stops sign extension. Byte -1 gives "ff" rather than "ffffffff",
            // and byte 10 gives "a", padded below to "0A".
            hv = Integer.toHexString(src[i] & 0xFF);
            if (hv.length() < 2) {
                stringBuffer.append(0);
            }
            stringBuffer.append(hv.toUpperCase());
        }
        return stringBuffer.toString();
    }

    /**
     * 获取SharedPreferences中保存的数据
     */
    public static Object readObject(Context context, String locationTag) {
        // Returns null when the key is absent or blank, and on corrupt data or an unknown class,
        // which are only logged.
        ObjectInputStream ois = null;
        Object object = null;
        try {
            SharedPreferences sp = context.getSharedPreferences(locationTag,
                    Activity.MODE_PRIVATE);
            byte[] bytes = null;
            if (sp.contains(KEY)) {
                String result = sp.getString(KEY, "");
                if (!TextUtils.isEmpty(result)) {
                    bytes = StringToBytes(result);
                    ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
                    ois = new ObjectInputStream(bais);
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
     * 将要转换的object写入到SharedPreferences指定文件中
     */
    public static void saveObject(Context context, String locationTag, Object object) {
        // The object must be serializable, or ObjectOutputStream throws and nothing is written.
        // Such a failure is logged only when the exception has a message. commit() writes
        // synchronously before the method returns.
        SharedPreferences sp = null;
        try {
            sp = context.getSharedPreferences(locationTag, Activity.MODE_PRIVATE);
            Editor editor = sp.edit();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            editor.putString(KEY, bytesToHexString(baos.toByteArray()));
            editor.commit();
        } catch (IOException e) {
            if (e.getMessage() != null) {
                LoggerFactory.getTraceLogger().error(TAG,"保存obj失败," + "e->" + e.getMessage());
            }
        }
    }
}
