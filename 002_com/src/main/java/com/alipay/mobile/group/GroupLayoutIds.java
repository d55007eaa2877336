/*
 * Holds int constants, one per layout name, so other code can use a field instead of a raw number.
 * Every value has the upper half 0x2e03, and the lower 16 bits run without gaps from 0x0000 to
 * 0x003f in the same order as the names sort. The 64 fields therefore map one-to-one onto 64
 * consecutive values. The class has no state and no behaviour, and nothing needs to be called in
 * any order.
 */
package com.alipay.mobile.group;

/**
 * Each field is static final and set from a literal, so it is a compile-time constant. javac
 * copies the number into every class that reads it, and a changed value reaches those classes only
 * when they are recompiled. The fields can also serve as switch case labels.
 */
public final class GroupLayoutIds {
    /**
     * Each later field is one greater than the one before it, so a field's offset equals its
     * position. For example, activity_member_list is the eleventh field and holds 0x2e030000 + 10
     * = 0x2e03000a.
     */
    public static final int activity_group_box_list = 0x2e030000;
    public static final int activity_group_box_list_header = 0x2e030001;
    public static final int activity_group_detail_intohome_header = 0x2e030002;
    public static final int activity_group_feed_detail = 0x2e030003;
    public static final int activity_group_home = 0x2e030004;
    public static final int activity_group_menus = 0x2e030005;
    public static final int activity_group_myjoined_list = 0x2e030006;
    public static final int activity_group_setting = 0x2e030007;
    public static final int activity_group_topic = 0x2e030008;
    public static final int activity_group_wall = 0x2e030009;
    public static final int activity_member_list = 0x2e03000a;
    public static final int adapter_group_box_list_item = 0x2e03000b;
    public static final int card_list_foot = 0x2e03000c;
    public static final int favorite_dialog_info = 0x2e03000d;
    public static final int favorite_dialog_info_item = 0x2e03000e;
    public static final int favorite_dialog_title = 0x2e03000f;
    public static final int group_suspended = 0x2e030010;
    public static final int header_pub_fail = 0x2e030011;
    public static final int header_published = 0x2e030012;
    public static final int item_menu = 0x2e030013;
    public static final int item_stickfeed = 0x2e030014;
    public static final int joined_search_headview = 0x2e030015;
    /**
     * The layout_ fields form one block from 0x16 to 0x2e, which is 25 consecutive values.
     */
    public static final int layout_feed_detail_header = 0x2e030016;
    public static final int layout_feed_detail_list_subitem_r = 0x2e030017;
    public static final int layout_feed_detail_list_subitem_rp = 0x2e030018;
    public static final int layout_group_cover = 0x2e030019;
    public static final int layout_group_dialog = 0x2e03001a;
    public static final int layout_group_dynamic = 0x2e03001b;
    public static final int layout_group_header = 0x2e03001c;
    public static final int layout_group_item_0_menu = 0x2e03001d;
    public static final int layout_group_item_1_menu = 0x2e03001e;
    public static final int layout_group_menu = 0x2e03001f;
    public static final int layout_group_myjoined = 0x2e030020;
    public static final int layout_group_myjoined_item = 0x2e030021;
    public static final int layout_group_qrcode = 0x2e030022;
    public static final int layout_group_stickfeeds = 0x2e030023;
    public static final int layout_group_subscribe = 0x2e030024;
    public static final int layout_group_title = 0x2e030025;
    public static final int layout_invite_logo = 0x2e030026;
    public static final int layout_invite_view = 0x2e030027;
    public static final int layout_list_empty = 0x2e030028;
    public static final int layout_list_has_more = 0x2e030029;
    public static final int layout_list_loading = 0x2e03002a;
    public static final int layout_no_reply = 0x2e03002b;
    public static final int layout_social_combo_avatar = 0x2e03002c;
    /**
     * Values must stay distinct. A new field that also took 0x2e03002d could not be told apart
     * from this one by code that compares the numbers.
     */
    public static final int layout_social_combo_avatar_stub = 0x2e03002d;
    public static final int layout_topic_detail_header = 0x2e03002e;
    public static final int main_menu_item = 0x2e03002f;
    public static final int member_list_item = 0x2e030030;
    public static final int more_view = 0x2e030031;
    public static final int myjoined_list_item = 0x2e030032;
    public static final int need_review_reminds = 0x2e030033;
    public static final int no_groups_default_layout = 0x2e030034;
    public static final int option_user_item = 0x2e030035;
    public static final int option_user_list = 0x2e030036;
    public static final int profile_window_layout = 0x2e030037;
    public static final int quit_community_btn = 0x2e030038;
    public static final int refresh_loading = 0x2e030039;
    public static final int remind_list_foot = 0x2e03003a;
    public static final int search_title_bar = 0x2e03003b;
    public static final int share_to_group_without_data = 0x2e03003c;
    public static final int swipeback_layout = 0x2e03003d;
    public static final int wall_msg_item = 0x2e03003e;
    /**
     * 0x3f is 63, and counting from 0 that gives 64 values. The next unused value in the 0x2e03
     * range is 0x2e030040.
     */
    public static final int wall_user_logo_item = 0x2e03003f;
}
