package com.alipay.android.phone.mobilecommon.multimediabiz.biz.image.assist;

import android.content.Context;
import android.util.DisplayMetrics;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;

/**
 * Sizes for scaling pictures to what is asked for.
 */
public class ZoomHelper {

    /**
     * The size the source fits into width x height at, keeping its ratio ({width, height}); a
     * source that already fits keeps its size. A missing or non-positive bound is the screen's; a
     * source of unknown size gets the bounds.
     */
    public static int[] getFitSize(Context context, Size source, Integer width, Integer height) {
        int maxWidth = width != null && width > 0 ? width : 0;
        int maxHeight = height != null && height > 0 ? height : 0;
        if ((maxWidth == 0 || maxHeight == 0) && context != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            maxWidth = maxWidth == 0 ? metrics.widthPixels : maxWidth;
            maxHeight = maxHeight == 0 ? metrics.heightPixels : maxHeight;
        }
        int sw = source.getWidth();
        int sh = source.getHeight();
        if (sw <= 0 || sh <= 0) {
            return new int[]{maxWidth, maxHeight};
        }
        if (maxWidth <= 0 || maxHeight <= 0) {
            return new int[]{sw, sh};
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / sw, (float) maxHeight / sh));
        return new int[]{Math.max(1, Math.round(sw * scale)), Math.max(1, Math.round(sh * scale))};
    }
}
