/*
 * Gives each view id used by the search layouts a fixed int constant, with package byte 0x66 and
 * type byte 0x08, so views can be looked up by name. Entries are listed by name, but their values
 * follow a different order: counted by value, they fill 0x00 through 0x82 with no gap and no
 * repeat, 131 ids in all, so the next unused value is 0x66080083. Like the other id tables, the
 * class has only compile-time constants, which are inlined into callers and need those callers
 * recompiled after any change.
 */
package com.alipay.android.phone.businesscommon.globalsearch;

/**
 * Because values do not follow name order here, the highest one, 0x82 on title_bottom_line, sits
 * near the end of the list rather than at its end; a new id must use a value that no field below
 * already holds.
 */
public final class IdIds {
	public static final int about_icon = 0x66080037;
	public static final int action_bar = 0x6608000f;
	/**
	 * Holds entry 0x0000, the lowest view id; about_icon, first by name, has 0x37 instead.
	 */
	public static final int action_tag = 0x66080000;
	public static final int add_mock = 0x6608000d;
	public static final int app_icon = 0x66080038;
	public static final int app_name = 0x66080039;
	public static final int area = 0x66080050;
	public static final int bill_name = 0x66080056;
	public static final int bottom = 0x6608006b;
	public static final int bottom_line = 0x66080067;
	public static final int btn_1 = 0x66080072;
	public static final int btn_2 = 0x66080073;
	public static final int btn_3 = 0x66080074;
	public static final int btn_4 = 0x66080076;
	public static final int btn_5 = 0x66080077;
	public static final int btn_6 = 0x66080078;
	public static final int buy_button = 0x66080041;
	/**
	 * Same interleaving as the hotword ids: cell_layout_1 is 0x71 with btn_1 to btn_3 at 0x72 to
	 * 0x74, and cell_layout_2 is 0x75 with btn_4 to btn_6 at 0x76 to 0x78.
	 */
	public static final int cell_layout_1 = 0x66080071;
	public static final int cell_layout_2 = 0x66080075;
	public static final int clear = 0x6608003a;
	public static final int consume_fee = 0x66080055;
	public static final int create_time = 0x66080058;
	public static final int desc = 0x66080047;
	public static final int discount = 0x6608005b;
	public static final int discount_group = 0x6608005a;
	public static final int display_fragment = 0x6608000e;
	public static final int ext = 0x66080048;
	public static final int filter_bar_item_text = 0x66080017;
	public static final int filter_bar_state = 0x66080018;
	public static final int filter_container = 0x66080016;
	public static final int filter_form = 0x66080015;
	public static final int gift_bg = 0x6608005d;
	public static final int gift_button = 0x66080061;
	public static final int gift_icon = 0x6608005f;
	public static final int gift_name = 0x66080060;
	public static final int gift_view = 0x6608005e;
	public static final int grid_h_scroll = 0x6608003d;
	/**
	 * StringIds has a group_title at 0x66050010; the shared name does not mean a shared value.
	 */
	public static final int group_title = 0x66080081;
	public static final int history_clear = 0x66080027;
	/**
	 * DrawableIds declares a history_icon too, as 0x66020010; the type byte 0x08 here against 0x02
	 * there keeps the two apart, so passing one where the other is expected names a different
	 * resource.
	 */
	public static final int history_icon = 0x66080063;
	public static final int history_item = 0x66080062;
	public static final int history_layout = 0x66080025;
	public static final int history_title = 0x66080026;
	public static final int history_txt = 0x66080064;
	public static final int histoy_list = 0x66080028;
	public static final int hot_news_icon = 0x66080069;
	public static final int hot_news_title = 0x6608006a;
	public static final int hot_searchLayout = 0x66080023;
	public static final int hot_search_list = 0x66080024;
	/**
	 * hotword_group1 takes 0x2b and hw_btn_1 to hw_btn_3 take 0x2c to 0x2e; hotword_group2 then
	 * takes 0x2f and hw_btn_4 to hw_btn_6 take 0x30 to 0x32, so each group value is followed by
	 * those of three buttons.
	 */
	public static final int hotword_group1 = 0x6608002b;
	public static final int hotword_group2 = 0x6608002f;
	public static final int hotword_panel = 0x6608002a;
	public static final int hw_btn_1 = 0x6608002c;
	public static final int hw_btn_2 = 0x6608002d;
	public static final int hw_btn_3 = 0x6608002e;
	public static final int hw_btn_4 = 0x66080030;
	public static final int hw_btn_5 = 0x66080031;
	public static final int hw_btn_6 = 0x66080032;
	public static final int icon = 0x6608003e;
	public static final int icon_display = 0x66080001;
	public static final int icon_name = 0x66080002;
	public static final int icon_url = 0x66080003;
	public static final int item_fly_bird_content = 0x66080004;
	public static final int item_img_border = 0x66080005;
	public static final int item_line = 0x66080068;
	public static final int item_mix_title = 0x66080006;
	public static final int item_real_template = 0x66080007;
	public static final int item_root_layout = 0x66080008;
	public static final int item_sort_name = 0x66080019;
	public static final int item_split = 0x66080066;
	/**
	 * LayoutIds.item_split_line is 0x66030037, a separate id of another type.
	 */
	public static final int item_split_line = 0x66080009;
	public static final int item_text = 0x66080065;
	public static final int list = 0x66080011;
	public static final int list_container = 0x66080014;
	public static final int list_layout = 0x6608004f;
	public static final int loading_view = 0x6608006c;
	public static final int market = 0x66080079;
	public static final int mock_input = 0x6608000c;
	public static final int more_info = 0x6608006e;
	public static final int movie_director = 0x66080044;
	public static final int movie_performer = 0x66080045;
	public static final int movie_screen = 0x66080042;
	public static final int movie_time = 0x66080046;
	public static final int movie_type = 0x66080043;
	public static final int name = 0x6608004e;
	public static final int no_friend_button = 0x6608001d;
	public static final int no_friend_desc = 0x6608001c;
	public static final int no_net = 0x6608001b;
	public static final int not_found = 0x6608001e;
	public static final int not_found_desc = 0x66080020;
	public static final int not_found_icon = 0x6608001f;
	public static final int padding_line = 0x6608007f;
	public static final int pile_up_icon = 0x6608004d;
	public static final int pile_up_row_1 = 0x66080049;
	public static final int pile_up_row_2 = 0x6608004a;
	public static final int pile_up_row_3 = 0x6608004b;
	public static final int pile_upd_txt = 0x6608004c;
	public static final int price = 0x66080051;
	public static final int price_change = 0x66080052;
	public static final int price_change_ratio = 0x6608007b;
	public static final int price_range = 0x66080053;
	public static final int recommend_btn = 0x6608006f;
	public static final int recommend_text = 0x66080070;
	public static final int record = 0x66080010;
	public static final int refresh = 0x6608003b;
	public static final int refresh_icon = 0x6608003c;
	public static final int related_title = 0x66080021;
	public static final int score_num = 0x66080040;
	public static final int score_star = 0x6608003f;
	public static final int search_bar = 0x6608000b;
	public static final int search_bar_area = 0x66080012;
	public static final int search_filter = 0x66080013;
	public static final int search_group = 0x66080035;
	public static final int search_hint_text_id = 0x6608000a;
	public static final int search_history = 0x66080033;
	public static final int search_hsitory_list = 0x66080034;
	public static final int sort_item_selected = 0x6608001a;
	public static final int state = 0x66080054;
	public static final int status = 0x66080057;
	public static final int status_layout = 0x66080022;
	/**
	 * Differs from DrawableIds.suggest_icon, 0x66020045, by the type byte alone: 0x08 here, 0x02
	 * there.
	 */
	public static final int suggest_icon = 0x6608007d;
	public static final int suggest_item = 0x6608007c;
	public static final int suggest_txt = 0x6608007e;
	public static final int symbol = 0x6608007a;
	public static final int time = 0x66080059;
	public static final int title = 0x66080029;
	public static final int title_bottom_line = 0x66080082;
	public static final int title_layout = 0x66080080;
	public static final int top_line = 0x6608006d;
	public static final int unit = 0x6608005c;
	/**
	 * Last field by name, but with 0x36 it sits in the lower half of the value range.
	 */
	public static final int view_pager = 0x66080036;
}
