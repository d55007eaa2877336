package com.alipay.mobile.socialcontactsdk;

/**
 * Layout IDs use type byte 0x03. Here the entries follow name order exactly, from 0x00 to 0x2D,
 * which gives 46 layouts with no gaps. Keeping a value unique only within this type is enough,
 * because the type byte separates it from the other kinds.
 */
public final class R$layout {
    /**
     * Worked example: 0x76030000 splits into package 0x76, type 0x03 and entry 0x0000, so this is
     * the first layout entry.
     */
    public static final int active_binding_account_dialog=0x76030000;
    public static final int activity_select_page=0x76030001;
    public static final int add_friend_verify_activity=0x76030002;
    public static final int card_dialog=0x76030003;
    public static final int contact_list_main_page_foot=0x76030004;
    public static final int contact_list_main_page_head=0x76030005;
    public static final int contact_list_main_page_head_item=0x76030006;
    public static final int contact_list_main_page_head_line=0x76030007;
    public static final int firstchar_dialog_layout=0x76030008;
    public static final int fragment_add_confirm=0x76030009;
    public static final int fragment_container_layout=0x7603000a;
    public static final int fragment_input_contact=0x7603000b;
    public static final int group_list_main_foot=0x7603000c;
    public static final int group_multi_select=0x7603000d;
    public static final int group_single_select=0x7603000e;
    public static final int header_add_group=0x7603000f;
    public static final int header_input_account=0x76030010;
    public static final int header_select_build_group=0x76030011;
    public static final int header_tableview=0x76030012;
    public static final int header_textview=0x76030013;
    public static final int invite_dialog=0x76030014;
    public static final int item_chatroom_type=0x76030015;
    public static final int item_select_chatrom=0x76030016;
    public static final int layout_headview_recent_friend=0x76030017;
    public static final int layout_share_select_chatroom=0x76030018;
    public static final int layout_transparent=0x76030019;
    public static final int live_display_layout=0x7603001a;
    public static final int loading_more_layout=0x7603001b;
    public static final int multi_friend_header=0x7603001c;
    public static final int multi_friend_select=0x7603001d;
    public static final int multi_list_item_withhead=0x7603001e;
    public static final int permission_fragment=0x7603001f;
    public static final int phone_book_single_layout=0x76030020;
    public static final int phone_item_item=0x76030021;
    public static final int recent_friend_single_select=0x76030022;
    public static final int select_all_layout=0x76030023;
    public static final int select_common_item=0x76030024;
    public static final int select_group_item=0x76030025;
    public static final int select_max_tip_banner=0x76030026;
    public static final int select_relation_loading_viewstub=0x76030027;
    public static final int signature_activity=0x76030028;
    public static final int single_friend_select=0x76030029;
    public static final int single_list_item_withhead=0x7603002a;
    public static final int single_list_item_withhead_antui=0x7603002b;
    public static final int transparent_layout=0x7603002c;
    /**
     * The last entry is 0x2D = 45. A new layout would take 0x2E = 46, giving 0x7603002E.
     */
    public static final int veryfyname_dialog_view=0x7603002d;
}
