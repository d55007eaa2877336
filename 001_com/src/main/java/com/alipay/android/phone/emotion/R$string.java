package com.alipay.android.phone.emotion;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * String ids use type byte 0x05. Entries 0x00 to 0x39 are in alphabetical order, and app_name
 * through send (0x3a to 0x40) start a second alphabetical run. Ordering by name therefore doesn't
 * give ordering by value.
 */
public final class R$string {
    public R$string() {if(Boolean.FALSE){ClassVerifier.class.toString();}}
	/**
	 * Lookups resolve these by number, so each value must match the compiled resource table that
	 * ships with this bundle.
	 */
	public static final int add_emotion=0x41050000;
	public static final int add_fail=0x41050001;
	public static final int add_success=0x41050002;
	public static final int cancel=0x41050003;
	public static final int cancel_download=0x41050004;
	public static final int cant_select_more=0x41050005;
	public static final int comfirm=0x41050006;
	public static final int complete=0x41050007;
	public static final int del_emotion=0x41050008;
	public static final int delete=0x41050009;
	public static final int detail_title=0x4105000a;
	public static final int download=0x4105000b;
	public static final int download_error_tips=0x4105000c;
	public static final int download_list=0x4105000d;
	public static final int download_tips=0x4105000e;
	public static final int downloaded=0x4105000f;
	public static final int edit=0x41050010;
	public static final int emotion=0x41050011;
	public static final int emotion_duplicate=0x41050012;
	public static final int emotion_sort_title=0x41050013;
	public static final int emotion_stickers=0x41050014;
	public static final int emotion_too_big=0x41050015;
	public static final int exchange=0x41050016;
	/**
	 * forward (0x17) and forword (0x18) are two separate entries, not aliases.
	 */
	public static final int forward=0x41050017;
	public static final int forword=0x41050018;
	public static final int free=0x41050019;
	public static final int goto_maker=0x4105001a;
	public static final int live_time=0x4105001b;
	public static final int load_fail=0x4105001c;
	public static final int long_click_preview=0x4105001d;
	public static final int manage_tips=0x4105001e;
	public static final int max_select_num=0x4105001f;
	public static final int my_custom_emotion=0x41050020;
	public static final int my_emotion=0x41050021;
	public static final int no_live_time=0x41050022;
	public static final int no_network_status=0x41050023;
	public static final int no_sort=0x41050024;
	public static final int not_wifi_status=0x41050025;
	public static final int pause=0x41050026;
	public static final int preview=0x41050027;
	public static final int remove=0x41050028;
	public static final int saleout=0x41050029;
	public static final int saved=0x4105002a;
	public static final int score_download=0x4105002b;
	public static final int score_download_confirm=0x4105002c;
	public static final int sent=0x4105002d;
	public static final int share_title=0x4105002e;
	public static final int sort=0x4105002f;
	public static final int sort_tips=0x41050030;
	public static final int start_sync=0x41050031;
	public static final int stop_sync=0x41050032;
	public static final int sync_process_text=0x41050033;
	public static final int sync_tip=0x41050034;
	public static final int tips=0x41050035;
	public static final int too_bigger=0x41050036;
	public static final int total_count=0x41050037;
	public static final int use=0x41050038;
	public static final int wifi_status=0x41050039;
	public static final int app_name=0x4105003a;
	public static final int emotion_badge=0x4105003b;
	public static final int emotion_make=0x4105003c;
	public static final int personal_emotion_desc=0x4105003d;
	public static final int personal_emotion_name=0x4105003e;
	public static final int search_emotion=0x4105003f;
	/**
	 * send is entry 0x40, the last of 65 strings.
	 */
	public static final int send=0x41050040;
}
