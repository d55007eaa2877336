package com.alipay.mobile.socialcommonsdk;

/**
 * Out of value order; the seven values 0x3b030000 to 0x3b030006 each appear once.
 */
public final class R$layout {
    public static final int edit_bottom_view = 0x3b030000;
    public static final int search_friend_layout = 0x3b030004;
    public static final int header_pub_fail = 0x3b030001;
    public static final int layout_custom_dialog = 0x3b030003;
    public static final int icon_layout = 0x3b030002;
    public static final int xlistview_footer = 0x3b030005;
    public static final int xlistview_header = 0x3b030006;
}
