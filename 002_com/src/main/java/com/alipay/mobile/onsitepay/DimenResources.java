/*
 * Gives nineteen dimension names int values from 0x6c0a0000 to 0x6c0a0012. Each name has one
 * value, and the values rise by one in declaration order.
 */
package com.alipay.mobile.onsitepay;

public final class DimenResources {
    public final static int avatar_setting_guide_logo_size=0x6c0a0000;
    /**
     * The barcode padding entries come in _17 and _18 pairs for each of the four sides, and every
     * entry has its own value, from 0x0001 to 0x0008.
     */
    public final static int barcode_padding_bottom_17=0x6c0a0001;
    public final static int barcode_padding_bottom_18=0x6c0a0002;
    public final static int barcode_padding_left_17=0x6c0a0003;
    public final static int barcode_padding_left_18=0x6c0a0004;
    public final static int barcode_padding_right_17=0x6c0a0005;
    public final static int barcode_padding_right_18=0x6c0a0006;
    public final static int barcode_padding_top_17=0x6c0a0007;
    public final static int barcode_padding_top_18=0x6c0a0008;
    public final static int channel_list_migration_top=0x6c0a0009;
    public final static int loop_wave_r=0x6c0a000a;
    public final static int paysuccess_multifunction_icon_h=0x6c0a000b;
    public final static int paysuccess_multifunction_icon_w=0x6c0a000c;
    public final static int qr_account_avatar_size=0x6c0a000d;
    public final static int qr_account_corner_size=0x6c0a000e;
    public final static int qr_account_padding=0x6c0a000f;
    public final static int qr_account_size=0x6c0a0010;
    public final static int title_divider_view_def_text_size=0x6c0a0011;
    public final static int title_divider_view_title_spacing=0x6c0a0012;

}
