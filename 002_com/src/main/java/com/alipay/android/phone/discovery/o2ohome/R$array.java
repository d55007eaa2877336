package com.alipay.android.phone.discovery.o2ohome;

public final class R$array
{

    /**
     * This is the only array resource, under prefix 0x5b06, and it holds entry 0x0000.
     */
    public static final int url_type = 0x5b060000;

    public R$array()
    {
    }
}
