package com.alipay.mobile.publicsvc.common;

/**
 * Animation resource ids. Code looks them up by name, so a number must only change together with
 * the packaged resources.
 */
public final class R$anim {
    public static final int fade_in = 1141112832;
    public static final int fade_out = 1141112833;
    public static final int menu_in_zoom = 1141112834;
    public static final int menu_out_zoom = 1141112835;
}
