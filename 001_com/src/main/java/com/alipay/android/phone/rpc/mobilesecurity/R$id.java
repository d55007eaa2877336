package com.alipay.android.phone.rpc.mobilesecurity;

public final class R$id {
    /**
     * This id must match the compiled resource table of this bundle, so regenerate it rather than
     * edit.
     */
    public static final int icon = 1376059392;
}
