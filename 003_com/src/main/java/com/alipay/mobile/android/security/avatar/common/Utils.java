/*
 * Turns a cropped head image into a Base64 JPEG string. It chooses between plain JPEG encoding and
 * the multimedia library's compressor by the source file size that the caller passes in.
 */
package com.alipay.mobile.android.security.avatar.common;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.util.Base64;

import com.alipay.android.phone.mobilecommon.multimedia.utils.FalconImageProxy;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.ByteArrayOutputStream;

public class Utils {
    private static final String TAG = "EditAvatarActivity";

    /**
     * Base64 flag 2 is NO_WRAP, so the string has no line breaks. For example, an imageSize of
     * 102400 is encoded at quality 100. An imageSize of 102401 goes to the compressor, which falls
     * back to quality 80 if it throws anything.
     */
    public static String base64(Bitmap headImageBitMap, long imageSize) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        String result;
        if (sMinCompressSize >= imageSize) {
            LoggerFactory.getTraceLogger().debug(TAG, "小图片，不压缩");
            headImageBitMap.compress(CompressFormat.JPEG, 100, outputStream);
            result = Base64.encodeToString(outputStream.toByteArray(), 2);
        } else {
            try {
                result = Base64.encodeToString(FalconImageProxy.CompressImageBitmapDefaultNoChange(headImageBitMap, 2), 2);
                return result;
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().warn(TAG, e);
                LoggerFactory.getTraceLogger().error(TAG, "调用CompressImageBitmapDefaultNoChange接口出现异常，做降级处理（定Q压缩）");
                headImageBitMap.compress(CompressFormat.JPEG, 80, outputStream);
                return Base64.encodeToString(outputStream.toByteArray(), 2);
            }
        }
        return result;
    }

    private static final int sMinCompressSize = 102400;
}
