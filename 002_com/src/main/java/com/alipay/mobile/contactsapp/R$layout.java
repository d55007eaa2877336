package com.alipay.mobile.contactsapp;

/**
 * These are layout ids of type 0x03: active_binding_account_dialog is 453181440 = 0x1B030000, and
 * search_friend_list_item is 453181487 = 0x1B03002F, for 48 layouts. Here the entries follow name
 * order, one step each. The views an inflated layout holds are only the R$id values declared in
 * that layout file. As compile-time constants, the values are copied into every class that reads
 * them.
 */
public final class R$layout {
    public static final int active_binding_account_dialog = 453181440;
    public static final int add_friend_activity = 453181441;
    public static final int add_friend_main_page = 453181442;
    public static final int add_friend_search_page = 453181443;
    public static final int bill_for_income_child_item = 453181444;
    public static final int bill_for_income_group_item = 453181445;
    public static final int blade_char_layout = 453181446;
    public static final int create_group_layout = 453181447;
    public static final int dialog_stop_qr_code = 453181448;
    public static final int fragment_kick_multi_people = 453181449;
    public static final int fund_group_recharge_layout = 453181450;
    public static final int funds_manager_layout = 453181451;
    public static final int goup_member_list_item = 453181452;
    public static final int group_master_select_layout = 453181453;
    public static final int income_mananer_layout = 453181454;
    public static final int item_chatroom_type = 453181455;
    public static final int item_facing_chat_head = 453181456;
    public static final int item_kick_people = 453181457;
    public static final int item_recommend_person = 453181458;
    public static final int keep_accounts_layout = 453181459;
    public static final int label_edit_activity = 453181460;
    public static final int label_edit_grid_item = 453181461;
    public static final int label_edit_list_item = 453181462;
    public static final int label_edit_listview_footview = 453181463;
    public static final int label_edit_listview_headview = 453181464;
    public static final int label_list_activity = 453181465;
    public static final int label_list_item = 453181466;
    public static final int label_list_listview_headview = 453181467;
    public static final int layout_chatroom_type = 453181468;
    public static final int layout_face_to_face_chatroom = 453181469;
    public static final int layout_footer = 453181470;
    public static final int layout_kick_people_out = 453181471;
    public static final int layout_recommend_person_list = 453181472;
    public static final int list_null_layout = 453181473;
    public static final int loading_more_layout = 453181474;
    public static final int mobile_contact_item = 453181475;
    public static final int mobile_record_layout = 453181476;
    public static final int new_friend_list_header = 453181477;
    public static final int new_friend_list_item_recommend = 453181478;
    public static final int new_friend_list_item_request = 453181479;
    public static final int new_friends_list_item_show_more = 453181480;
    public static final int new_friends_list_item_title = 453181481;
    public static final int pay_list_item = 453181482;
    public static final int paylist_fragment = 453181483;
    public static final int personal_labedit_activity = 453181484;
    public static final int personal_labedit_list_item = 453181485;
    public static final int recommendation_list_page = 453181486;
    public static final int search_friend_list_item = 453181487;
}
