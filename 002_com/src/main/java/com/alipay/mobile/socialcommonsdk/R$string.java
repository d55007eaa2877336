package com.alipay.mobile.socialcommonsdk;

/**
 * Values cover 0x3b040000 to 0x3b040028 without gaps or repeats. Declaration order differs in
 * places and has no effect on lookup.
 */
public final class R$string {
    public static final int xlistview_header_hint_normal = 0x3b040000;
    public static final int xlistview_header_hint_ready = 0x3b040001;
    public static final int xlistview_header_hint_loading = 0x3b040002;
    public static final int xlistview_footer_hint_normal = 0x3b040004;
    public static final int xlistview_footer_hint_ready = 0x3b040005;
    /**
     * Declared after the footer hints, though its value sits between the header and footer
     * entries.
     */
    public static final int xlistview_header_last_time = 0x3b040003;
    public static final int loading_more = 0x3b040006;
    public static final int stranger_entry = 0x3b040007;
    public static final int private_msg_entry = 0x3b040008;
    public static final int discussion_entry = 0x3b040009;
    public static final int new_friend_request = 0x3b04000a;
    public static final int new_friend = 0x3b04000b;
    public static final int recommend_tip = 0x3b04000c;
    public static final int search = 0x3b04000d;
    /**
     * confirm and cancel share names with R$id fields but are string resources with different
     * values.
     */
    public static final int confirm = 0x3b04000e;
    public static final int cancel = 0x3b04000f;
    public static final int related_items = 0x3b040010;
    public static final int members = 0x3b040011;
    public static final int share_dialog_title = 0x3b040012;
    public static final int msg_location_hint = 0x3b040013;
    public static final int msg_at_hint_m1 = 0x3b040014;
    public static final int account_search = 0x3b040015;
    public static final int contacts_search = 0x3b040016;
    public static final int edit_bottom_at = 0x3b040017;
    public static final int edit_bottom_cap = 0x3b040018;
    public static final int edit_bottom_emj = 0x3b040019;
    public static final int edit_bottom_img = 0x3b04001a;
    public static final int edit_bottom_keyboard = 0x3b04001b;
    public static final int edit_bottom_loc = 0x3b04001c;
    public static final int group_nickname_search = 0x3b04001d;
    public static final int ignore = 0x3b04001e;
    public static final int label_search = 0x3b04001f;
    public static final int nickname_search = 0x3b040020;
    public static final int realname_search = 0x3b040021;
    public static final int recommend_msg_box_bizMemo_after_read = 0x3b040022;
    public static final int remark_name_search = 0x3b040023;
    public static final int retry = 0x3b040024;
    public static final int select_participant = 0x3b040025;
    public static final int send_life_message_fail = 0x3b040026;
    public static final int ta = 0x3b040027;
    public static final int edit_bottom_topic = 0x3b040028;
}
