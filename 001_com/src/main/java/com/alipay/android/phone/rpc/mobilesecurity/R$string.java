package com.alipay.android.phone.rpc.mobilesecurity;

public final class R$string {
    /**
     * This string id must match the compiled resource table, so regenerate it rather than edit by
     * hand.
     */
    public static final int screen_shot = 1375993856;
}
