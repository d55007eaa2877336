package com.alipay.android.phone.rpc.mobilesecurity;

public final class R$drawable {
    /**
     * These ids must match the compiled resource table of this bundle, so regenerate them rather
     * than edit.
     */
    public static final int feedback_icon_selector = 1375862784;
    public static final int feedback_tip_icon_normal = 1375862785;
    public static final int feedback_tip_icon_press = 1375862786;
}
