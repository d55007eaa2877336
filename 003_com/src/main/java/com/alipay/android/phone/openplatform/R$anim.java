package com.alipay.android.phone.openplatform;

/**
 * Animation resource IDs; each value must match the packaged resource table.
 */
public final class R$anim {
    public static final int dialog_enter_anim = 855900160;
    public static final int dialog_exit_anim = 855900161;
    public static final int zoom_in = 855900162;
    public static final int zoom_out = 855900163;
}
