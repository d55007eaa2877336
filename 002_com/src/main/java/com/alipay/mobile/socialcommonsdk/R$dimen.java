package com.alipay.mobile.socialcommonsdk;

/**
 * Generated ids; lookups go by value, so the declaration order does not matter.
 */
public final class R$dimen {
    public static final int icon_edit_bottom_op = 0x3b050000;
    /**
     * Declared before 0x3b050001; the two values must stay distinct.
     */
    public static final int icon_edit_icon_margin_left = 0x3b050002;
    public static final int icon_edit_margin_left = 0x3b050001;
    public static final int at_person_avatar_height = 0x3b050003;
    public static final int emotion_default_height = 0x3b050004;
    public static final int emotion_default_height_max = 0x3b050005;
    public static final int icon_margin_bottom = 0x3b050006;
    public static final int emotion_default_height_min = 0x3b050007;
    public static final int app_stage_min_height = 0x3b050008;
    public static final int header_divider_height_normal = 0x3b050009;
}
