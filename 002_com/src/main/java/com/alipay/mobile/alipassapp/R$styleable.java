package com.alipay.mobile.alipassapp;

/**
 * Each int[] below lists attribute resource ids, and each Array_attr constant is a position in
 * that array, used with TypedArray getters after obtainStyledAttributes. The constants are not
 * declared in index order, so reordering an array breaks every index into it.
 */
public final class R$styleable {
    /**
     * dash_color reads entry 0 and orientation reads entry 4 of this array.
     */
    public static final int[] KbDashedLine = {1073807360, 1073807361, 1073807362, 1073807363, 1073807364};
    public static final int KbDashedLine_dash_color = 0;
    public static final int KbDashedLine_dash_gap = 3;
    public static final int KbDashedLine_dash_width = 2;
    public static final int KbDashedLine_orientation = 4;
    public static final int KbDashedLine_stroke_width = 1;
    public static final int[] KbRoundAngleImageView = {1073807365, 1073807366, 1073807367, 1073807368, 1073807369, 1073807370};
    public static final int KbRoundAngleImageView_circleBackground = 4;
    public static final int KbRoundAngleImageView_circlePadding = 3;
    public static final int KbRoundAngleImageView_roundHeight = 1;
    public static final int KbRoundAngleImageView_roundWidth = 0;
    public static final int KbRoundAngleImageView_scaleType = 5;
    public static final int KbRoundAngleImageView_showRound = 2;
    public static final int[] KbViewFlipper = {1073807371, 1073807372};
    public static final int KbViewFlipper_vfAnimDuration = 1;
    public static final int KbViewFlipper_vfInterval = 0;
    public static final int[] MarqueeViewStyle = {1073807373, 1073807374, 1073807375, 1073807376, 1073807377, 1073807378};
    public static final int MarqueeViewStyle_mvAnimDuration = 1;
    public static final int MarqueeViewStyle_mvGravity = 5;
    public static final int MarqueeViewStyle_mvInterval = 0;
    public static final int MarqueeViewStyle_mvSingleLine = 4;
    public static final int MarqueeViewStyle_mvTextColor = 3;
    public static final int MarqueeViewStyle_mvTextSize = 2;
    public static final int[] PassItemRightIconView = {1073807379};
    public static final int PassItemRightIconView_height_width_ratio_height = 0;
    public static final int[] RatioImageView = {1073807380, 1073807381};
    public static final int RatioImageView_height_width_ratio = 1;
    public static final int RatioImageView_width_height_ratio = 0;
    /**
     * Twelve entries; the alipass_ indices run from 0 to 11 and must stay in step with this
     * length.
     */
    public static final int[] alipass = {1073807382, 1073807383, 1073807384, 1073807385, 1073807386, 1073807387, 1073807388, 1073807389, 1073807390, 1073807391, 1073807392, 1073807393};
    public static final int alipass_is_detail_header = 10;
    public static final int alipass_label_text_color = 0;
    public static final int alipass_label_text_size = 1;
    public static final int alipass_max_columns = 11;
    public static final int alipass_max_length = 6;
    public static final int alipass_mc_headfields_style = 7;
    public static final int alipass_padding_vertical = 5;
    public static final int alipass_semicircle_orientation = 8;
    public static final int alipass_single_item_gravity = 4;
    public static final int alipass_textsize_min = 9;
    public static final int alipass_value_text_color = 2;
    public static final int alipass_value_text_size = 3;
}
