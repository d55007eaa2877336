package com.alipay.android.phone.o2o.o2ocommon;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Each int[] lists attribute ids for obtainStyledAttributes, and each Name_attr int is an index
 * into that array and the returned TypedArray. It is not an attribute id. Keep every array and its
 * indices in step.
 */
public final class R$styleable {
    public static final int[] CircleViewPager = {1677787141, 1677787142};
    /**
     * CircleViewPager_cycleTime = 0 reads CircleViewPager[0] = 1677787141, and cyclePage = 1 reads
     * 1677787142. Reordering the array without renumbering its indices reads the wrong attribute.
     */
    public static final int CircleViewPager_cyclePage = 1;
    public static final int CircleViewPager_cycleTime = 0;
    public static final int[] FlexboxLayout = {1677787143, 1677787144, 1677787145, 1677787161, 1677787162};
    /**
     * A separate array from FlexboxLayout despite the shared prefix. Its ten entries give indices
     * 0 to 9; layout_wrapBefore at 9 is 1677787172.
     */
    public static final int[] FlexboxLayout_Layout = {1677787163, 1677787164, 1677787165, 1677787166, 1677787167, 1677787168, 1677787169, 1677787170, 1677787171, 1677787172};
    public static final int FlexboxLayout_Layout_layout_alignSelf = 4;
    public static final int FlexboxLayout_Layout_layout_flexBasisPercent = 3;
    public static final int FlexboxLayout_Layout_layout_flexGrow = 1;
    public static final int FlexboxLayout_Layout_layout_flexShrink = 2;
    public static final int FlexboxLayout_Layout_layout_maxHeight = 8;
    public static final int FlexboxLayout_Layout_layout_maxWidth = 7;
    public static final int FlexboxLayout_Layout_layout_minHeight = 6;
    public static final int FlexboxLayout_Layout_layout_minWidth = 5;
    public static final int FlexboxLayout_Layout_layout_order = 0;
    public static final int FlexboxLayout_Layout_layout_wrapBefore = 9;
    public static final int FlexboxLayout_alignContent = 4;
    public static final int FlexboxLayout_alignItems = 3;
    public static final int FlexboxLayout_flexDirection = 0;
    public static final int FlexboxLayout_flexWrap = 1;
    public static final int FlexboxLayout_justifyContent = 2;
    public static final int[] O2OCircleImageView = {1677787146, 1677787147, 1677787148, 1677787149};
    public static final int O2OCircleImageView_civ_border_color = 1;
    public static final int O2OCircleImageView_civ_border_overlay = 2;
    public static final int O2OCircleImageView_civ_border_width = 0;
    public static final int O2OCircleImageView_civ_fill_color = 3;
    public static final int[] O2ODashedLineView = {1677787151, 1677787152, 1677787153, 1677787154};
    public static final int O2ODashedLineView_dash_color = 0;
    /**
     * Indices follow the array's ascending attribute ids, not the names' order: dash_width is 2
     * and dash_gap is 3.
     */
    public static final int O2ODashedLineView_dash_gap = 3;
    public static final int O2ODashedLineView_dash_width = 2;
    public static final int O2ODashedLineView_stroke_width = 1;
    public static final int[] O2OFlowLayout = {1677787136, 1677787137, 1677787138, 1677787139, 1677787140};
    public static final int O2OFlowLayout_flow_align = 4;
    public static final int O2OFlowLayout_horizontal_leftmargin = 0;
    public static final int O2OFlowLayout_horizontal_rightmargin = 1;
    public static final int O2OFlowLayout_vertical_bottommargin = 3;
    public static final int O2OFlowLayout_vertical_topmargin = 2;
    public static final int[] O2ORatioImageView = {1677787150};
    public static final int O2ORatioImageView_aspectRatio = 0;
    public static final int[] O2ORatioLinearLayout = {1677787160};
    public static final int O2ORatioLinearLayout_o2o_aspectRatio = 0;
    public static final int[] O2OShapeImageView = {1677787155, 1677787156, 1677787157, 1677787158, 1677787159};
    public static final int O2OShapeImageView_o2o_cornerRadius = 1;
    public static final int O2OShapeImageView_o2o_shape = 0;
    public static final int O2OShapeImageView_o2o_strokeColor = 4;
    public static final int O2OShapeImageView_o2o_strokeEnabled = 2;
    public static final int O2OShapeImageView_o2o_strokeWidth = 3;

    public R$styleable() {
        if (Boolean.FALSE.booleanValue()) {
            ClassVerifier.class.toString();
        }
    }
}
