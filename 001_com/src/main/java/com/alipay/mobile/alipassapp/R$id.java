package com.alipay.mobile.alipassapp;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * View and item IDs, type byte 0x08, entries 0x00 to 0x13e. findViewById returns null when the
 * inflated layout holds no view with the given ID, so check the result before use. These are
 * compile-time constants, so they may serve as switch case labels. Making them non-final would
 * break such switches, and changing a value needs every caller to be recompiled, because Java
 * copies the number in.
 */
public final class R$id {
	/**
	 * Boolean.FALSE unboxes to false, so the call inside never runs. Every member is static.
	 */
	public R$id()
	{
		if (Boolean.FALSE) { ClassVerifier.class.toString(); }
	}
	
  /**
   * These names match attribute values, but the numbers are IDs of type 0x08. For example,
   * vertical is 0x40080001, not 1, so do not compare them with a value read by TypedArray.getInt.
   */
  public static final int horizontal = 0x40080000;
  public static final int vertical = 0x40080001;
  public static final int fitXY = 0x40080002;
  public static final int fitStart = 0x40080003;
  public static final int fitCenter = 0x40080004;
  public static final int fitEnd = 0x40080005;
  public static final int left = 0x40080006;
  public static final int center = 0x40080007;
  public static final int right = 0x40080008;
  public static final int top = 0x40080009;
  public static final int bottom = 0x4008000a;
  /**
   * View.setTag(int, Object) rejects keys whose top byte is below 2. The top byte here is 0x40, so
   * these values pass that check if used as tag keys.
   */
  public static final int TAG_OPERATION_DBARCODE = 0x4008000b;
  public static final int TAG_OPERATION_DQRCODE = 0x4008000c;
  public static final int id_original_text = 0x4008000d;
  public static final int ll_content_root = 0x4008000e;
  public static final int title_bar = 0x4008000f;
  public static final int rv_item_list = 0x40080010;
  /**
   * If this ID sits on a ViewStub, the stub leaves the tree after inflate(). A later findViewById
   * with this ID then returns null.
   */
  public static final int empty_view_stub = 0x40080011;
  public static final int stub_v_entry_list = 0x40080012;
  public static final int stub_v_two_entry_view = 0x40080013;
  public static final int ll_section_zone = 0x40080014;
  public static final int more_info_layout = 0x40080015;
  public static final int layout_no_network = 0x40080016;
  public static final int asset_flowtipview = 0x40080017;
  public static final int label_text = 0x40080018;
  public static final int value_text = 0x40080019;
  public static final int empty_view = 0x4008001a;
  public static final int root_container = 0x4008001b;
  /**
   * titlebar (0x4008001c), title_bar (0x4008000f) and titleBar (0x400800c4) are three different
   * IDs. Using the one the layout does not declare yields null.
   */
  public static final int titlebar = 0x4008001c;
  public static final int alipass_access_deny = 0x4008001d;
  public static final int detail_scroll_view = 0x4008001e;
  public static final int add_coupon_layout = 0x4008001f;
  public static final int content_section_layout = 0x40080020;
  public static final int top_section_layout = 0x40080021;
  public static final int iv_logo = 0x40080022;
  public static final int tv_second_logotext = 0x40080023;
  public static final int tv_logotext = 0x40080024;
  public static final int ticket2_layout_operation = 0x40080025;
  public static final int ticket2_btn_action = 0x40080026;
  public static final int ticket2_operation_stub = 0x40080027;
  public static final int base_info_layout = 0x40080028;
  public static final int layout_operation = 0x40080029;
  public static final int btn_action = 0x4008002a;
  public static final int operation_stub = 0x4008002b;
  public static final int tv_date_desc = 0x4008002c;
  public static final int dashed_line_separator = 0x4008002d;
  public static final int bottom_section_layout = 0x4008002e;
  public static final int common_info_layout = 0x4008002f;
  public static final int app_info_layout = 0x40080030;
  public static final int store_layout = 0x40080031;
  public static final int taxi_info_layout = 0x40080032;
  public static final int extend_info_layout = 0x40080033;
  public static final int add_btn = 0x40080034;
  public static final int tag_icon = 0x40080035;
  public static final int tag_item_text = 0x40080036;
  public static final int purchase_or_buy_btn = 0x40080037;
  public static final int recharge_btn = 0x40080038;
  public static final int kab_card_detail_titlebar = 0x40080039;
  public static final int card_scrollview_wrap = 0x4008003a;
  public static final int card_header_container = 0x4008003b;
  public static final int card_face_img_wrap = 0x4008003c;
  public static final int card_face_img = 0x4008003d;
  public static final int card_header_segment = 0x4008003e;
  public static final int status_tv = 0x4008003f;
  public static final int op_btn = 0x40080040;
  public static final int btn_wrap = 0x40080041;
  public static final int discount_privileges_txt = 0x40080042;
  public static final int table_view_list = 0x40080043;
  public static final int left_label = 0x40080044;
  public static final int flowlayout_benefits_mdtq = 0x40080045;
  public static final int right_label = 0x40080046;
  /**
   * Same name as R$drawable.arrow, but a different type and value. Pass this one only to view
   * lookups.
   */
  public static final int arrow = 0x40080047;
  public static final int iv_membercard_logo = 0x40080048;
  public static final int tv_card_name = 0x40080049;
  public static final int tv_card_type = 0x4008004a;
  public static final int integral_wrap = 0x4008004b;
  public static final int tv_card_integral_name = 0x4008004c;
  public static final int tv_card_integral = 0x4008004d;
  public static final int flight_dynamic_view_gap_for_viewer_pager = 0x4008004e;
  public static final int flight_dynamic_view = 0x4008004f;
  public static final int operation_view_pager = 0x40080050;
  public static final int indicator_container = 0x40080051;
  public static final int secondary_operation_layout = 0x40080052;
  public static final int tv_secondary_altText = 0x40080053;
  public static final int tv_secondary_title = 0x40080054;
  public static final int hyqy_layout = 0x40080055;
  public static final int hyqy_footer_text = 0x40080056;
  public static final int hyqy_type_name = 0x40080057;
  public static final int line = 0x40080058;
  public static final int hyqy_item_list = 0x40080059;
  public static final int layout_detail_container = 0x4008005a;
  public static final int hyqy_title = 0x4008005b;
  public static final int hyqy_recycler_view = 0x4008005c;
  public static final int hyqy_sub_item_layout = 0x4008005d;
  public static final int hyqy_label = 0x4008005e;
  public static final int hyqy_desc_list = 0x4008005f;
  public static final int pull_refresh_view = 0x40080060;
  public static final int recycler_view = 0x40080061;
  public static final int guide_view_stub = 0x40080062;
  public static final int tv_category_name = 0x40080063;
  public static final int list_exclusive_item = 0x40080064;
  public static final int exclusive_logo = 0x40080065;
  public static final int dashed_line = 0x40080066;
  public static final int view_flipper = 0x40080067;
  public static final int new_icon = 0x40080068;
  public static final int pass_name = 0x40080069;
  public static final int shop_name = 0x4008006a;
  public static final int distance = 0x4008006b;
  public static final int guide_view = 0x4008006c;
  public static final int view_stub = 0x4008006d;
  public static final int list_idcard_item = 0x4008006e;
  public static final int title_wrap = 0x4008006f;
  public static final int title = 0x40080070;
  public static final int subtitle = 0x40080071;
  public static final int layout_list_item = 0x40080072;
  public static final int iv_item_status = 0x40080073;
  public static final int layout_logo_text = 0x40080074;
  public static final int first_line = 0x40080075;
  public static final int first_left = 0x40080076;
  public static final int tv_first_title = 0x40080077;
  public static final int first_right = 0x40080078;
  public static final int tv_share_text = 0x40080079;
  public static final int tv_share = 0x4008007a;
  public static final int iv_avatar = 0x4008007b;
  public static final int share_ing = 0x4008007c;
  public static final int tv_assets = 0x4008007d;
  public static final int tv_second_title = 0x4008007e;
  public static final int tv_status = 0x4008007f;
  public static final int tv_minus_tag = 0x40080080;
  public static final int layout_separator = 0x40080081;
  public static final int layout_bottom = 0x40080082;
  public static final int tv_desc = 0x40080083;
  public static final int iv_source = 0x40080084;
  public static final int popup_content = 0x40080085;
  public static final int header_wrap = 0x40080086;
  public static final int five_pic = 0x40080087;
  /**
   * These are not android.R.id.text1 and text2. Those carry package byte 0x01, so a view declared
   * with the platform ID is not found with these.
   */
  public static final int text1 = 0x40080088;
  public static final int text2 = 0x40080089;
  public static final int share_checkbox = 0x4008008a;
  public static final int single_line = 0x4008008b;
  public static final int share_feed = 0x4008008c;
  public static final int five_item = 0x4008008d;
  public static final int header_5 = 0x4008008e;
  public static final int header_4 = 0x4008008f;
  public static final int header_1 = 0x40080090;
  public static final int header_3 = 0x40080091;
  public static final int header_2 = 0x40080092;
  public static final int header_3_2 = 0x40080093;
  public static final int popup_wrap = 0x40080094;
  public static final int shop_wrap = 0x40080095;
  public static final int store_name = 0x40080096;
  public static final int store_distance = 0x40080097;
  public static final int store_address = 0x40080098;
  /**
   * R$drawable.store_map is a different value, 0x40020057. Keep the two classes apart in imports.
   */
  public static final int store_map = 0x40080099;
  public static final int loading_layout = 0x4008009a;
  public static final int framework_pullrefresh_loading = 0x4008009b;
  public static final int framework_pullrefresh_progress = 0x4008009c;
  public static final int framework_pullrefresh_text = 0x4008009d;
  public static final int load_failed_textView = 0x4008009e;
  public static final int layout_viewgroup = 0x4008009f;
  public static final int todo_tips_layout = 0x400800a0;
  public static final int todo_tips = 0x400800a1;
  public static final int pull_refresh_container = 0x400800a2;
  public static final int current_list_view = 0x400800a3;
  public static final int alipass_current_list_guide_layout = 0x400800a4;
  public static final int alipass_current_list_guide_content = 0x400800a5;
  public static final int alipass_current_list_guide_img = 0x400800a6;
  public static final int alipass_current_list_guide_tip = 0x400800a7;
  public static final int alipass_past_list_error_layout = 0x400800a8;
  public static final int alipass_past_list_error_tip = 0x400800a9;
  public static final int error_foot = 0x400800aa;
  public static final int tb_member_first_titlebar = 0x400800ab;
  public static final int layout_member_first_first = 0x400800ac;
  public static final int iv_member_first_icon = 0x400800ad;
  public static final int tv_member_first_lable = 0x400800ae;
  public static final int tv_member_first_value = 0x400800af;
  public static final int layout_member_first_opt = 0x400800b0;
  public static final int layout_member_first_code = 0x400800b1;
  public static final int layout_member_first_altText = 0x400800b2;
  public static final int tv_member_first_altText = 0x400800b3;
  public static final int tv_member_first_rootText = 0x400800b4;
  public static final int layout_member_first_second = 0x400800b5;
  public static final int tx_member_first_remark = 0x400800b6;
  public static final int layout_member_first_second_list = 0x400800b7;
  public static final int member_first_second_lable = 0x400800b8;
  public static final int layout_first_second_list = 0x400800b9;
  public static final int member_first_second_divide = 0x400800ba;
  public static final int member_first_detail_text_list_item = 0x400800bb;
  public static final int member_second_text_img = 0x400800bc;
  public static final int member_second_text = 0x400800bd;
  public static final int iv_member_image_barcode = 0x400800be;
  public static final int iv_member_image_qrcode = 0x400800bf;
  public static final int layout_container = 0x400800c0;
  public static final int more_info_item_label = 0x400800c1;
  public static final int more_info_item_value = 0x400800c2;
  public static final int root_view = 0x400800c3;
  public static final int titleBar = 0x400800c4;
  public static final int status_layout = 0x400800c5;
  public static final int user_avatar = 0x400800c6;
  public static final int user_name = 0x400800c7;
  public static final int coupon_status = 0x400800c8;
  public static final int coupon_info_layout = 0x400800c9;
  public static final int layout_top = 0x400800ca;
  public static final int layout_logotext = 0x400800cb;
  public static final int bottom_tv = 0x400800cc;
  public static final int status_iv = 0x400800cd;
  public static final int divider_layout = 0x400800ce;
  public static final int deleted_view_stub = 0x400800cf;
  public static final int dialog_title = 0x400800d0;
  public static final int dialog_content = 0x400800d1;
  public static final int dialog_checkbox = 0x400800d2;
  public static final int dialog_divider = 0x400800d3;
  public static final int dialog_confirm = 0x400800d4;
  public static final int image_show_parent = 0x400800d5;
  public static final int barcode_text_show = 0x400800d6;
  public static final int image_big_show = 0x400800d7;
  public static final int layout_primary = 0x400800d8;
  public static final int poster = 0x400800d9;
  public static final int left_value = 0x400800da;
  public static final int right_value_layout = 0x400800db;
  public static final int right_value = 0x400800dc;
  public static final int layout_divide = 0x400800dd;
  public static final int layout_secondary = 0x400800de;
  public static final int layout_auxiliary = 0x400800df;
  public static final int center_discount = 0x400800e0;
  public static final int alipass_info = 0x400800e1;
  public static final int alipass_header = 0x400800e2;
  public static final int header_top_layout = 0x400800e3;
  public static final int header_bottom_layout = 0x400800e4;
  public static final int header_bottom_tv = 0x400800e5;
  public static final int header_status_iv = 0x400800e6;
  public static final int life_label = 0x400800e7;
  public static final int life_value = 0x400800e8;
  public static final int tv_movie_date_label = 0x400800e9;
  public static final int tv_movie_date_value = 0x400800ea;
  public static final int tv_movie_time_label = 0x400800eb;
  public static final int tv_movie_time_value = 0x400800ec;
  public static final int tv_movie_cinema_label = 0x400800ed;
  public static final int tv_movie_cinema_value = 0x400800ee;
  public static final int info3 = 0x400800ef;
  public static final int tv_movie_locations_label = 0x400800f0;
  public static final int tv_movie_locations_value = 0x400800f1;
  public static final int tv_movie_amount_label = 0x400800f2;
  public static final int tv_movie_amount_value = 0x400800f3;
  public static final int info4 = 0x400800f4;
  public static final int tv_movie_seat_label = 0x400800f5;
  public static final int tv_movie_seat_value = 0x400800f6;
  public static final int tv_movie_type_label = 0x400800f7;
  public static final int tv_movie_type_value = 0x400800f8;
  public static final int iv_barcode = 0x400800f9;
  public static final int tv_barcode_altText = 0x400800fa;
  public static final int iv_image = 0x400800fb;
  public static final int tv_image_altText = 0x400800fc;
  public static final int operate_link = 0x400800fd;
  public static final int iv_qrcode = 0x400800fe;
  public static final int tv_qrcode_altText = 0x400800ff;
  public static final int iv_stamp = 0x40080100;
  public static final int tv_label = 0x40080101;
  public static final int tv_value = 0x40080102;
  public static final int layout_text = 0x40080103;
  public static final int label = 0x40080104;
  public static final int value_layout = 0x40080105;
  public static final int value = 0x40080106;
  public static final int yuan = 0x40080107;
  public static final int tag_flow_layout = 0x40080108;
  public static final int container = 0x40080109;
  public static final int btn_load_past_pass_list = 0x4008010a;
  public static final int cms_container = 0x4008010b;
  public static final int cms_txt = 0x4008010c;
  public static final int date_text = 0x4008010d;
  public static final int layout_membercard_header = 0x4008010e;
  public static final int layout_obtainable_card_header = 0x4008010f;
  public static final int layout_alipass_header = 0x40080110;
  public static final int present_from = 0x40080111;
  public static final int present_username = 0x40080112;
  public static final int present_time = 0x40080113;
  public static final int received_item_content = 0x40080114;
  public static final int iv_obtainable_logo = 0x40080115;
  public static final int layout_obtainable_text = 0x40080116;
  public static final int iv_divide = 0x40080117;
  public static final int tv_obtainable_logotext = 0x40080118;
  public static final int tv_obtainable_second_logotext = 0x40080119;
  public static final int btn_obtainable = 0x4008011a;
  public static final int membercard_header = 0x4008011b;
  public static final int card_type_logo_layout = 0x4008011c;
  public static final int btn_add_card = 0x4008011d;
  public static final int tv_cardtypetext = 0x4008011e;
  public static final int tv_benefits = 0x4008011f;
  public static final int iv_membercard_invalid = 0x40080120;
  public static final int tv_refresh_or_failed_hint = 0x40080121;
  public static final int listView = 0x40080122;
  public static final int v_top_padding = 0x40080123;
  public static final int tv_shop_prompt = 0x40080124;
  public static final int fl_section_header = 0x40080125;
  public static final int ll_left_zone = 0x40080126;
  public static final int iv_section_logo = 0x40080127;
  public static final int tv_section_title = 0x40080128;
  public static final int tv_section_hint = 0x40080129;
  public static final int tv_section_total_count = 0x4008012a;
  public static final int v_red_dot = 0x4008012b;
  public static final int ll_section_support_zone = 0x4008012c;
  /**
   * stub_v_entry_list (0x40080012) and this ID are separate values. Looking up one does not find a
   * view that carries the other.
   */
  public static final int v_entry_list = 0x4008012d;
  public static final int iv_entry_icon = 0x4008012e;
  public static final int tv_entry_title = 0x4008012f;
  public static final int v_two_entry_view = 0x40080130;
  public static final int iv_left_entry_icon = 0x40080131;
  public static final int tv_left_entry_title = 0x40080132;
  public static final int v_spilt_line = 0x40080133;
  public static final int ll_right_zone = 0x40080134;
  public static final int iv_right_entry_icon = 0x40080135;
  public static final int tv_right_entry_title = 0x40080136;
  public static final int iv_card_background = 0x40080137;
  public static final int iv_card_logo = 0x40080138;
  public static final int tv_recommend_reason = 0x40080139;
  public static final int tv_card_title = 0x4008013a;
  public static final int tv_benefit = 0x4008013b;
  public static final int tv_bottom_extra_info = 0x4008013c;
  public static final int iv_new_card_hint = 0x4008013d;
  /**
   * Highest entry of this type. A new ID must not reuse any value already in this class.
   */
  public static final int tv_section_name = 0x4008013e;
}
