package com.alipay.android.tablauncher;

/**
 * Integer resource IDs for indicator defaults. Each value must match the packaged resources.
 */
public final class R$integer
{
    public static final int default_circle_indicator_orientation = 604831744;
    public static final int default_title_indicator_footer_indicator_style = 604831745;
}
