package com.alipay.android.phone.wallet.redenvelope.newyearstatic;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Generated layout ids. Regenerate them rather than editing them so they stay in step with the
 * resource table.
 */
public final class R$layout {
    public static final int coupon_back_send_view = 1443037184;
    public static final int head_image_layout = 1443037185;
    public static final int user_panel_view = 1443037186;
    public static final int view_coupon_checkbox = 1443037187;
    public static final int view_discount_open = 1443037188;

    public R$layout() {
        if (false) {
            ClassVerifier.class.toString();
        }
    }
}
