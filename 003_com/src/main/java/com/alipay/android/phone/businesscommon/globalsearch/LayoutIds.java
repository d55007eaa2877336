/*
 * Holds the integer ids of the search module's layout resources as static final constants, one per
 * layout: whole screens (the activity_ and fragment_ entries), list row layouts (the item_
 * entries) and filter bar parts. Code passes these numbers wherever a layout id is needed. The
 * class keeps no state and has no methods.
 */
package com.alipay.android.phone.businesscommon.globalsearch;

/**
 * Layout resource ids.
 */
public final class LayoutIds {

	/**
	 * Values rise by one from here to line_start_end, so every entry is unique; keep that when
	 * adding one. These are compile-time int constants, so they are copied into the code that
	 * reads them, and a changed value reaches a caller only when that caller is compiled again.
	 */
	public static final int activity_main_search = 1711472640;
	public static final int activity_more_msg = 1711472641;
	public static final int activity_more_search = 1711472642;
	public static final int filter_bar_item = 1711472643;
	public static final int filter_bar_split = 1711472644;
	public static final int filter_sort_item = 1711472645;
	public static final int filter_sort_layout = 1711472646;
	public static final int fragment_error_net = 1711472647;
	public static final int fragment_error_no_friend = 1711472648;
	public static final int fragment_error_no_result = 1711472649;
	public static final int fragment_group_list = 1711472650;
	public static final int fragment_home_global = 1711472651;
	public static final int fragment_loading = 1711472652;
	public static final int fragment_main_page = 1711472653;
	public static final int fragment_tab_content = 1711472654;
	public static final int item_app = 1711472655;
	public static final int item_bill = 1711472656;
	public static final int item_chat = 1711472657;
	public static final int item_coupon = 1711472658;
	public static final int item_default = 1711472659;
	public static final int item_friend = 1711472660;
	public static final int item_friend_suggest = 1711472661;
	public static final int item_gift = 1711472662;
	public static final int item_help = 1711472663;
	public static final int item_history = 1711472664;
	public static final int item_history_clear = 1711472665;
	public static final int item_home_global = 1711472666;
	public static final int item_hot_news = 1711472667;
	public static final int item_list_bottom_padding = 1711472668;
	public static final int item_loading_footer = 1711472669;
	public static final int item_messagebox = 1711472670;
	public static final int item_more = 1711472671;
	public static final int item_o2o = 1711472672;
	public static final int item_publicplatform = 1711472673;
	public static final int item_recommend = 1711472674;
	public static final int item_related = 1711472675;
	public static final int item_related_cell = 1711472676;
	public static final int item_split_line = 1711472677;
	public static final int item_stock = 1711472678;
	public static final int item_suggest = 1711472679;
	public static final int item_title = 1711472680;
	public static final int line_start_end = 1711472681;
}
