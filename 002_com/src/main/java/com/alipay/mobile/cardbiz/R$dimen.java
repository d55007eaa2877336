package com.alipay.mobile.cardbiz;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Twenty-five dimension ids, 1594359808 through 1594359832, with no gaps or repeats. Each name
 * must keep a unique value, or two names would resolve to one dimension. These are static final
 * ints, so the value is inlined into any class compiled against it. Renumbering here does not
 * reach classes already built.
 */
public final class R$dimen {
    /**
     * Unlike the other entries it has no doc comment, but its value still falls in the same run.
     */
    public static final int demo_dimen = 1594359813;
    /**
     * dimension 1594359812
     */
    public static final int article_title_text_size_large = 1594359812;
    /**
     * dimension 1594359823
     */
    public static final int multi_image_height_type0 = 1594359823;
    /**
     * dimension 1594359828
     */
    public static final int simple_text_left_margin = 1594359828;
    /**
     * dimension 1594359826
     */
    public static final int simple_text_content_padding = 1594359826;
    /**
     * dimension 1594359827
     */
    public static final int simple_text_content_top_padding = 1594359827;
    /**
     * dimension 1594359829
     */
    public static final int simple_text_size_life = 1594359829;
    /**
     * dimension 1594359830
     */
    public static final int simple_text_time_bottom_margin = 1594359830;
    /**
     * dimension 1594359831
     */
    public static final int simple_text_title_text_size = 1594359831;
    /**
     * dimension 1594359832
     */
    public static final int simple_text_title_top_margin = 1594359832;
    /**
     * dimension 1594359821
     */
    public static final int link_box_content_text_size = 1594359821;
    /**
     * dimension 1594359822
     */
    public static final int link_box_title_text_size = 1594359822;
    /**
     * dimension 1594359814
     */
    public static final int internal_content_text_size = 1594359814;
    /**
     * dimension 1594359815
     */
    public static final int internal_title_text_size = 1594359815;
    /**
     * dimension 1594359824
     */
    public static final int multi_image_hight_type1 = 1594359824;
    /**
     * dimension 1594359825
     */
    public static final int multi_image_width_type1 = 1594359825;
    /**
     * dimension 1594359817
     */
    public static final int life_coupon_opt_icon_size = 1594359817;
    /**
     * dimension 1594359816
     */
    public static final int life_coupon_logo_size = 1594359816;
    /**
     * dimension 1594359818
     */
    public static final int life_coupon_parent_view_margin = 1594359818;
    /**
     * dimension 1594359819
     */
    public static final int life_image_left_margin = 1594359819;
    /**
     * dimension 1594359820
     */
    public static final int life_image_picture_top_margin = 1594359820;
    /**
     * dimension 1594359808
     */
    public static final int article_border_margin = 1594359808;
    /**
     * dimension 1594359809
     */
    public static final int article_life_bottom_margin = 1594359809;
    /**
     * dimension 1594359810
     */
    public static final int article_life_text_margin = 1594359810;
    /**
     * dimension 1594359811
     */
    public static final int article_life_top_margin = 1594359811;

    /**
     * The guard reads Boolean.FALSE rather than the literal false, so the branch is not treated as
     * conditional compilation and is kept.
     */
    public R$dimen() {
        // Never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
