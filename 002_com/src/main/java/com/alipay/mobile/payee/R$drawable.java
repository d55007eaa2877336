package com.alipay.mobile.payee;

/**
 * Drawables share package 0x1b and type 0x02. Entries run from 0x0000 to 0x0010, each used once,
 * and must match the packaged resource table, not just this class.
 */
public final class R$drawable {
	public static final int edit_cursor_color=0x1b020000;
	public static final int payee_account_icon=0x1b020001;
	public static final int payee_alipay_logo=0x1b020002;
	public static final int payee_biz_service=0x1b020003;
	public static final int payee_listitem_round_corner_gray_bg=0x1b020004;
	public static final int payee_payform_nametip=0x1b020005;
	public static final int payee_qr_pay_success=0x1b020006;
	public static final int payee_qr_pay_wait=0x1b020007;
	public static final int payee_qrcode_round_corner_bg=0x1b020008;
	public static final int payee_red_dot=0x1b020009;
	public static final int payee_right_arrow=0x1b02000a;
	public static final int payee_round_corner_before_sign=0x1b02000b;
	public static final int payee_round_corner_white_bg=0x1b02000c;
	public static final int payee_round_corner_white_bg_top=0x1b02000d;
	public static final int payee_shortcut=0x1b02000e;
	public static final int ripple_biz_item=0x1b02000f;
	public static final int round_ececec=0x1b020010;
}
