package com.alipay.mobile.cardbiz;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R {

    /**
     * Declares no attribute ids; only the constructor below is defined.
     */
    public static final class attr {
        public attr() {
            // Never runs; only keeps a reference to ClassVerifier
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Nine color ids, 1594228736 through 1594228744, each used once. Field order is free; only the
     * value picks the resource.
     */
    public static final class color {
        /**
         * color 1594228737
         */
        public static final int demo_color = 1594228737;
        /**
         * color 1594228742
         */
        public static final int text_color_black = 1594228742;
        /**
         * color 1594228743
         */
        public static final int text_color_grey = 1594228743;
        /**
         * color 1594228744
         */
        public static final int text_color_white = 1594228744;
        /**
         * color 1594228738
         */
        public static final int divider_color = 1594228738;
        /**
         * color 1594228740
         */
        public static final int notify_info_text_color = 1594228740;
        /**
         * color 1594228739
         */
        public static final int lifecard_time_gray = 1594228739;
        /**
         * color 1594228741
         */
        public static final int simple_text_title_black = 1594228741;
        /**
         * color 1594228736
         */
        public static final int article_content_text_color_gray = 1594228736;

        /**
         * Boolean.FALSE is not a constant expression, so Java keeps this branch instead of dropping
         * it.
         */
        public color() {
            // Never runs; only keeps a reference to ClassVerifier
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Twenty-five dimension ids, 1594359808 through 1594359832, with no gaps or repeats. Each name
     * must keep a unique value, or two names would resolve to one dimension. These are static final
     * ints, so the value is inlined into any class compiled against it. Renumbering here does not
     * reach classes already built.
     */
    public static final class dimen {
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
        public dimen() {
            // Never runs; only keeps a reference to ClassVerifier
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Sixteen drawable ids, 1593966592 through 1593966607, all distinct. They are compile-time
     * constants, so callers may use them as switch case labels. Making them non-final would break such
     * code.
     */
    public static final class drawable {
        /**
         * drawable 1593966592
         */
        public static final int default_photo_bg = 1593966592;
        /**
         * drawable 1593966602
         */
        public static final int rect_border_bg_click = 1593966602;
        /**
         * drawable 1593966598
         */
        public static final int logo_default = 1593966598;
        /**
         * drawable 1593966596
         */
        public static final int ic_menu = 1593966596;
        /**
         * drawable 1593966599
         */
        public static final int multi_top_bg = 1593966599;
        /**
         * drawable 1593966600
         */
        public static final int rarrow = 1593966600;
        /**
         * drawable 1593966593
         */
        public static final int drawable_socialapplication_option = 1593966593;
        /**
         * drawable 1593966603
         */
        public static final int rect_border_bg_normal = 1593966603;
        /**
         * drawable 1593966601
         */
        public static final int rect_border_bg = 1593966601;
        /**
         * drawable 1593966604
         */
        public static final int shape_broken_line = 1593966604;
        /**
         * drawable 1593966605
         */
        public static final int shape_tag_bg_blue = 1593966605;
        /**
         * drawable 1593966606
         */
        public static final int shape_tag_bg_transparent = 1593966606;
        /**
         * drawable 1593966607
         */
        public static final int text_bg_black = 1593966607;
        /**
         * drawable 1593966594
         */
        public static final int ic_comment = 1593966594;
        /**
         * drawable 1593966595
         */
        public static final int ic_comment_white = 1593966595;
        /**
         * drawable 1593966597
         */
        public static final int ic_play = 1593966597;

        /**
         * Boolean.FALSE is a field read, not a constant, so this branch survives even though it never
         * runs.
         */
        public drawable() {
            // Never runs; only keeps a reference to ClassVerifier
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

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
    public static final class id {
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
        public id() {
            // Never runs; only keeps a reference to ClassVerifier
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    public static final class integer {
        /**
         * Integer resource id, separate from R$string.action_num_unit.
         */
        public static final int action_num_unit_int = 1594097664;

        public integer() {
            // Never runs; only keeps a reference to ClassVerifier
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Eight layout ids, 1594032128 through 1594032135, distinct and gap-free. Field order does not
     * follow value order.
     */
    public static final class layout {
        /**
         * layout card_article
         */
        public static final int card_article = 1594032129;
        /**
         * layout bottom_view_layout
         */
        public static final int bottom_view_layout = 1594032128;
        /**
         * layout card_internal_box
         */
        public static final int card_internal_box = 1594032131;
        /**
         * layout card_coupon
         */
        public static final int card_coupon = 1594032130;
        /**
         * layout card_multi_image_text
         */
        public static final int card_multi_image_text = 1594032132;
        /**
         * layout card_simple_text
         */
        public static final int card_simple_text = 1594032133;
        /**
         * layout card_text_with_image
         */
        public static final int card_text_with_image = 1594032134;
        /**
         * layout transparent_card_addfriend_layout
         */
        public static final int transparent_card_addfriend_layout = 1594032135;

        /**
         * Boolean.FALSE, not a literal, keeps this unreachable branch from being dropped.
         */
        public layout() {
            // Never runs; only keeps a reference to ClassVerifier
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Seven string ids, 1594163200 through 1594163206. Names such as cancle are the identifiers in
     * use.
     */
    public static final class string {
        /**
         * string action_num_unit
         */
        public static final int action_num_unit = 1594163200;
        /**
         * string addfriend_tips_add
         */
        public static final int addfriend_tips_add = 1594163202;
        /**
         * string delete
         */
        public static final int delete = 1594163205;
        /**
         * string addfriend_tips
         */
        public static final int addfriend_tips = 1594163201;
        /**
         * string cancle
         */
        public static final int cancle = 1594163203;
        /**
         * string content_desc_image
         */
        public static final int content_desc_image = 1594163204;
        /**
         * string report
         */
        public static final int report = 1594163206;

        /**
         * Guard on Boolean.FALSE is always false.
         */
        public string() {
            // Never runs; only keeps a reference to ClassVerifier
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    public static final class style {
        /**
         * No doc comment here, unlike TransparentNoAnimationTheme. The two ids are consecutive.
         */
        public static final int AppThemeNew = 1594425344;
        /**
         * style TransparentNoAnimationTheme
         */
        public static final int TransparentNoAnimationTheme = 1594425345;

        public style() {
            // Never runs; only keeps a reference to ClassVerifier
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }
}
