/*
 * Maps each drawable name to a fixed 32-bit Android resource id, so code can refer to drawables by
 * constant instead of by number. All members are static final int literals, which Java inlines
 * into every class that reads them, so a changed value takes effect only after those classes are
 * recompiled. The class holds no state and no methods. Entries are sorted by name and their values
 * climb by one in that order, with icon_contact the one entry placed out of sequence.
 */
package com.alipay.android.phone.businesscommon.globalsearch;

/**
 * Drawable resource ids for this module, in Android's 0xPPTTEEEE layout. Every entry shares the
 * 0x6602 prefix. Listed by name, the low 16 bits run without gaps from 0x0000 to 0x004d, so the
 * next free value is 0x6602004e.
 */
public final class DrawableIds {
	/**
	 * Entry 0x0000, the lowest in the table; reading 0x66020000 as 0xPPTTEEEE gives package 0x66,
	 * type 0x02, entry 0.
	 */
	public static final int add_friend_btn_selector = 0x66020000;
	public static final int add_friend_shape_normal = 0x66020001;
	public static final int add_friend_shape_pressed = 0x66020002;
	public static final int default_bill = 0x66020003;
	public static final int default_contact = 0x66020004;
	public static final int default_icon = 0x66020005;
	public static final int default_movie = 0x66020006;
	public static final int default_o2o = 0x66020007;
	public static final int filter_close = 0x66020008;
	public static final int filter_item_selector = 0x66020009;
	public static final int filter_open = 0x6602000a;
	public static final int filter_text_selector = 0x6602000b;
	public static final int gift_bg_bottom = 0x6602000c;
	public static final int gift_bg_middle = 0x6602000d;
	public static final int gift_bg_top = 0x6602000e;
	public static final int gift_btn = 0x6602000f;
	/**
	 * IdIds also declares history_icon, as 0x66080063; the differing type byte keeps the two ids
	 * apart, so the class must be chosen as well as the field name.
	 */
	public static final int history_icon = 0x66020010;
	public static final int hot_news_1 = 0x66020011;
	public static final int hot_news_2 = 0x66020012;
	public static final int hot_news_3 = 0x66020013;
	public static final int hotword_btn_selector = 0x66020014;
	public static final int hotword_normal = 0x66020015;
	public static final int hotword_pressed = 0x66020016;
	public static final int hscroll_more = 0x66020017;
	public static final int hugescreen = 0x66020018;
	public static final int icon_app = 0x66020019;
	public static final int icon_clean = 0x6602001a;
	public static final int icon_clear = 0x6602001b;
	/**
	 * Last entry before the break in sequence: icon_club holds 0x1c, and the name-ordered run
	 * resumes at icon_contact_2 with 0x1d, stepping over icon_contact.
	 */
	public static final int icon_club = 0x6602001c;
	/**
	 * The older search's contact icon, which 003's table numbers apart from icon_contact_2; 003's
	 * value is icon_hot_news here, so it takes the next free value.
	 */
	public static final int icon_contact = 0x6602004d;
	/**
	 * Takes 0x001d, the slot right after icon_club, so the name-ordered values stay consecutive;
	 * for example 0x6602001d splits into package 0x66, type 0x02 and entry 29.
	 */
	public static final int icon_contact_2 = 0x6602001d;
	public static final int icon_hot_news = 0x6602001e;
	public static final int icon_life_2 = 0x6602001f;
	public static final int icon_link = 0x66020020;
	public static final int icon_news = 0x66020021;
	public static final int icon_news_2 = 0x66020022;
	public static final int icon_normal = 0x66020023;
	public static final int icon_o2o = 0x66020024;
	public static final int icon_o2o_2 = 0x66020025;
	public static final int icon_public_service = 0x66020026;
	public static final int icon_public_service_2 = 0x66020027;
	public static final int icon_publiclife = 0x66020028;
	public static final int icon_refresh = 0x66020029;
	public static final int icon_search = 0x6602002a;
	public static final int icon_video = 0x6602002b;
	public static final int image_border = 0x6602002c;
	public static final int imax = 0x6602002d;
	public static final int imax3d = 0x6602002e;
	public static final int loading_icon = 0x6602002f;
	public static final int loading_img_fail = 0x66020030;
	public static final int mic = 0x66020031;
	public static final int movie_button_bg = 0x66020032;
	public static final int movie_poster_placeholder = 0x66020033;
	public static final int not_found_bg = 0x66020034;
	public static final int not_image = 0x66020035;
	public static final int o2o_discount_bg = 0x66020036;
	public static final int placeholder = 0x66020037;
	public static final int praise = 0x66020038;
	public static final int qiang = 0x66020039;
	public static final int search_app = 0x6602003a;
	public static final int search_contact = 0x6602003b;
	public static final int search_input = 0x6602003c;
	public static final int search_item_selector = 0x6602003d;
	public static final int search_life = 0x6602003e;
	public static final int search_news = 0x6602003f;
	public static final int search_publiclife = 0x66020040;
	public static final int searchbar_icon = 0x66020041;
	public static final int star_gray = 0x66020042;
	public static final int star_highlight = 0x66020043;
	public static final int stock_state_bg = 0x66020044;
	public static final int suggest_icon = 0x66020045;
	public static final int tab_selector = 0x66020046;
	public static final int table_arrow = 0x66020047;
	public static final int threed = 0x66020048;
	public static final int type_btn_bg_normal_shape = 0x66020049;
	public static final int type_btn_bg_pressed_shape = 0x6602004a;
	public static final int type_btn_selector = 0x6602004b;
	/**
	 * Highest value reached in name order, 0x4c; the single slot above it, 0x4d, is held by
	 * icon_contact, and a duplicated value would make two names resolve to the same drawable.
	 */
	public static final int zan = 0x6602004c;
}
