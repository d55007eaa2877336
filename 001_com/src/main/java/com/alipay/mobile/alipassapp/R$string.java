package com.alipay.mobile.alipassapp;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * String resource IDs, type byte 0x05, entries 0x00 to 0xe8. The int is not text.
 * TextView.setText(int) resolves it, but concatenation does not: "" + kb_my_pass gives
 * "1074069727", not the string. Use getString. These are compile-time constants, so callers keep
 * the old number until they are recompiled.
 */
public final class R$string {
	/**
	 * Boolean.FALSE unboxes to false, so the body never runs.
	 */
	public R$string()
	{
		if (Boolean.FALSE) { ClassVerifier.class.toString(); }
	}
	
	/**
	 * These four hold entries 0x00 to 0x03, ahead of DealQueryEnsurePaying. Entry numbers follow
	 * the values, not the order of the names.
	 */
	public static final int kb_list_category_nearby = 0x40050000;
	public static final int kb_list_category_other = 0x40050001;
	public static final int kb_list_title_current = 0x40050002;
	public static final int kb_list_title_invalid = 0x40050003;
	public static final int DealQueryEnsurePaying = 0x40050004;
  public static final int alipass_add_failed_msg = 0x40050005;
  public static final int alipass_add_voucher = 0x40050006;
  public static final int alipass_all_suitable_shop = 0x40050007;
  public static final int alipass_biz_unused = 0x40050008;
  public static final int alipass_cancel = 0x40050009;
  public static final int alipass_close = 0x4005000a;
  public static final int alipass_coupon_presenting_cannot_delete = 0x4005000b;
  public static final int alipass_coupon_wait_for_recv = 0x4005000c;
  public static final int alipass_datetime_error = 0x4005000d;
  public static final int alipass_delete_confirm = 0x4005000e;
  public static final int alipass_delete_failed = 0x4005000f;
  public static final int alipass_delete_failed_msg = 0x40050010;
  public static final int alipass_delete_invalid_confirm = 0x40050011;
  public static final int alipass_delete_message = 0x40050012;
  public static final int alipass_description = 0x40050013;
  public static final int alipass_detail_del = 0x40050014;
  public static final int alipass_detail_deleting = 0x40050015;
  public static final int alipass_detail_desc = 0x40050016;
  public static final int alipass_detail_set = 0x40050017;
  public static final int alipass_detail_share = 0x40050018;
  public static final int alipass_download_message = 0x40050019;
  public static final int alipass_download_ok = 0x4005001a;
  public static final int alipass_got_it = 0x4005001b;
  public static final int alipass_goto_detail = 0x4005001c;
  public static final int alipass_goto_voucher_web = 0x4005001d;
  public static final int alipass_guide_tips = 0x4005001e;
  public static final int alipass_invoke_pay_failed = 0x4005001f;
  public static final int alipass_is_deleted = 0x40050020;
  public static final int alipass_load_more = 0x40050021;
  public static final int alipass_loading = 0x40050022;
  public static final int alipass_my_travel = 0x40050023;
  public static final int alipass_my_voucher = 0x40050024;
  public static final int alipass_network_ungelivable_toast = 0x40050025;
  public static final int alipass_never_prompt = 0x40050026;
  public static final int alipass_no_c = 0x40050027;
  public static final int alipass_no_m = 0x40050028;
  public static final int alipass_no_presentable = 0x40050029;
  public static final int alipass_no_suitable_shop = 0x4005002a;
  public static final int alipass_no_t = 0x4005002b;
  public static final int alipass_no_unuseable = 0x4005002c;
  public static final int alipass_nonetwork_toast = 0x4005002d;
  public static final int alipass_not_locate = 0x4005002e;
  public static final int alipass_num = 0x4005002f;
  public static final int alipass_obtain_success_alipass = 0x40050030;
  public static final int alipass_obtain_success_discovery = 0x40050031;
  public static final int alipass_obtain_succucess_msg = 0x40050032;
  public static final int alipass_ok = 0x40050033;
  public static final int alipass_open_app = 0x40050034;
  public static final int alipass_open_membercard_error_msg = 0x40050035;
  public static final int alipass_open_membercard_msg = 0x40050036;
  public static final int alipass_open_public_service = 0x40050037;
  public static final int alipass_orginal_price = 0x40050038;
  public static final int alipass_pay_amount = 0x40050039;
  public static final int alipass_present = 0x4005003a;
  public static final int alipass_present_coupon = 0x4005003b;
  public static final int alipass_present_coupon_invalid = 0x4005003c;
  public static final int alipass_present_coupon_received_by_user = 0x4005003d;
  public static final int alipass_present_coupon_unreceived = 0x4005003e;
  public static final int alipass_present_coupon_used = 0x4005003f;
  public static final int alipass_present_notice = 0x40050040;
  public static final int alipass_present_success = 0x40050041;
  public static final int alipass_presentable = 0x40050042;
  public static final int alipass_province = 0x40050043;
  public static final int alipass_redpocket_cannot_delete = 0x40050044;
  public static final int alipass_remind_save_fail = 0x40050045;
  public static final int alipass_server_business_error = 0x40050046;
  public static final int alipass_share_alipay = 0x40050047;
  public static final int alipass_share_failed = 0x40050048;
  public static final int alipass_share_linkcopy = 0x40050049;
  public static final int alipass_share_qq = 0x4005004a;
  public static final int alipass_share_qzone = 0x4005004b;
  public static final int alipass_share_sms = 0x4005004c;
  public static final int alipass_share_sub_title = 0x4005004d;
  public static final int alipass_share_title = 0x4005004e;
  public static final int alipass_share_weibo = 0x4005004f;
  public static final int alipass_share_weixin = 0x40050050;
  public static final int alipass_share_weixinLine = 0x40050051;
  public static final int alipass_shop_num = 0x40050052;
  public static final int alipass_shops_within_100km = 0x40050053;
  public static final int alipass_show_to_clerk = 0x40050054;
  public static final int alipass_suitable_all = 0x40050055;
  public static final int alipass_suitable_shops = 0x40050056;
  public static final int alipass_system_error = 0x40050057;
  public static final int alipass_system_locate = 0x40050058;
  public static final int alipass_take_taxi = 0x40050059;
  public static final int alipass_unsport = 0x4005005a;
  public static final int alipass_update = 0x4005005b;
  public static final int alipass_update_msg = 0x4005005c;
  public static final int alipass_use_message = 0x4005005d;
  public static final int alipass_yuan = 0x4005005e;
  public static final int business_can_not_use = 0x4005005f;
  public static final int change_city_title = 0x40050060;
  public static final int completed = 0x40050061;
  public static final int coupon_remind_opt_set = 0x40050062;
  public static final int delete_cancel_discount = 0x40050063;
  public static final int dial_unsupported = 0x40050064;
  public static final int discount_comment = 0x40050065;
  public static final int fund_card = 0x40050066;
  public static final int fund_card_buy_card = 0x40050067;
  public static final int fund_yuer = 0x40050068;
  public static final int goto_pay_the_bill = 0x40050069;
  public static final int is_loading = 0x4005006a;
  public static final int is_obtaining = 0x4005006b;
  public static final int kb_card_go_buy = 0x4005006c;
  public static final int kb_detail_del = 0x4005006d;
  public static final int kb_detail_del_success = 0x4005006e;
  public static final int kb_detail_present = 0x4005006f;
  public static final int kb_detail_share = 0x40050070;
  public static final int kb_list_card_recharge = 0x40050071;
  public static final int kb_list_category_expired = 0x40050072;
  public static final int kb_list_guide_tips = 0x40050073;
  public static final int kb_list_no_current = 0x40050074;
  public static final int kb_list_no_invalid = 0x40050075;
  public static final int kb_list_no_presentable = 0x40050076;
  public static final int kb_list_present_coupon = 0x40050077;
  public static final int kb_list_presentable_tip = 0x40050078;
  public static final int kb_list_privilege = 0x40050079;
  public static final int kb_list_prompt_presented = 0x4005007a;
  public static final int kb_list_red_packet_cannot_delete = 0x4005007b;
  public static final int kb_list_status_expired = 0x4005007c;
  public static final int kb_list_status_presenting = 0x4005007d;
  public static final int kb_list_status_used = 0x4005007e;
  public static final int kb_list_title_present = 0x4005007f;
  public static final int kb_list_title_right_button_text = 0x40050080;
  public static final int kb_operation_loading = 0x40050081;
  public static final int kb_operation_travel_dynamic = 0x40050082;
  public static final int kb_pass_action_can_use = 0x40050083;
  public static final int kb_pass_action_use = 0x40050084;
  public static final int kb_pass_confirm_to_use = 0x40050085;
  public static final int kb_pass_date_to = 0x40050086;
  public static final int kb_pass_default_exchange_fail = 0x40050087;
  public static final int kb_pass_preview_receive = 0x40050088;
  public static final int kb_pass_status_can_used = 0x40050089;
  public static final int kb_pass_status_closed = 0x4005008a;
  public static final int kb_pass_status_expired = 0x4005008b;
  public static final int kb_pass_status_presented = 0x4005008c;
  public static final int kb_pass_status_presenting = 0x4005008d;
  public static final int kb_pass_status_timeout = 0x4005008e;
  public static final int kb_pass_status_used = 0x4005008f;
  public static final int kb_suitable_shop_prompt = 0x40050090;
  public static final int mFundCard_bind_phone = 0x40050091;
  public static final int mFundCard_delete_message = 0x40050092;
  public static final int member_card = 0x40050093;
  public static final int member_card_add_card = 0x40050094;
  public static final int member_card_become_member = 0x40050095;
  public static final int member_card_being = 0x40050096;
  public static final int member_card_benefits_mdtq = 0x40050097;
  public static final int member_card_benefits_tytq = 0x40050098;
  public static final int member_card_bind_card = 0x40050099;
  public static final int member_card_city_privilege = 0x4005009a;
  public static final int member_card_company_no_card = 0x4005009b;
  public static final int member_card_expire = 0x4005009c;
  public static final int member_card_expire_current = 0x4005009d;
  public static final int member_card_get_card_forfree = 0x4005009e;
  public static final int member_card_introduction = 0x4005009f;
  public static final int member_card_near_induction_area = 0x400500a0;
  public static final int member_card_no_card_msg_1 = 0x400500a1;
  public static final int member_card_no_card_msg_2 = 0x400500a2;
  public static final int member_card_no_chinese = 0x400500a3;
  public static final int member_card_no_obatainable_card_1 = 0x400500a4;
  public static final int member_card_no_obatainable_card_2 = 0x400500a5;
  public static final int member_card_obtainable_list_button = 0x400500a6;
  public static final int member_card_open_msg = 0x400500a7;
  public static final int member_card_privilage = 0x400500a8;
  public static final int member_card_shop_privilege = 0x400500a9;
  public static final int member_card_show = 0x400500aa;
  public static final int member_card_use = 0x400500ab;
  public static final int member_card_use_explain = 0x400500ac;
  public static final int member_card_use_explain_wave = 0x400500ad;
  public static final int member_click_btn_with_sensor = 0x400500ae;
  public static final int member_dynamic_error = 0x400500af;
  public static final int member_jifen = 0x400500b0;
  public static final int member_primary_use_explain = 0x400500b1;
  public static final int member_remark = 0x400500b2;
  public static final int no_essential_param = 0x400500b3;
  public static final int please_select_city = 0x400500b4;
  public static final int privilage_title = 0x400500b5;
  public static final int receivedUi_from = 0x400500b6;
  public static final int receivedUi_receive = 0x400500b7;
  public static final int resume_pay_the_bill = 0x400500b8;
  public static final int safecheckResultOk = 0x400500b9;
  public static final int submit_dialog_known = 0x400500ba;
  public static final int tab_text2 = 0x400500bb;
  public static final int tab_text3 = 0x400500bc;
  public static final int title_alipay = 0x400500bd;
  public static final int title_coupon_detail = 0x400500be;
  public static final int title_discount_detail = 0x400500bf;
  public static final int title_kabao = 0x400500c0;
  public static final int title_kabao_disable = 0x400500c1;
  public static final int title_present_status_detail = 0x400500c2;
  public static final int title_presentable_list = 0x400500c3;
  public static final int title_preview_detail = 0x400500c4;
  public static final int title_red_packet_detail = 0x400500c5;
  public static final int title_suitableshop = 0x400500c6;
  public static final int title_travel_detail = 0x400500c7;
  public static final int tradeAmount = 0x400500c8;
  public static final int tradeName = 0x400500c9;
  public static final int tradeOpposite = 0x400500ca;
  /**
   * If this text holds format specifiers, pass the arguments through getString(id, args). With
   * getString(id) alone the specifiers appear literally.
   */
  public static final int travel_remind_alt_format = 0x400500cb;
  public static final int travel_remind_alt_msg = 0x400500cc;
  public static final int travel_remind_dialog_title = 0x400500cd;
  public static final int travel_remind_opt_set = 0x400500ce;
  public static final int travel_remind_opt_time = 0x400500cf;
  public static final int travel_remind_push_notopen = 0x400500d0;
  public static final int travel_remind_set_titleBar = 0x400500d1;
  
  /**
   * The values carry on from 0x400500d1 to 0x400500d2. The blank line above has no effect on
   * lookups.
   */
  public static final int alipass_cancel_share = 0x400500d2;
  public static final int alipass_receive_tips = 0x400500d3;
  public static final int alipass_share = 0x400500d4;
  public static final int alipass_share_ing = 0x400500d5;
  public static final int alipass_share_pass_cancel_failed = 0x400500d6;
  public static final int alipass_share_pass_failed = 0x400500d7;
  public static final int alipass_title_shop_map = 0x400500d8;
  public static final int do_share_feed = 0x400500d9;
  public static final int do_share_feed_tips = 0x400500da;
  public static final int do_share_success = 0x400500db;
  public static final int do_share_text = 0x400500dc;
  public static final int kb_detail_complaint = 0x400500dd;
  public static final int kb_list_card_new = 0x400500de;
  public static final int kb_my_pass = 0x400500df;
  public static final int kb_pass_alert_confirm = 0x400500e0;
  public static final int kb_pass_alert_title = 0x400500e1;
  public static final int kb_pass_google_play_tips = 0x400500e2;
  public static final int share_canceling = 0x400500e3;
  public static final int str_code_refreshing = 0x400500e4;
  public static final int str_empty_tip = 0x400500e5;
  public static final int str_failed_no_retry = 0x400500e6;
  public static final int str_pass_title = 0x400500e7;
  /**
   * Highest string entry. A new constant must not reuse a value already in this class.
   */
  public static final int unshare_toast_text = 0x400500e8;
}
