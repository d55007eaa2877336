package com.alipay.android.phone.o2o.o2ocommon;

/**
 * Each int[] lists the attribute ids that one view reads, sorted by value, for
 * obtainStyledAttributes. Each Name_attr constant is that attribute's position in its array and is
 * passed to the TypedArray getters. The index is fixed by the sorted id, not by the attribute
 * name.
 */
public final class R$styleable {
    /**
     * cycleTime (…141) sorts before cyclePage (…142), so cycleTime is index 0 and cyclePage is 1,
     * the reverse of the field order below.
     */
    public static final int[] CircleViewPager = new int[]{1677787141, 1677787142};
    public static final int CircleViewPager_cyclePage = 1;
    public static final int CircleViewPager_cycleTime = 0;
    /**
     * civ_masked_color (…143) is index 0 and civ_border_width (…146) is 1. Adding an attribute
     * means inserting its id in sorted place and renumbering every index after it.
     */
    public static final int[] O2OCircleImageView = new int[]{1677787143, 1677787146, 1677787147, 1677787148, 1677787149};
    public static final int O2OCircleImageView_civ_border_color = 2;
    public static final int O2OCircleImageView_civ_border_overlay = 3;
    public static final int O2OCircleImageView_civ_border_width = 1;
    public static final int O2OCircleImageView_civ_fill_color = 4;
    public static final int O2OCircleImageView_civ_masked_color = 0;
    public static final int[] O2OCommentSmileGradeView = new int[]{1677787161};
    public static final int O2OCommentSmileGradeView_item_rightmargin = 0;
    /**
     * stroke_width (…152) lands at index 1, between dash_color and dash_width, because only the
     * ids decide position.
     */
    public static final int[] O2ODashedLineView = new int[]{1677787151, 1677787152, 1677787153, 1677787154};
    public static final int O2ODashedLineView_dash_color = 0;
    public static final int O2ODashedLineView_dash_gap = 3;
    public static final int O2ODashedLineView_dash_width = 2;
    public static final int O2ODashedLineView_stroke_width = 1;
    /**
     * These five ids are consecutive, …136 to …140, so the indexes 0 to 4 follow them directly.
     */
    public static final int[] O2OFlowLayout = new int[]{1677787136, 1677787137, 1677787138, 1677787139, 1677787140};
    public static final int O2OFlowLayout_flow_align = 4;
    public static final int O2OFlowLayout_horizontal_leftmargin = 0;
    public static final int O2OFlowLayout_horizontal_rightmargin = 1;
    public static final int O2OFlowLayout_vertical_bottommargin = 3;
    public static final int O2OFlowLayout_vertical_topmargin = 2;
    public static final int[] O2OPopValueView = new int[]{1677787144};
    public static final int O2OPopValueView_popLevel = 0;
    public static final int[] O2ORatioImageView = new int[]{1677787150};
    public static final int O2ORatioImageView_aspectRatio = 0;
    public static final int[] O2ORatioLinearLayout = new int[]{1677787160};
    public static final int O2ORatioLinearLayout_o2o_aspectRatio = 0;
    public static final int[] O2OShapeImageView = new int[]{1677787155, 1677787156, 1677787157, 1677787158, 1677787159};
    public static final int O2OShapeImageView_o2o_cornerRadius = 1;
    public static final int O2OShapeImageView_o2o_shape = 0;
    public static final int O2OShapeImageView_o2o_strokeColor = 4;
    public static final int O2OShapeImageView_o2o_strokeEnabled = 2;
    public static final int O2OShapeImageView_o2o_strokeWidth = 3;
    /**
     * Fifteen entries, so valid indexes are 0 to 14. auto_start (…145) is index 0 and base_alpha
     * (…162) is 1, since ids …146 to …161 belong to other views. angle (…167) is index 6.
     */
    public static final int[] ShimmerFrameLayout = new int[]{1677787145, 1677787162, 1677787163, 1677787164, 1677787165, 1677787166, 1677787167, 1677787168, 1677787169, 1677787170, 1677787171, 1677787172, 1677787173, 1677787174, 1677787175};
    public static final int ShimmerFrameLayout_angle = 6;
    public static final int ShimmerFrameLayout_auto_start = 0;
    public static final int ShimmerFrameLayout_base_alpha = 1;
    public static final int ShimmerFrameLayout_dropoff = 7;
    public static final int ShimmerFrameLayout_duration = 2;
    public static final int ShimmerFrameLayout_fixed_height = 9;
    public static final int ShimmerFrameLayout_fixed_width = 8;
    public static final int ShimmerFrameLayout_intensity = 10;
    public static final int ShimmerFrameLayout_relative_height = 12;
    public static final int ShimmerFrameLayout_relative_width = 11;
    public static final int ShimmerFrameLayout_repeat_count = 3;
    public static final int ShimmerFrameLayout_repeat_delay = 4;
    public static final int ShimmerFrameLayout_repeat_mode = 5;
    public static final int ShimmerFrameLayout_shape = 13;
    public static final int ShimmerFrameLayout_tilt = 14;
}
