package com.alipay.android.phone.wallet.o2ointl;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Each resource type has its own block of 65536 values. Dimen starts at 453443584, which is 65536
 * above id's 453378048.
 */
public final class R$dimen {
    /**
     * Dimen values run without gaps from 453443584 to 453443602, 19 entries, one per name.
     */
    public static final int activity_horizontal_margin = 453443584;
    public static final int activity_vertical_margin = 453443585;
    public static final int app_divider_item_decoration_padding_left = 453443586;
    public static final int app_divider_item_decoration_thickness = 453443587;
    public static final int category_label_count_icon = 453443588;
    public static final int fab_margin = 453443589;
    public static final int intl_search_categary_item_height = 453443590;
    public static final int intl_search_delete_height = 453443591;
    public static final int intl_search_footer_progress_width = 453443592;
    public static final int intl_search_footer_view_height = 453443593;
    public static final int intl_search_header_progress_width = 453443594;
    public static final int label_margin_right = 453443595;
    public static final int label_margin_top_bottom = 453443596;
    public static final int label_padding = 453443597;
    public static final int labels_margin_left = 453443598;
    public static final int list_max_height = 453443599;
    public static final int search_categary_item_height = 453443600;
    public static final int sub_menu_padding_bottom = 453443601;
    public static final int textandiconmargin = 453443602;

    public R$dimen() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
