/*
 * Fixed integer identifiers for the views in the share-token layouts, so code can look up each
 * view by a named constant; the values run without gaps from 1392967680 to 1392967697.
 */
package com.alipay.android.phone.wallet.sharetoken;

/**
 * share token's id.
 */
public final class IdRes {

    public static final int top           = 1392967680;
    public static final int content       = 1392967681;
    public static final int iv_top_image  = 1392967682;
    public static final int cross_ctrl_layout = 1392967683;
    public static final int cross_ctrl    = 1392967684;
    public static final int iv_icon       = 1392967685;
    public static final int tv_title      = 1392967686;
    public static final int tv_desc       = 1392967687;
    public static final int btn1          = 1392967688;
    public static final int span          = 1392967689;
    public static final int btn2          = 1392967690;
 
    /**
     * Each value in this group is one higher than the one before, carrying on directly after
     * btn2's 1392967690.
     */
    public static final int alert_content = 1392967691; 
    public static final int ok = 1392967692;
    public static final int title = 1392967693;
    public static final int close = 1392967694;       
    public static final int line = 1392967695;
    public static final int zhi_icon = 1392967696;  
    public static final int layout_close = 1392967697;
    
}
