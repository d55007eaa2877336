package com.alipay.mobile.payee;

/**
 * View IDs use package 0x1b and type 0x08. The 83 fields fill entries 0x0000 to 0x0052 with no
 * gaps or repeats. Fields are listed by name, not by value. For example, payee_payerHeadImg1 is
 * 0x0d while payee_payerHeadImg is 0x10, and adView (0x44) comes before advertisement (0x43). So
 * the last field plus one is not the next free ID; the next unused entry is 0x0053. Two names must
 * never share a value, or lookups by ID would return the wrong view.
 */
public final class R$id {
	public static final int QR_FloatingLayerImageLayout1=0x1b08000f;
	public static final int QR_FloatingLayerLayout=0x1b08000c;
	public static final int aapay_title=0x1b080001;
	public static final int account_inputbox=0x1b080003;
	public static final int adView=0x1b080044;
	public static final int advertisement=0x1b080043;
	public static final int btn_cancel=0x1b080009;
	public static final int btn_collect_money=0x1b080006;
	public static final int btn_pick_photo=0x1b080008;
	public static final int center_split_line=0x1b080024;
	public static final int continue_to_collect=0x1b080052;
	public static final int divider=0x1b080042;
	public static final int fl_footer=0x1b08001b;
	public static final int h5Container=0x1b080028;
	public static final int list_divider=0x1b08002b;
	public static final int ll_payee_save_img=0x1b080046;
	public static final int money_inputbox=0x1b080004;
	public static final int payStatus=0x1b08002c;
	public static final int pay_request_container=0x1b080002;
	public static final int payee_FloatingLayerTextView=0x1b08000e;
	public static final int payee_FloatingLayerTextView1=0x1b080011;
	public static final int payee_NextBtn=0x1b08003c;
	public static final int payee_QRAddBeiZhuLink=0x1b08004f;
	public static final int payee_QRCodeImageView=0x1b080020;
	public static final int payee_QRCodePayMemo=0x1b080022;
	public static final int payee_QRCodePayModifyMoney=0x1b080025;
	public static final int payee_QRCodePayMoney=0x1b080021;
	public static final int payee_QRCodePayTip=0x1b08001e;
	public static final int payee_QRHeaderTotalMoneyLayout=0x1b080029;
	public static final int payee_QRHeaderTotalMoneyTextView=0x1b08002a;
	public static final int payee_QRmoneySetBeiZhuInput=0x1b08004e;
	public static final int payee_QRmoneySetInput=0x1b08004d;
	public static final int payee_ScreenShotLayout=0x1b08001d;
	public static final int payee_action_button_parent=0x1b080023;
	public static final int payee_before_sign_desc=0x1b080015;
	public static final int payee_before_sign_img=0x1b080016;
	public static final int payee_before_sign_red_dot=0x1b080017;
	public static final int payee_before_sign_title=0x1b080014;
	public static final int payee_beizhu=0x1b080035;
	public static final int payee_biz_item_badge=0x1b080019;
	public static final int payee_biz_item_container=0x1b080013;
	public static final int payee_biz_item_desc=0x1b08001a;
	public static final int payee_biz_item_img=0x1b080018;
	public static final int payee_biz_title=0x1b080012;
	public static final int payee_content=0x1b080051;
	public static final int payee_header_space=0x1b080027;
	public static final int payee_moneyLine=0x1b080036;
	public static final int payee_moneyTip=0x1b080037;
	public static final int payee_nameTip=0x1b080034;
	public static final int payee_nameTip_img=0x1b080033;
	public static final int payee_nameTip_pre=0x1b080032;
	/**
	 * This name sorts before payee_payerHeadImg1 yet has the larger entry, 0x10 against 0x0d.
	 */
	public static final int payee_payerHeadImg=0x1b080010;
	public static final int payee_payerHeadImg1=0x1b08000d;
	public static final int payee_payform_header_text=0x1b080031;
	public static final int payee_payform_input_container=0x1b080038;
	public static final int payee_payform_money_input=0x1b08003a;
	public static final int payee_payform_money_title=0x1b080039;
	public static final int payee_payform_scroll_view=0x1b08002f;
	public static final int payee_payresult_complete=0x1b080041;
	public static final int payee_qr_banner=0x1b08001f;
	public static final int payee_qr_img=0x1b080047;
	public static final int payee_qr_money=0x1b080049;
	public static final int payee_qr_nick=0x1b080048;
	public static final int payee_qr_reason=0x1b08004a;
	public static final int payee_receiverHeadImg=0x1b080030;
	public static final int payee_resultTableView=0x1b080040;
	public static final int payee_resultText1=0x1b08003e;
	public static final int payee_resultText2=0x1b08003f;
	public static final int payee_resultTopImage=0x1b08003d;
	public static final int payee_save_down_desc=0x1b08004c;
	public static final int payee_save_qrcode=0x1b080026;
	public static final int payee_save_scan_hint=0x1b08004b;
	public static final int payee_save_top_title=0x1b080045;
	public static final int payee_title=0x1b080050;
	public static final int payerHeadImage=0x1b08002d;
	public static final int payerList=0x1b08000b;
	public static final int payerName=0x1b08002e;
	public static final int pop_layout=0x1b080007;
	public static final int radar_play_container=0x1b080000;
	public static final int reason_inputbox=0x1b080005;
	public static final int remarkEdit=0x1b08003b;
	public static final int title_bar=0x1b08000a;
	public static final int tv_footer=0x1b08001c;
}
