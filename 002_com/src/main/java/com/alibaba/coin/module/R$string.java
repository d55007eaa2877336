package com.alibaba.coin.module;

public final class R$string {
    /**
     * A resource identifier for the app name, not the text itself.
     */
    public static final int app_name = 975372289;
}
