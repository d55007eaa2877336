package com.alipay.android.phone.wallet.o2ointl;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Layout values run 453181440 to 453181464, 25 entries. Unlike the drawables, name order and value
 * order agree here.
 */
public final class R$layout {
    public static final int activity_fullscreen_video = 453181440;
    public static final int activity_shop_detail_dynamic = 453181441;
    public static final int activity_shop_map = 453181442;
    public static final int activity_shop_navigation_card = 453181443;
    public static final int activity_shop_recommends = 453181444;
    public static final int activity_shop_vouchers = 453181445;
    public static final int category_menu_cell = 453181446;
    public static final int fragment_h5_map = 453181447;
    public static final int include_error_panel = 453181448;
    public static final int intl_kb_activity_search = 453181449;
    public static final int item_pager_sliding_tab = 453181450;
    public static final int item_paging_indicator = 453181451;
    public static final int item_seach_list_main = 453181452;
    public static final int item_search_suggest = 453181453;
    public static final int item_shop_extend_info_action = 453181454;
    public static final int label_text_view = 453181455;
    public static final int layer_category_view = 453181456;
    public static final int listview_header = 453181457;
    public static final int menu_view = 453181458;
    public static final int search_result_layer = 453181459;
    public static final int segment_item_recommends_brands = 453181460;
    public static final int segment_item_recommends_menus = 453181461;
    public static final int segment_item_voucher = 453181462;
    public static final int submenu_layer_column = 453181463;
    public static final int view_search_flow_tip = 453181464;

    public R$layout() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
