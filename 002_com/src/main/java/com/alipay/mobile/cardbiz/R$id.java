package com.alipay.mobile.cardbiz;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Fifty view ids, 1594294272 through 1594294321, with every value in that run used exactly once. A
 * repeated value would make findViewById return the same view for two different names. Declaration
 * order is unrelated to value order; for example, simple_text_content (1594294318) is listed
 * before tvRTitle (1594294279). These are compile-time constants, so code compiled against them
 * carries the numbers inline. That code also may use them as switch case labels, which only works
 * while the fields stay static final ints. A value changed here alone leaves earlier compiled
 * callers pointing at the old number. Names such as extral_info and t_time are the identifiers
 * callers write and must stay spelled as they are.
 */
public final class R$id {
    /**
     * id simple_text_content
     */
    public static final int simple_text_content = 1594294318;
    /**
     * id simple_text_time
     */
    public static final int simple_text_time = 1594294319;
    /**
     * id life_image_picture
     */
    public static final int life_image_picture = 1594294320;
    /**
     * id life_image_time
     */
    public static final int life_image_time = 1594294321;
    /**
     * id tvRTitle
     */
    public static final int tvRTitle = 1594294279;
    /**
     * id item1
     */
    public static final int item1 = 1594294310;
    /**
     * id item2
     */
    public static final int item2 = 1594294311;
    /**
     * id item3
     */
    public static final int item3 = 1594294312;
    /**
     * id t_time
     */
    public static final int t_time = 1594294289;
    /**
     * id article_container
     */
    public static final int article_container = 1594294281;
    /**
     * id ivMenu
     */
    public static final int ivMenu = 1594294287;
    /**
     * id article_image_container
     */
    public static final int article_image_container = 1594294282;
    /**
     * id tvComment
     */
    public static final int tvComment = 1594294277;
    /**
     * id internal_image
     */
    public static final int internal_image = 1594294300;
    /**
     * id article_play
     */
    public static final int article_play = 1594294285;
    /**
     * id internal_title
     */
    public static final int internal_title = 1594294301;
    /**
     * id sub_art_service_tag
     */
    public static final int sub_art_service_tag = 1594294302;
    /**
     * id tvLTitle2
     */
    public static final int tvLTitle2 = 1594294276;
    /**
     * id simple_text_title
     */
    public static final int simple_text_title = 1594294317;
    /**
     * id tag_view_index
     */
    public static final int tag_view_index = 1594294272;
    /**
     * id article_status_bar
     */
    public static final int article_status_bar = 1594294284;
    /**
     * id item4
     */
    public static final int item4 = 1594294313;
    /**
     * id tag_view_contentId
     */
    public static final int tag_view_contentId = 1594294273;
    /**
     * id coupon_option_image
     */
    public static final int coupon_option_image = 1594294299;
    /**
     * id imgR
     */
    public static final int imgR = 1594294280;
    /**
     * id coupon_description_text
     */
    public static final int coupon_description_text = 1594294298;
    /**
     * id item5
     */
    public static final int item5 = 1594294314;
    /**
     * id extral_info
     */
    public static final int extral_info = 1594294309;
    /**
     * id tv_bottomTime
     */
    public static final int tv_bottomTime = 1594294316;
    /**
     * id tvDivider
     */
    public static final int tvDivider = 1594294291;
    /**
     * id coupon_merchant_logo
     */
    public static final int coupon_merchant_logo = 1594294296;
    /**
     * id internal_extra_info
     */
    public static final int internal_extra_info = 1594294303;
    /**
     * id article_title
     */
    public static final int article_title = 1594294288;
    /**
     * id cover_container_image
     */
    public static final int cover_container_image = 1594294305;
    /**
     * id coupon_title_text
     */
    public static final int coupon_title_text = 1594294297;
    /**
     * id llRPanel
     */
    public static final int llRPanel = 1594294278;
    /**
     * id topic_art_service_tag
     */
    public static final int topic_art_service_tag = 1594294308;
    /**
     * id item6
     */
    public static final int item6 = 1594294315;
    /**
     * id coupon_main_container
     */
    public static final int coupon_main_container = 1594294295;
    /**
     * id cover_text
     */
    public static final int cover_text = 1594294307;
    /**
     * id coupon_welcome_container
     */
    public static final int coupon_welcome_container = 1594294293;
    /**
     * id cover_desc_container
     */
    public static final int cover_desc_container = 1594294306;
    /**
     * id coupon_welcome_text
     */
    public static final int coupon_welcome_text = 1594294294;
    /**
     * id cover_container
     */
    public static final int cover_container = 1594294304;
    /**
     * id article_text_container
     */
    public static final int article_text_container = 1594294286;
    /**
     * id article_image
     */
    public static final int article_image = 1594294283;
    /**
     * id bottomView
     */
    public static final int bottomView = 1594294292;
    /**
     * id article_content
     */
    public static final int article_content = 1594294290;
    /**
     * id tvLTag
     */
    public static final int tvLTag = 1594294274;
    /**
     * id tvLTitle
     */
    public static final int tvLTitle = 1594294275;

    /**
     * No instance state exists. The unboxed Boolean.FALSE is false at run time, but because it is
     * not a constant expression the branch remains in the class.
     */
    public R$id() {
        // Never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
