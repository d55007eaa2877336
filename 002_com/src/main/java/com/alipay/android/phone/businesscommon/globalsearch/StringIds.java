/*
 * Assigns each string resource of the search module a fixed int under package byte 0x66 and type
 * byte 0x05. Entries are sorted by name and their values rise by one in that order from 0x66050000
 * to 0x66050045, except desc_refresh, which holds 0x66050046. That makes 71 ids with no gap and no
 * repeat, so the next free value is 0x66050047. Each is a static final int literal that Java
 * inlines into its readers.
 */
package com.alipay.android.phone.businesscommon.globalsearch;

public final class StringIds {
	public static final int add_friend = 0x66050000;
	public static final int add_friend_from_contact = 0x66050001;
	public static final int alipay_app = 0x66050002;
	public static final int app_title = 0x66050003;
	public static final int chat_message_title = 0x66050004;
	public static final int chat_msg_number = 0x66050005;
	public static final int contact = 0x66050006;
	public static final int contact_title = 0x66050007;
	public static final int coupon_title = 0x66050008;
	/**
	 * desc_clear holds 0x09 and discount two lines down holds 0x0a, so desc_refresh between them
	 * is the one name whose value breaks the sequence.
	 */
	public static final int desc_clear = 0x66050009;
	/**
	 * Holds 0x46, one past the top of the name-ordered run at your_friend_search, 0x45, which
	 * keeps it from colliding with discount's 0x0a.
	 */
	public static final int desc_refresh = 0x66050046;
	/**
	 * IdIds also has a discount, 0x6608005b; the two differ only in the type byte, 0x05 against
	 * 0x08.
	 */
	public static final int discount = 0x6605000a;
	public static final int everyone_is_search = 0x6605000b;
	public static final int get_coupon = 0x6605000c;
	public static final int group_all = 0x6605000d;
	public static final int group_article = 0x6605000e;
	public static final int group_biz = 0x6605000f;
	public static final int group_title = 0x66050010;
	public static final int hint_app = 0x66050011;
	public static final int hint_club = 0x66050012;
	public static final int hint_club_home = 0x66050013;
	public static final int hint_discmap = 0x66050014;
	public static final int hint_friend = 0x66050015;
	public static final int hint_lift = 0x66050016;
	public static final int hint_news = 0x66050017;
	public static final int hint_o2o = 0x66050018;
	public static final int hint_ppchat = 0x66050019;
	public static final int hint_search = 0x6605001a;
	public static final int hot_search = 0x6605001b;
	public static final int learn_more = 0x6605001c;
	public static final int loading = 0x6605001d;
	public static final int message_box_title = 0x6605001e;
	public static final int movie_no_remark = 0x6605001f;
	public static final int network_error = 0x66050020;
	public static final int network_limited = 0x66050021;
	public static final int network_retry = 0x66050022;
	public static final int no_recommend = 0x66050023;
	public static final int no_recommend_app = 0x66050024;
	public static final int no_recommend_club = 0x66050025;
	public static final int no_recommend_club_home = 0x66050026;
	public static final int no_recommend_discmap = 0x66050027;
	public static final int no_recommend_lift = 0x66050028;
	public static final int no_recommend_news = 0x66050029;
	public static final int no_recommend_o2o = 0x6605002a;
	public static final int no_recommend_ppchat = 0x6605002b;
	public static final int no_result = 0x6605002c;
	public static final int o2o = 0x6605002d;
	public static final int public_service = 0x6605002e;
	public static final int public_service_title = 0x6605002f;
	public static final int recent = 0x66050030;
	public static final int recommend_app = 0x66050031;
	public static final int recommend_friend = 0x66050032;
	public static final int recommend_news = 0x66050033;
	public static final int recommend_o2o = 0x66050034;
	public static final int recommend_ppchat = 0x66050035;
	public static final int recommend_title = 0x66050036;
	public static final int recommned_title_news = 0x66050037;
	public static final int search = 0x66050038;
	/**
	 * Same name as IdIds.search_history, 0x66080033, but a string id rather than a view id.
	 */
	public static final int search_history = 0x66050039;
	public static final int search_history_clear = 0x6605003a;
	public static final int search_related = 0x6605003b;
	public static final int searching = 0x6605003c;
	public static final int source = 0x6605003d;
	public static final int suggest_empty_result = 0x6605003e;
	public static final int suggest_more_result = 0x6605003f;
	public static final int title_transfer = 0x66050040;
	public static final int view_more_friends = 0x66050041;
	public static final int view_your_friend = 0x66050042;
	public static final int voice_content = 0x66050043;
	public static final int you_can_search = 0x66050044;
	/**
	 * Last by name at 0x45; counting 0x00 to 0x45 gives 70 values, and desc_refresh supplies the
	 * 71st.
	 */
	public static final int your_friend_search = 0x66050045;
}
