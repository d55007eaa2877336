package com.alipay.android.phone.wallet.o2ointl;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Each int[] lists attribute IDs in ascending order, and each index constant gives that
 * attribute's position in its array. Framework IDs such as 16842994 are smaller than the app's
 * own, so they sort first; that is why PagerSlidingTabStrip_android_layout is 0.
 */
public final class R$styleable {
    public static final int[] AVLoadingIndicatorView = new int[]{453050368, 453050369};
    public static final int AVLoadingIndicatorView_indicator = 0;
    public static final int AVLoadingIndicatorView_indicator_color = 1;
    public static final int[] AutoResizeTextViewWrapper = new int[]{453050370, 453050371, 453050372};
    public static final int AutoResizeTextViewWrapper_maxTextSize = 1;
    public static final int AutoResizeTextViewWrapper_minTextSize = 2;
    /**
     * precision is index 0 because its value, 453050370, is the smallest of the three, not because
     * of its name.
     */
    public static final int AutoResizeTextViewWrapper_precision = 0;
    /**
     * This array has eight entries, indices 0 to 7. DividerItemDecoration_android_thickness = 7
     * reads the last one, 16843360.
     */
    public static final int[] DividerItemDecoration = new int[]{16842965, 16842966, 16842967, 16842968, 16842969, 16843009, 16843173, 16843360};
    public static final int DividerItemDecoration_android_cacheColorHint = 5;
    public static final int DividerItemDecoration_android_color = 6;
    public static final int DividerItemDecoration_android_padding = 0;
    public static final int DividerItemDecoration_android_paddingBottom = 4;
    public static final int DividerItemDecoration_android_paddingLeft = 1;
    public static final int DividerItemDecoration_android_paddingRight = 3;
    public static final int DividerItemDecoration_android_paddingTop = 2;
    public static final int DividerItemDecoration_android_thickness = 7;
    public static final int[] DividerView = new int[]{16842948, 16843173, 16843174, 16843175, 16843360};
    public static final int DividerView_android_color = 1;
    public static final int DividerView_android_dashGap = 3;
    public static final int DividerView_android_dashWidth = 2;
    public static final int DividerView_android_orientation = 0;
    public static final int DividerView_android_thickness = 4;
    public static final int[] FixedRatioFrameLayout = new int[]{453050373};
    public static final int FixedRatioFrameLayout_ratio = 0;
    public static final int[] HorizontalEllipsisTextViewWrapper = new int[]{16843091, 453050374};
    /**
     * The same attribute value, 16843091, is index 0 here but index 1 in TagsLayout. Always use
     * the constant that belongs to the array being read.
     */
    public static final int HorizontalEllipsisTextViewWrapper_android_maxLines = 0;
    public static final int HorizontalEllipsisTextViewWrapper_ellipsisText = 1;
    public static final int[] IconfontView = new int[]{453050375};
    public static final int IconfontView_iconfontPath = 0;
    public static final int[] PagerSlidingTabStrip = new int[]{16842994, 453050376, 453050377, 453050378, 453050379, 453050380, 453050381};
    public static final int PagerSlidingTabStrip_android_layout = 0;
    public static final int PagerSlidingTabStrip_indicatorColor = 1;
    public static final int PagerSlidingTabStrip_indicatorHeight = 2;
    public static final int PagerSlidingTabStrip_scrollOffset = 5;
    public static final int PagerSlidingTabStrip_smoothScrollEnabled = 6;
    public static final int PagerSlidingTabStrip_underlineColor = 3;
    public static final int PagerSlidingTabStrip_underlineHeight = 4;
    public static final int[] PagingRecyclerView = new int[]{453050382, 453050383, 453050384};
    public static final int PagingRecyclerView_pagingEnabled = 0;
    public static final int PagingRecyclerView_pagingIndicator = 1;
    public static final int PagingRecyclerView_pagingTrigger = 2;
    public static final int[] RoundCornerImageView = new int[]{16843176};
    public static final int RoundCornerImageView_android_radius = 0;
    public static final int[] TagsLayout = new int[]{16842927, 16843091, 16843327, 16843328};
    public static final int TagsLayout_android_gravity = 0;
    public static final int TagsLayout_android_horizontalGap = 2;
    public static final int TagsLayout_android_maxLines = 1;
    public static final int TagsLayout_android_verticalGap = 3;

    public R$styleable() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
