package com.alipay.android.phone.discovery.o2ohome;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Each array lists attribute IDs in the order a styled-attribute lookup returns them. Each
 * Name_attr constant is the index of that attribute in its array.
 */
public final class R$styleable {
    /**
     * cycleTime is at index 0 and cyclePage at index 1, matching the two constants below. Swapping
     * the array entries without swapping the constants reads the wrong attribute.
     */
    public static final int[] CircleViewPager = { R$attr.cycleTime, R$attr.cyclePage };
    public static final int CircleViewPager_cyclePage = 1;
    public static final int CircleViewPager_cycleTime = 0;
    /**
     * Thirteen entries, indices 0 to 12. The order here, not the alphabetical order of the
     * constants, decides each index; endTextSize is last at 12.
     */
    public static final int[] CountDownView = { R$attr.leftNotStartTip, R$attr.rightNotStartTip, R$attr.leftStartTip, R$attr.rightStartTip, R$attr.endTip, R$attr.tipTextColor, R$attr.timeTextColor, R$attr.splitTextColor, R$attr.timeBackground, R$attr.timeTextSize, R$attr.timeTextWidth, R$attr.tipTextSize, R$attr.endTextSize };
    public static final int CountDownView_endTextSize = 12;
    public static final int CountDownView_endTip = 4;
    public static final int CountDownView_leftNotStartTip = 0;
    public static final int CountDownView_leftStartTip = 2;
    public static final int CountDownView_rightNotStartTip = 1;
    public static final int CountDownView_rightStartTip = 3;
    public static final int CountDownView_splitTextColor = 7;
    public static final int CountDownView_timeBackground = 8;
    public static final int CountDownView_timeTextColor = 6;
    public static final int CountDownView_timeTextSize = 9;
    public static final int CountDownView_timeTextWidth = 10;
    public static final int CountDownView_tipTextColor = 5;
    public static final int CountDownView_tipTextSize = 11;
    /**
     * widthRatio 0, marginSize 1, heightRatio 2, matching the positions in this array.
     */
    public static final int[] DynamicRatioImageView = { R$attr.widthRatio, R$attr.marginSize, R$attr.heightRatio };
    public static final int DynamicRatioImageView_heightRatio = 2;
    public static final int DynamicRatioImageView_marginSize = 1;
    public static final int DynamicRatioImageView_widthRatio = 0;
    public static final int[] O2oHomeCircleImageView = { R$attr.isShowStroke, R$attr.strokeBackgroundWidth, R$attr.strokeBackgroundColor, R$attr.roundRadius, R$attr.type };
    public static final int O2oHomeCircleImageView_isShowStroke = 0;
    public static final int O2oHomeCircleImageView_roundRadius = 3;
    public static final int O2oHomeCircleImageView_strokeBackgroundColor = 2;
    public static final int O2oHomeCircleImageView_strokeBackgroundWidth = 1;
    public static final int O2oHomeCircleImageView_type = 4;
    /**
     * A one-element array, so loopInterval is always index 0.
     */
    public static final int[] QuanSwitcher = { R$attr.loopInterval };
    public static final int QuanSwitcher_loopInterval = 0;

    public R$styleable() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
