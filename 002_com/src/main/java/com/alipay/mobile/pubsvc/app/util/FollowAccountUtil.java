/*
 * Helpers for the followed-account list: reading the first pinyin character, sorting through one
 * shared PinyinComparator, rewriting an appId value in a URL, and turning a Drawable into PNG
 * bytes. The image path runs drawableToBytes, which takes or renders a Bitmap, passes it to
 * centerCropSquare for a square at most 100 pixels a side, then to compressToPng, and finally
 * recycles only the bitmaps it created.
 */
package com.alipay.mobile.pubsvc.app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.common.logging.LogCatLog;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class FollowAccountUtil {
    //按照拼音排序用到的
    private static final Comparator pinyinComparator = new PinyinComparator();

    /**
     * 首字母拿出来
     *
     * @param item FollowAccount
     * @return char
     */
    public static char getInitial(FollowAccountBaseInfo item) {
        // Stays 0 for a null item, a null pinyin or an empty pinyin; 0 is not an uppercase letter,
        // so PinyinComparator ranks such items after uppercase initials.
        char initial = 0;
        if (item != null && item.pinyin != null) {
            char[] chars = item.pinyin.toCharArray();
            if (chars != null && chars.length > 0) {
                initial = chars[0];
            }
        }
        return initial;
    }

    public static String replaceAppId(String originAppId) {
        // String.replace swaps every occurrence of the one appId value; null or empty input comes
        // back unchanged.
        if(!TextUtils.isEmpty(originAppId) && originAppId.contains("appId=20000003")) {
            originAppId = originAppId.replace("appId=20000003", "appId=20000090");
        }
        return originAppId;
    }

    public static void sortByPinyin(List list) {
        Collections.sort(list, pinyinComparator);
    }

    public static boolean isUpperLetter(char c) {
        if (c >= 'A' && c <= 'Z') {
            return true;
        }
        return false;
    }

    public static byte[] compressToPng(Bitmap data) {
        if (data == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 does not change the output.
        data.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public static byte[] drawableToBytes(Drawable drawable) {
        Bitmap bm = null;
        Bitmap bmCompress = null;
        byte[] result = null;
        try {
            if (drawable instanceof BitmapDrawable) {
                bm = ((BitmapDrawable) drawable).getBitmap();
                bmCompress = centerCropSquare(bm);
                result = compressToPng(bmCompress);
            } else {
                // Other drawables are drawn at their intrinsic size, with an alpha-capable config
                // unless they report themselves opaque; with no intrinsic size the width is -1,
                // createBitmap throws, and the catch below returns null.
                bm = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                        drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                                : Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bm);
                drawable.draw(canvas);
                bmCompress = centerCropSquare(bm);
                result = compressToPng(bmCompress);
            }
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
            return null;
        }
        try {
            if (drawable instanceof BitmapDrawable) {
                // 原图归drawable所有，只回收裁剪出的新图
                if (bm != bmCompress) {
                    bmCompress.recycle();
                }
            } else {
                bm.recycle();
                bmCompress.recycle();
            }
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }
        return result;
    }

    /**
     * 等比缩小加居中裁剪成正方形
     */
    private static Bitmap centerCropSquare(Bitmap bm) {
        // Example: a 300x200 bitmap gives a 200-pixel square at x1 50, y1 0, then scale 100/200 =
        // 0.5, so the result is 100x100; an 80x120 bitmap gives an 80-pixel square at y1 20 with
        // no scaling.
        int shortSideLength = 100;
        Matrix matrix = new Matrix();
        int w, h, x1, y1;
        int bitmapWidth = bm.getWidth();
        int bitmapHeight = bm.getHeight();
        // 如果图片宽大于高,则裁剪两侧；反之则裁剪上下
        if (bitmapWidth > bitmapHeight) {
            w = h = bitmapHeight;
            // Integer halving puts any odd leftover pixel on the far side, e.g. 301x200 starts at
            // x 50, leaving 50 columns on the left and 51 on the right.
            x1 = (bitmapWidth - w) / 2;
            y1 = 0;
        } else {
            int hh = (bitmapHeight - bitmapWidth) / 2;
            w = h = bitmapWidth;
            x1 = 0;
            y1 = hh;
        }
        //缩放：如果图片大则等比缩小
        if (h > shortSideLength) {
            float scalwSize = shortSideLength / (w * 1.0f);
            matrix.postScale(scalwSize, scalwSize);
        }
        bm = Bitmap.createBitmap(bm, x1, y1, h, h, matrix, true);
        return bm;
    }
}
