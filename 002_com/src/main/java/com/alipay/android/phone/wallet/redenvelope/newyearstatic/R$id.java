package com.alipay.android.phone.wallet.redenvelope.newyearstatic;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Generated view ids. The values run in sequence but not in name order, since cross_ctrl_layout is
 * the lowest. Look views up by name only.
 */
public final class R$id {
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

    public R$id() {
        if (false) {
            ClassVerifier.class.toString();
        }
    }
}
