package com.alipay.mobile.publicsvc.common;

/**
 * Layout resource id; must match the packaged resource table.
 */
public final class R$layout
{
    public static final int layout_commont_widgets = 1141047296;
}
