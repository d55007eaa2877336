package com.belrovia.wealth.financechart;

public final class R$style {
    /**
     * Base application theme.
     */
    public static final int AppTheme =  0x4e060000;
}
