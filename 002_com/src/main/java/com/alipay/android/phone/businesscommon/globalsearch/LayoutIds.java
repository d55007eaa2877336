/*
 * Assigns each layout resource of the search module a fixed int under package byte 0x66 and type
 * byte 0x03. The entries are sorted by name and their values rise by one in the same order, from
 * 0x66030000 to 0x6603003c, 61 ids with no gap, so a new layout appended here takes 0x6603003d.
 * Every member is a static final int literal, inlined into the classes that read it.
 */
package com.alipay.android.phone.businesscommon.globalsearch;

public final class LayoutIds {
	/**
	 * Entry 0, first both by name and by value; reading 0x66030000 as 0xPPTTEEEE gives package
	 * 0x66, type 0x03, entry 0.
	 */
	public static final int activity_main_search = 0x66030000;
	public static final int activity_more_msg = 0x66030001;
	public static final int activity_more_search = 0x66030002;
	public static final int filter_bar_item = 0x66030003;
	public static final int filter_bar_split = 0x66030004;
	public static final int filter_sort_item = 0x66030005;
	public static final int filter_sort_layout = 0x66030006;
	public static final int fragment_error_net = 0x66030007;
	public static final int fragment_error_no_friend = 0x66030008;
	public static final int fragment_error_no_result = 0x66030009;
	public static final int fragment_group_list = 0x6603000a;
	public static final int fragment_home_global = 0x6603000b;
	public static final int fragment_loading = 0x6603000c;
	public static final int fragment_main_page = 0x6603000d;
	public static final int fragment_tab_content = 0x6603000e;
	public static final int hybird_about_search = 0x6603000f;
	public static final int hybird_grid = 0x66030010;
	public static final int hybird_grid_app_item = 0x66030011;
	public static final int hybird_home_list_tile = 0x66030012;
	public static final int hybird_horizontal_scroll = 0x66030013;
	public static final int hybird_movie = 0x66030014;
	public static final int hybird_normal = 0x66030015;
	public static final int hybird_normal_si = 0x66030016;
	public static final int hybird_pile_up = 0x66030017;
	public static final int hybird_pile_up_item = 0x66030018;
	public static final int hybird_scroll_movie = 0x66030019;
	public static final int hybird_scroll_movie_more = 0x6603001a;
	public static final int hybird_scroll_normal = 0x6603001b;
	public static final int hybird_scroll_normal_more = 0x6603001c;
	public static final int hybird_scroll_normal_si = 0x6603001d;
	public static final int hybird_split_unit = 0x6603001e;
	public static final int hybrid_stock = 0x6603001f;
	public static final int item_app = 0x66030020;
	public static final int item_bill = 0x66030021;
	public static final int item_chat = 0x66030022;
	public static final int item_coupon = 0x66030023;
	public static final int item_default = 0x66030024;
	public static final int item_fliy_brid = 0x66030025;
	public static final int item_friend = 0x66030026;
	public static final int item_friend_suggest = 0x66030027;
	public static final int item_gift = 0x66030028;
	public static final int item_help = 0x66030029;
	public static final int item_history = 0x6603002a;
	public static final int item_history_clear = 0x6603002b;
	public static final int item_home_global = 0x6603002c;
	public static final int item_home_split_line = 0x6603002d;
	/**
	 * Shares its stem with DrawableIds.hot_news_1 to hot_news_3 and IdIds.hot_news_icon, but each
	 * of those lives under its own type byte.
	 */
	public static final int item_hot_news = 0x6603002e;
	public static final int item_list_bottom_padding = 0x6603002f;
	public static final int item_loading_footer = 0x66030030;
	public static final int item_messagebox = 0x66030031;
	public static final int item_more = 0x66030032;
	public static final int item_publicplatform = 0x66030033;
	public static final int item_recommend = 0x66030034;
	public static final int item_related = 0x66030035;
	public static final int item_related_cell = 0x66030036;
	/**
	 * IdIds.item_split_line names a view id, 0x66080009; this one is a layout id, and the two
	 * cannot stand in for each other.
	 */
	public static final int item_split_line = 0x66030037;
	public static final int item_stock = 0x66030038;
	public static final int item_suggest = 0x66030039;
	public static final int item_title = 0x6603003a;
	public static final int line_start_end = 0x6603003b;
	/**
	 * Highest entry, 0x3c or 60, which equals the count of entries before it, a quick check that
	 * no value has been skipped or repeated.
	 */
	public static final int result_item_layout = 0x6603003c;
}
