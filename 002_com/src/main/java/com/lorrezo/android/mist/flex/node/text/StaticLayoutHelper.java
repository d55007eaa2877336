package com.lorrezo.android.mist.flex.node.text;

import android.os.Build;
import android.support.v4.text.TextDirectionHeuristicCompat;
import android.support.v4.text.TextDirectionHeuristicsCompat;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * Builds the StaticLayouts of text nodes: with a line limit through the hidden constructor
 * (LayoutCompat), or without one.
 */
public class StaticLayoutHelper {

    /**
     * A layout of at most maxLines lines, the last one ellipsized. Falls back to a layout without
     * line limit when the platform constructor can't be used.
     */
    public static StaticLayout make(CharSequence source, int bufStart, int bufEnd, TextPaint paint,
                                    int outerWidth, Layout.Alignment align, float spacingMult,
                                    float spacingAdd, boolean includePad, TextUtils.TruncateAt ellipsize,
                                    int ellipsizedWidth, int maxLines, TextDirectionHeuristicCompat textDir) {
        StaticLayout layout = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layout = StaticLayout.Builder.obtain(source, bufStart, bufEnd, paint, outerWidth)
                    .setAlignment(align)
                    .setLineSpacing(spacingAdd, spacingMult)
                    .setIncludePad(includePad)
                    .setEllipsize(ellipsize)
                    .setEllipsizedWidth(ellipsizedWidth)
                    .setMaxLines(maxLines)
                    .build();
        } else {
            layout = LayoutCompat.createStatic(source, bufStart, bufEnd, paint, outerWidth, align,
                    textDir != null ? textDir : TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR,
                    spacingMult, spacingAdd, includePad, ellipsize, ellipsizedWidth, maxLines);
        }
        if (layout == null) {
            layout = getStaticLayoutNoMaxLines(source, bufStart, bufEnd, paint, outerWidth, align,
                    spacingMult, spacingAdd, includePad, ellipsize, ellipsizedWidth);
        }
        return layout;
    }

    /**
     * A layout that shows every line of the text.
     */
    public static StaticLayout getStaticLayoutNoMaxLines(CharSequence source, int bufStart, int bufEnd,
                                                         TextPaint paint, int outerWidth, Layout.Alignment align,
                                                         float spacingMult, float spacingAdd, boolean includePad,
                                                         TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        return new StaticLayout(source, bufStart, bufEnd, paint, outerWidth, align, spacingMult,
                spacingAdd, includePad, ellipsize, ellipsizedWidth);
    }
}
