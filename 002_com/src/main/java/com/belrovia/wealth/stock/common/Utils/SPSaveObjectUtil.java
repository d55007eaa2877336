/*
 * Keeps one Java-serialized object per SharedPreferences file. saveObject serializes the object,
 * encodes the bytes as uppercase hex with bytesToHex and writes the text under a fixed key.
 * readObject reads that text, decodes each hex pair back into a byte and deserializes the result.
 * Saving again to the same file name replaces the earlier object.
 */
package com.belrovia.wealth.stock.common.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.LogCatLog;
import com.belrovia.wealth.stock.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * 工具类 保存obj读取obj 基于share
 *
 */
public class SPSaveObjectUtil {

    private static final String spObjKey = "loginResult";
    private static final String TAG= "SPSaveObjectUtil";

    public static Object readObject(Context context, String fileName){
        Object mObj = null;
        try {
            SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            // A missing key or an empty stored string leaves mObj null, and null is returned.
            if (sp.contains(spObjKey)){
                String hex = sp.getString(spObjKey, "");
                byte[] bytes = null;
                if (!TextUtils.isEmpty(hex)) {

                    // Uppercasing lets lowercase digits fall into the 'A'..'F' ranges checked
                    // below.
                    hex = hex.toUpperCase();
                    hex = hex.trim();

                    if (hex.length() % 2 == 0) {
                    bytes = new byte[hex.length() / 2];
                    for (int i = 0; i < hex.length(); i++) {

                        int tempInt = 0;

                        char subC = hex.charAt(i);
                        // The first digit of a pair is the high nibble: for "7F", '7' gives 7 * 16
                        // = 112.
                        if (subC >= 0x30 && subC <= 0x39) {
                            tempInt += (subC - 0x30) * 16;
                        } else if (subC >= 0x41 && subC <= 0x46) {
                            tempInt += (subC - 0x41 + 10) * 16;
                        } else {
                            // A character outside 0-9 and A-F stops decoding and drops the partly
                            // filled array.
                            bytes = null;
                            break;
                        }

                        // Steps to the second digit of the pair; the loop's own increment then
                        // moves on to the next pair.
                        i++;
                        subC = hex.charAt(i);
                        if (subC >= 0x30 && subC <= 0x39) {
                            tempInt += (subC - 0x30);
                        } else if (subC >= 0x41 && subC <= 0x46) {
                            tempInt += (subC - 0x41 + 10);
                        } else {
                            bytes = null;
                            break;
                        }

                        // i is odd here, so i / 2 is the pair's index: digits 2 and 3 fill
                        // bytes[1]. For "7F", 112 + 15 = 127.
                        bytes[i / 2] = (byte) tempInt;

                        }
                    }

                    ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
                    ObjectInputStream ois = new ObjectInputStream(bis);
                    mObj = ois.readObject();
                }
            }
        } catch (StreamCorruptedException e) {
            LogCatLog.e(TAG, "exception", e);
        } catch (IOException e) {
            LogCatLog.e(TAG, "exception", e);
        } catch (ClassNotFoundException e) {
            LogCatLog.e(TAG, "exception", e);
        }
        return mObj;
    }

    /**
     * Encodes each byte as two uppercase hex digits; null input gives null and an empty array
     * gives "".
     */
    private static String bytesToHex(byte[] toEnHex) {

        if (toEnHex == null){
            return null;
        }
        if (toEnHex.length == 0) {
          return "";
        }

        final StringBuffer hexString = new StringBuffer(toEnHex.length);

        for (int i = 0; i < toEnHex.length; i++){
             // Masking with 0xFF maps a signed byte to 0..255, so byte -1 becomes "ff" rather than
             // a negative value.
             String hex = Integer.toHexString(0x000000FF & toEnHex[i]);
             // Values below 16 give one digit and are padded, so 5 becomes "05"; every byte then
             // takes exactly two characters, as readObject expects.
             if (hex.length() < 2){
                   hexString.append(0);
              }
              hexString.append(hex.toUpperCase());
        }

        return hexString.toString();
    }

    public static void saveObject(Context context,String fileName,Object todoObj){
        ObjectOutputStream oos = null;
        ByteArrayOutputStream bos = null;
        try {
            SharedPreferences.Editor sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
            bos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(bos);
            // The object graph must be Serializable, or writeObject throws an IOException and
            // nothing is committed.
            oos.writeObject(todoObj);
            String sb = bytesToHex(bos.toByteArray());
            sp.putString(spObjKey, sb);
            sp.commit();
        } catch (IOException e) {
            // A failure is logged only when the exception has a message; the earlier stored value
            // stays in place.
            if (e.getMessage()!=null){
                Logger.logError(TAG,"[stock]","保存obj失败,e->"+e.getMessage());
            }
        }
    }
}
