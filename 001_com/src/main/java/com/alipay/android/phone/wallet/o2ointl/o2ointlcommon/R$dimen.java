package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R$dimen {
    public static final int activity_horizontal_margin = 0x6b050000;
    public static final int activity_vertical_margin = 0x6b050001;
    public static final int result_common_info_margin_top = 0x6b050010;
    public static final int result_common_info_text_height = 0x6b05000f;
    public static final int result_common_info_text_size = 0x6b05000e;
    public static final int result_info_layer_margin_right = 0x6b050014;
    public static final int result_item_height = 0x6b050003;
    public static final int result_item_icon_height = 0x6b05000b;
    public static final int result_item_icon_width = 0x6b05000a;
    public static final int result_item_layer_common_margin_left = 0x6b05000d;
    public static final int result_item_layer_common_root_margin_top = 0x6b05000c;
    public static final int result_item_margin_bottom_view_height = 0x6b050009;
    public static final int result_item_margin_bottom_view_width = 0x6b050008;
    public static final int result_item_root_margin_left = 0x6b050005;
    public static final int result_item_root_margin_right = 0x6b050006;
    public static final int result_item_root_margin_top = 0x6b050007;
    public static final int result_item_width = 0x6b050002;
    public static final int result_second_voucher_margin_top = 0x6b050016;
    public static final int result_shop_commen_amount_max_width = 0x6b050011;
    public static final int result_shop_distance_max_width = 0x6b050012;
    public static final int result_shop_name_text_size = 0x6b050013;
    public static final int result_voucher_icon_height = 0x6b050018;
    public static final int result_voucher_icon_width = 0x6b050017;
    public static final int result_voucher_layer_margin_top = 0x6b050015;
    public static final int result_voucher_title_height = 0x6b05001b;
    public static final int result_voucher_title_margin_left = 0x6b05001a;
    public static final int result_voucher_title_text_size = 0x6b050019;
    public static final int textandiconmargin = 0x6b050004;

    public R$dimen() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
