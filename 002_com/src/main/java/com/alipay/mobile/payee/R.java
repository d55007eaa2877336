package com.alipay.mobile.payee;

public final class R {

    /**
     * Each value is an Android resource ID: package byte, type byte, then a 16-bit entry index. For
     * example, 0x1b05000a is package 0x1b, type 0x05 and entry 10. static final ints are inlined into
     * callers, so changing one needs callers recompiled.
     */
    public static final class color {
    	public static final int color_009fe8=0x1b050000;
    	public static final int color_0B63A2=0x1b050001;
    	public static final int color_108EE9=0x1b050002;
    	public static final int color_333333=0x1b050003;
    	public static final int color_3e3a39=0x1b050004;
    	public static final int color_ECECEC=0x1b050005;
    	public static final int color_FF6D05=0x1b050006;
    	public static final int color_ccffffff=0x1b050007;
    	public static final int color_e5e5e5=0x1b050008;
    	public static final int color_fbfbfb=0x1b050009;
    	public static final int payee_LinkTextColor=0x1b05000a;
    	public static final int payee_blackTextColor=0x1b05000b;
    	public static final int payee_divide_line=0x1b05000c;
    	public static final int payee_grayTextColor=0x1b05000d;
    	public static final int payee_greenTextColor=0x1b05000e;

    	public static final int payee_selectButtonCancel=0x1b05000f;
    }

    /**
     * Drawables share package 0x1b and type 0x02. Entries run from 0x0000 to 0x0010, each used once,
     * and must match the packaged resource table, not just this class.
     */
    public static final class drawable {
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

    /**
     * View IDs use package 0x1b and type 0x08. The 83 fields fill entries 0x0000 to 0x0052 with no
     * gaps or repeats. Fields are listed by name, not by value. For example, payee_payerHeadImg1 is
     * 0x0d while payee_payerHeadImg is 0x10, and adView (0x44) comes before advertisement (0x43). So
     * the last field plus one is not the next free ID; the next unused entry is 0x0053. Two names must
     * never share a value, or lookups by ID would return the wrong view.
     */
    public static final class id {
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

    /**
     * Layouts use type 0x03 with entries 0x0000 to 0x000f, each used once. Listing order differs from
     * value order: payee_qr_list_header_old is 0x08, after payee_qr_set_money at 0x0e.
     */
    public static final class layout {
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

    /**
     * Strings use package 0x1b and type 0x04. The 67 fields cover entries 0x0000 to 0x0042 exactly
     * once. Entries up to 0x003c follow name order, ending with the title_ group at 0x38 to 0x3c.
     * After that, 0x3d to 0x42 are spread among the payee_ names. For example, payee_talkback_qrcode =
     * 0x1b040042 is entry 0x42, which is 66, the last index. A new string therefore takes entry 0x43,
     * not a value next to its alphabetical neighbour. Values are inlined into callers at compile time,
     * so renumbering needs every user rebuilt against the same resource table.
     */
    public static final class string {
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
}
