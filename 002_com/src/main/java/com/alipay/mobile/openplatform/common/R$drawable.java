package com.alipay.mobile.openplatform.common;

/**
 * Drawables are type 0x02 here; app_default takes entry 0, ahead of the add_ names.
 */
public final class R$drawable {
    public static final int add_button_bg = 0x35020001;
    public static final int add_component_bg = 0x35020002;
    public static final int add_image_bg = 0x35020003;
    public static final int app_default = 0x35020000;
}
