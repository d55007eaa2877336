/*
 * Builds a cache key for base64 image content by hashing either the whole string or a few sampled
 * slices of it. Also turns a base64 string into bytes.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.Base64Optimization;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.util.MD5Utils;

public class Base64Utils {
    private static final String TAG = "Base64Utils";

    /**
     * Returns null for null or empty content.
     */
    public static String calcBase64Key(String content, Base64Optimization opti) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        long startTime = System.currentTimeMillis();
        String trim = content;
        if (opti != null) {
            int length = content.length();
            int stride = opti.stride;
            int parts = opti.parts;
            int offset = opti.offset;
            // Sampling happens only when the content is longer than offset plus all slices.
            // Otherwise the whole string is hashed.
            if (length > offset + stride * parts) {
                trim = "";
                // For example, with length 100, offset 10, stride 5 and parts 3: 100 > 25,
                // partStep is 30, and the slices [10,15), [40,45) and [70,75) are joined before
                // hashing.
                int partStep = (length - offset) / parts;
                for (int i = 0; i < parts; i++) {
                    trim = trim + content.substring(i * partStep + offset, i * partStep + offset + stride);
                }
            }
        }

        String result = "base64^" + MD5Utils.getMD5String(trim);
        Logger.D(TAG, "calcBase64Key: " + result + ", cost: " + (System.currentTimeMillis() - startTime));
        return result;
    }

    /**
     * 将base64字符串转化为bytes
     */
    public static byte[] decode(String base64String) {
        // Null or empty input returns null instead of an empty array; NO_WRAP expects no line
        // breaks in the input.
        if (!TextUtils.isEmpty(base64String)) {
            return Base64.decode(base64String, Base64.NO_WRAP);
        }
        return null;
    }
}
