package com.belrovia.wealth.transformer;

public final class R$color {
    /**
     * Generated resource id; the value is assigned by the resource build.
     */
    public static final int transparent = 0x4d030000;
}
