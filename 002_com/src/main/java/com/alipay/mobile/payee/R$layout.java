package com.alipay.mobile.payee;

/**
 * Layouts use type 0x03 with entries 0x0000 to 0x000f, each used once. Listing order differs from
 * value order: payee_qr_list_header_old is 0x08, after payee_qr_set_money at 0x0e.
 */
public final class R$layout {
	public static final int payee_arrange_layout_new=0x1b030000;
	public static final int payee_bottom_select_dialog=0x1b030001;
	public static final int payee_qr=0x1b030002;
	public static final int payee_qr_after_sign=0x1b030003;
	public static final int payee_qr_before_sign=0x1b030004;
	public static final int payee_qr_biz_item=0x1b030005;
	public static final int payee_qr_list_footer=0x1b030006;
	public static final int payee_qr_list_header=0x1b030007;
	/**
	 * These three continue at 0x0c to 0x0e, while the four below fill 0x08 to 0x0b.
	 */
	public static final int payee_qr_payresult=0x1b03000c;
	public static final int payee_qr_save=0x1b03000d;
	public static final int payee_qr_set_money=0x1b03000e;
	public static final int payee_qr_list_header_old=0x1b030008;
	public static final int payee_qr_list_item=0x1b030009;
	public static final int payee_qr_old=0x1b03000a;
	public static final int payee_qr_payform=0x1b03000b;
	public static final int payee_success_layout=0x1b03000f;
}
