/*
 * Holds 17 int constants whose values climb by one from 0x1b0a0000 to 0x1b0a0010, in the same
 * order as the fields and with no gap or repeat, so the next unused number is 0x1b0a0011.
 */
package com.alipay.mobile.onsitepay;

/**
 *  dimen
 */
public final class Dimen {
    public static final int avatar_setting_guide_logo_size = 0x1b0a0000;
    /**
     * The eight barcode padding fields pair a _17 and an _18 variant for each side (bottom, left,
     * right and top) and take values 0x1b0a0001 through 0x1b0a0008 in that order.
     */
    public static final int barcode_padding_bottom_17 = 0x1b0a0001;
    public static final int barcode_padding_bottom_18 = 0x1b0a0002;
    public static final int barcode_padding_left_17 = 0x1b0a0003;
    public static final int barcode_padding_left_18 = 0x1b0a0004;
    public static final int barcode_padding_right_17 = 0x1b0a0005;
    public static final int barcode_padding_right_18 = 0x1b0a0006;
    public static final int barcode_padding_top_17 = 0x1b0a0007;
    public static final int barcode_padding_top_18 = 0x1b0a0008;
    public static final int channel_list_migration_top = 0x1b0a0009;
    public static final int loop_wave_r = 0x1b0a000a;
    public static final int paysuccess_multifunction_icon_h = 0x1b0a000b;
    public static final int paysuccess_multifunction_icon_w = 0x1b0a000c;
    public static final int qr_account_avatar_size = 0x1b0a000d;
    public static final int qr_account_corner_size = 0x1b0a000e;
    public static final int qr_account_padding = 0x1b0a000f;
    public static final int qr_account_size = 0x1b0a0010;
}
