package com.alipay.mobile.share;

/**
 * Layout IDs in the 0x2a03 range: eight entries, numbered 0x00 to 0x07 in name order.
 */
public final class R$layout {
    public static final int ap_search_bar = 0x2a030000;
    public static final int ap_title_bar = 0x2a030001;
    public static final int footview_more_loading = 0x2a030002;
    public static final int frind_item_view = 0x2a030003;
    public static final int layout_share_select = 0x2a030004;
    public static final int layout_weibo_auth = 0x2a030005;
    public static final int layout_weibo_edit = 0x2a030006;
    public static final int weibo_frind_list = 0x2a030007;
}
