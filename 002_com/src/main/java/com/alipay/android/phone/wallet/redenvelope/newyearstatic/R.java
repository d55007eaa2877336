package com.alipay.android.phone.wallet.redenvelope.newyearstatic;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R {
    public R() {
        if (false) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Generated animation resource id. Regenerate it instead of editing it, because it must match the
     * compiled resource table.
     */
    public static final class anim {
        public static final int dialog_exit_anim = 1443102720;

        public anim() {
            if (false) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Generated attribute ids. R$styleable stores these same values in its arrays, so regenerate both
     * classes together rather than editing either one.
     */
    public static final class attr {
        public static final int borderColor = 1442906121;
        public static final int chkRes = 1442906119;
        public static final int corner_radius = 1442906122;
        public static final int highHolder = 1442906115;
        public static final int highSize = 1442906113;
        public static final int lowHolder = 1442906114;
        public static final int lowSize = 1442906112;
        public static final int show_border = 1442906120;
        public static final int text = 1442906116;
        public static final int textColor = 1442906117;
        public static final int textSize = 1442906118;

        public attr() {
            if (false) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Generated color resource ids. Each value must match the compiled resource table, so an id edited
     * by hand points to a different resource or to none at all.
     */
    public static final class color {
        public static final int ar_gift_avatar_border = 1443233792;
        public static final int btn_yellow = 1443233793;
        public static final int btn_yellow_clicked = 1443233794;
        public static final int btn_yellow_half = 1443233795;
        public static final int btn_yellow_text_normal = 1443233796;
        public static final int coupon_bg_color = 1443233797;
        public static final int discount_text_color = 1443233798;
        public static final int transparent = 1443233799;
        public static final int word_white_half_translucent = 1443233800;
        public static final int word_yellow = 1443233801;

        public color() {
            if (false) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Generated dimension ids. Regenerate them with the resources instead of editing them.
     */
    public static final class dimen {
        public static final int def_text_size = 1443299328;
        public static final int panel_padding = 1443299329;

        public dimen() {
            if (false) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Generated drawable ids. The values run in sequence but not in name order, since
     * ar_loading_progress comes after gold_piece. Refer to them by name and never work out one id from
     * another.
     */
    public static final class drawable {
        public static final int ar_loading_progress = 1442971664;
        public static final int ar_loading_progress_image = 1442971648;
        public static final int arrow = 1442971649;
        public static final int btn_yellow = 1442971650;
        public static final int btn_yellow_clicked = 1442971651;
        public static final int btn_yellow_disable = 1442971652;
        public static final int btn_yellow_norm = 1442971653;
        public static final int check_bg = 1442971654;
        public static final int check_not = 1442971655;
        public static final int check_ok = 1442971656;
        public static final int coupon_bg = 1442971657;
        public static final int cross = 1442971658;
        public static final int default_avatar = 1442971659;
        public static final int discount_bg = 1442971660;
        public static final int find_gift_avatar_bg = 1442971661;
        public static final int forward_progress_bg = 1442971662;
        public static final int gold_piece = 1442971663;
        public static final int icon_change = 1442971665;
        public static final int open_loading = 1442971666;
        public static final int progress_white = 1442971667;
        public static final int progress_white_drawable = 1442971668;
        public static final int scratch_area = 1442971669;
        public static final int send_bg_top = 1442971670;
        public static final int white_circle = 1442971671;
        public static final int word_red = 1442971672;

        public drawable() {
            if (false) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Generated view ids. The values run in sequence but not in name order, since cross_ctrl_layout is
     * the lowest. Look views up by name only.
     */
    public static final class id {
        public static final int avatar = 1443430402;
        public static final int avatar_view = 1443430412;
        public static final int avatar_zone = 1443430416;
        public static final int btn_ctrl = 1443430407;
        public static final int btn_tips = 1443430422;
        public static final int center_discount = 1443430418;
        public static final int chk_box = 1443430414;
        public static final int circle_image_view = 1443430409;
        public static final int condition = 1443430408;
        public static final int coupon_title = 1443430403;
        public static final int cross_ctrl = 1443430401;
        public static final int cross_ctrl_layout = 1443430400;
        public static final int diamond_image_view = 1443430410;
        public static final int discount_detail = 1443430420;
        public static final int discount_title = 1443430419;
        public static final int extra_info = 1443430423;
        public static final int hexagon_image_view = 1443430411;
        public static final int money_amount = 1443430404;
        public static final int notice_view = 1443430413;
        public static final int pay_channel = 1443430406;
        public static final int refresh = 1443430405;
        public static final int space_view = 1443430417;
        public static final int status = 1443430421;
        public static final int text = 1443430415;

        public id() {
            if (false) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Generated layout ids. Regenerate them rather than editing them so they stay in step with the
     * resource table.
     */
    public static final class layout {
        public static final int coupon_back_send_view = 1443037184;
        public static final int head_image_layout = 1443037185;
        public static final int user_panel_view = 1443037186;
        public static final int view_coupon_checkbox = 1443037187;
        public static final int view_discount_open = 1443037188;

        public layout() {
            if (false) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * money_amount here is a different id from R$id.money_amount.
     */
    public static final class string {
        public static final int change_amount = 1443168257;
        public static final int money_amount = 1443168256;

        public string() {
            if (false) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Generated theme and style ids. The names mix cases exactly as they are declared, and code refers
     * to them by exact name.
     */
    public static final class style {
        public static final int AppBaseTheme = 1443364864;
        public static final int NoDimBackgroundTheme = 1443364865;
        public static final int NoTitleDialogTheme = 1443364866;
        public static final int SharePictureDialogTheme = 1443364867;
        public static final int bottom_popup_dialog = 1443364868;
        public static final int coupon_dialog = 1443364869;
        public static final int dialogWindowAnim = 1443364870;
        public static final int thumbs_dialog = 1443364871;

        public style() {
            if (false) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Each array lists R$attr ids in ascending order, and each index constant is a position in its
     * array. For example, AutoTextView_highHolder is 3, and AutoTextView[3] is 1442906115, which is
     * R$attr.highHolder.
     */
    public static final class styleable {
        public static final int[] AutoTextView = new int[]{1442906112, 1442906113, 1442906114, 1442906115};
        public static final int AutoTextView_highHolder = 3;
        public static final int AutoTextView_highSize = 1;
        public static final int AutoTextView_lowHolder = 2;
        public static final int AutoTextView_lowSize = 0;
        public static final int[] CouponCheckBox = new int[]{1442906116, 1442906117, 1442906118, 1442906119};
        public static final int CouponCheckBox_chkRes = 3;
        public static final int CouponCheckBox_text = 0;
        public static final int CouponCheckBox_textColor = 1;
        public static final int CouponCheckBox_textSize = 2;
        public static final int[] DiamondImageView = new int[]{1442906120, 1442906121};
        public static final int DiamondImageView_borderColor = 1;
        /**
         * This field keeps its default of 0, which is the index of show_border (1442906120) in
         * DiamondImageView.
         */
        public static int DiamondImageView_show_border;
        public static final int[] RoundedCornerLayout = new int[]{1442906122};
        /**
         * The default 0 indexes the only entry, corner_radius.
         */
        public static int RoundedCornerLayout_corner_radius;

        public styleable() {
            if (false) {
                ClassVerifier.class.toString();
            }
        }
    }
}
