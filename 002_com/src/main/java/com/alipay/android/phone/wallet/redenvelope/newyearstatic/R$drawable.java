package com.alipay.android.phone.wallet.redenvelope.newyearstatic;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Generated drawable ids. The values run in sequence but not in name order, since
 * ar_loading_progress comes after gold_piece. Refer to them by name and never work out one id from
 * another.
 */
public final class R$drawable {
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

    public R$drawable() {
        if (false) {
            ClassVerifier.class.toString();
        }
    }
}
