package com.alipay.android.phone.rpc.mobilesecurity;

public final class R$layout {
    /**
     * This layout id must match the compiled resource table, so regenerate it rather than edit by
     * hand.
     */
    public static final int feedback_floatlayer_portal = 1375928320;
}
