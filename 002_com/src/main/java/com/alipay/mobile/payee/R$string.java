package com.alipay.mobile.payee;

/**
 * Strings use package 0x1b and type 0x04. The 67 fields cover entries 0x0000 to 0x0042 exactly
 * once. Entries up to 0x003c follow name order, ending with the title_ group at 0x38 to 0x3c.
 * After that, 0x3d to 0x42 are spread among the payee_ names. For example, payee_talkback_qrcode =
 * 0x1b040042 is entry 0x42, which is 66, the last index. A new string therefore takes entry 0x43,
 * not a value next to its alphabetical neighbour. Values are inlined into callers at compile time,
 * so renumbering needs every user rebuilt against the same resource table.
 */
public final class R$string {
	public static final int advertisement=0x1b040000;
	public static final int payee_account=0x1b040001;
	public static final int payee_account_error=0x1b040002;
	public static final int payee_account_hint=0x1b040003;
	public static final int payee_add_reason=0x1b040004;
	public static final int payee_apply_for_qrcode=0x1b040005;
	public static final int payee_ask_for_money_again=0x1b040006;
	public static final int payee_ask_for_money_success=0x1b040007;
	public static final int payee_cancel=0x1b040008;
	public static final int payee_change=0x1b040009;
	public static final int payee_check_bill=0x1b04000a;
	public static final int payee_complete=0x1b04000b;
	public static final int payee_confirm=0x1b04000c;
	public static final int payee_confirm_request=0x1b04000d;
	public static final int payee_confirm_transfer=0x1b04000e;
	/**
	 * This is entry 0x3d, the first past the title_ group, although it sorts among the payee_
	 * names.
	 */
	public static final int payee_def_unsigned_title=0x1b04003d;
	public static final int payee_dialog_save_qrcode=0x1b04000f;
	public static final int payee_got_it=0x1b040010;
	public static final int payee_illegal_char_tips=0x1b040011;
	public static final int payee_money=0x1b040012;
	public static final int payee_money_error=0x1b040013;
	public static final int payee_money_hint=0x1b040014;
	public static final int payee_no_tf_to_self=0x1b040015;
	public static final int payee_pay_failed=0x1b040016;
	public static final int payee_pay_success=0x1b040017;
	public static final int payee_pay_to=0x1b040018;
	public static final int payee_pay_with=0x1b040019;
	public static final int payee_payform_beizhu_hint=0x1b04001a;
	public static final int payee_payform_headimg_tip=0x1b04003e;
	public static final int payee_payform_name_tip1=0x1b04001b;
	public static final int payee_payform_name_tip2=0x1b04001c;
	public static final int payee_payform_title=0x1b04001d;
	public static final int payee_paying=0x1b04001e;
	public static final int payee_personal_collect=0x1b04001f;
	public static final int payee_qr_clearn_money=0x1b040020;
	public static final int payee_qr_save_failed=0x1b040021;
	public static final int payee_qr_save_success=0x1b040022;
	public static final int payee_qr_set_money=0x1b040023;
	public static final int payee_qr_tip=0x1b040024;
	public static final int payee_realtime_tips=0x1b040025;
	public static final int payee_reason=0x1b040026;
	public static final int payee_reason_hint=0x1b040027;
	public static final int payee_recommend=0x1b04003f;
	public static final int payee_record=0x1b040028;
	public static final int payee_safe_warning=0x1b040029;
	public static final int payee_save=0x1b04002a;
	public static final int payee_save_qrcode=0x1b04002b;
	public static final int payee_save_qrcode_pop_tip=0x1b04002c;
	public static final int payee_save_qrcode_tip=0x1b04002d;
	public static final int payee_save_recommend_hint=0x1b040040;
	public static final int payee_screen_shot_tip=0x1b04002e;
	public static final int payee_screen_shot_tip_old=0x1b04002f;
	public static final int payee_security_tips=0x1b040030;
	public static final int payee_select_contacts=0x1b040041;
	public static final int payee_select_people_title=0x1b040031;
	public static final int payee_symbol=0x1b040032;
	public static final int payee_talkback_beizhu=0x1b040033;
	public static final int payee_talkback_menu=0x1b040034;
	public static final int payee_talkback_qrcode=0x1b040042;
	public static final int payee_total_money=0x1b040035;
	public static final int payee_transfer_money=0x1b040036;
	public static final int payee_wait_for_processing=0x1b040037;
	public static final int title_name=0x1b040038;
	public static final int title_qr_payresult=0x1b040039;
	public static final int title_qr_select_people=0x1b04003a;
	public static final int title_qr_set_money=0x1b04003b;
	public static final int title_qr_wechat_qq=0x1b04003c;
}
