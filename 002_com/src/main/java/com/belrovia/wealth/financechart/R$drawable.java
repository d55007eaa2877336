package com.belrovia.wealth.financechart;

public final class R$drawable {

    /**
     * Drawables use type byte 02 under the same package byte.
     */
    public static final int af_progressbar_bg =  0x4E020000;
    public static final int af_progressbar_dark_bg =  0x4E020001;
}
