package com.alipay.mobile.contactsapp;

/**
 * These are view ids of type 0x08: itemOperate_data is 453509120 = 0x1B080000, entry 0, and
 * contact_item_phone is 453509291 = 0x1B0800AB, entry 171, for 172 ids in all. The names are in
 * alphabetical order but the values are not. account_contacts_list is entry 60 while active_flag,
 * right after it, is entry 5. contact_item_name is entry 58, far from the other contact_item_* ids
 * at 166–171. A view id finds a view only inside a hierarchy that declares it; findViewById
 * returns null otherwise. As compile-time constants, these are copied into callers, and any switch
 * or map keyed on them must use the constants, never the literal numbers.
 */
public final class R$id {
    public static final int account_contacts_list = 453509180;
    public static final int active_flag = 453509125;
    public static final int add_friend_searchArea = 453509128;
    public static final int add_list_fragment = 453509127;
    public static final int add_phone_contacts_TableView = 453509263;
    public static final int add_text = 453509250;
    public static final int add_title_bar = 453509126;
    public static final int all_label_flow_layout = 453509284;
    public static final int all_label_listview = 453509213;
    public static final int all_label_scroll = 453509283;
    public static final int all_label_title_bar = 453509212;
    public static final int amount = 453509147;
    public static final int amountLayout = 453509146;
    public static final int au_icon_clearText = 453509211;
    public static final int batchtitle = 453509151;
    public static final int bill_income_list = 453509182;
    public static final int bill_pay_list = 453509277;
    public static final int bill_swich_tab = 453509172;
    public static final int buttom_button = 453509160;
    public static final int buttom_container = 453509174;
    public static final int cb = 453509175;
    public static final int concast_from = 453509249;
    public static final int confirmEnterChatRoom = 453509226;
    public static final int contact_item = 453509290;
    public static final int contact_item_content = 453509288;
    public static final int contact_item_head = 453509286;
    public static final int contact_item_header_text = 453509287;
    public static final int contact_item_name = 453509178;
    public static final int contact_item_phone = 453509291;
    public static final int contact_name_common_friend = 453509267;
    public static final int container_content = 453509241;
    public static final int container_empty = 453509240;
    public static final int contentTop = 453509265;
    public static final int content_text = 453509247;
    public static final int delete = 453509203;
    public static final int desc = 453509197;
    public static final int devide1 = 453509145;
    public static final int devide2 = 453509150;
    public static final int edit_label_listview = 453509201;
    public static final int edit_label_title_bar = 453509200;
    public static final int empty_content = 453509244;
    public static final int empty_text = 453509253;
    public static final int empty_tips_button = 453509257;
    public static final int empty_tips_desc = 453509256;
    public static final int empty_tips_layout = 453509254;
    public static final int empty_tips_title = 453509255;
    public static final int empty_view = 453509214;
    public static final int entry_group_mount = 453509159;
    public static final int entry_group_mount_hint = 453509199;
    public static final int entry_group_text_hint = 453509158;
    public static final int errorTips = 453509224;
    public static final int error_page = 453509239;
    public static final int facingCodeArea = 453509219;
    public static final int facingKeyBoard = 453509234;
    public static final int facingMemberArea = 453509227;
    public static final int facingProgressBar = 453509225;
    /**
     * facingRound1 to facingRound4 are adjacent entries 100–103 (453509220 to 453509223). Reaching
     * them as facingRound1 + i works only while the build keeps them adjacent and in this order.
     */
    public static final int facingRound1 = 453509220;
    public static final int facingRound2 = 453509221;
    public static final int facingRound3 = 453509222;
    public static final int facingRound4 = 453509223;
    public static final int flow_layout = 453509280;
    public static final int fragment_container = 453509236;
    public static final int friend_desc_area = 453509195;
    public static final int friend_request_ctu_warning = 453509268;
    public static final int friends_item_header = 453509165;
    public static final int friends_item_header_container = 453509169;
    public static final int friends_item_header_parent = 453509273;
    public static final int ftf_TableView = 453509135;
    public static final int fund_text_hint = 453509171;
    public static final int fund_text_hint_mount = 453509170;
    public static final int fund_yellowTipCloseButton = 453509167;
    public static final int fund_yellowTipLayout = 453509166;
    public static final int fund_yellowTipTextView = 453509168;
    public static final int grid_item_root = 453509202;
    public static final int groupTypeList = 453509217;
    public static final int head = 453509188;
    public static final int headTips = 453509218;
    public static final int head_icon = 453509121;
    public static final int head_img = 453509190;
    public static final int header_container = 453509157;
    public static final int ic_add_friend = 453509192;
    public static final int ic_send_message = 453509194;
    public static final int icon = 453509176;
    public static final int iconLayout = 453509289;
    public static final int icon_hint = 453509177;
    public static final int image = 453509153;
    public static final int image_header = 453509148;
    public static final int image_hint = 453509242;
    public static final int index = 453509184;
    public static final int itemOperate_data = 453509120;
    /**
     * item_0 to item_3 are adjacent entries 85–88 (453509205 to 453509208). Arithmetic from item_0
     * holds only while they stay adjacent; naming each constant does not depend on it.
     */
    public static final int item_0 = 453509205;
    public static final int item_1 = 453509206;
    public static final int item_2 = 453509207;
    public static final int item_3 = 453509208;
    public static final int item_description = 453509187;
    public static final int item_header_text = 453509271;
    public static final int item_image = 453509185;
    public static final int item_show_more_text = 453509269;
    public static final int item_title = 453509186;
    public static final int iv_real_name = 453509196;
    /**
     * kick_out is also a string id (453247089). This view id is unrelated to it, and passing one
     * where the other is expected resolves a different resource or none. label_name (453509215
     * here, 453247094 as a string) works the same way.
     */
    public static final int kick_out = 453509161;
    public static final int label_edit_del_bt = 453509209;
    public static final int label_edit_input = 453509210;
    public static final int label_memo = 453509216;
    public static final int label_name = 453509215;
    public static final int labelname_search = 453509285;
    public static final int leftText = 453509144;
    public static final int line = 453509281;
    public static final int line_top = 453509262;
    public static final int list_item = 453509204;
    public static final int list_item_head_text = 453509245;
    public static final int list_line_tip = 453509140;
    public static final int list_more_loading = 453509235;
    public static final int list_text_tip = 453509139;
    public static final int list_tip = 453509137;
    public static final int list_view = 453509282;
    public static final int load_progress = 453509154;
    public static final int main_titleBar = 453509156;
    public static final int memberGrid = 453509233;
    public static final int mobile_record_letters_list = 453509258;
    public static final int mobile_record_list = 453509252;
    public static final int mobile_record_searchBar = 453509251;
    public static final int mobilecontact_icon = 453509264;
    public static final int name = 453509189;
    public static final int new_item = 453509246;
    public static final int no_data_hint = 453509243;
    public static final int no_result_box = 453509183;
    public static final int option_area = 453509191;
    public static final int pay_item_mount = 453509272;
    public static final int pay_item_text = 453509274;
    public static final int pay_item_text_hint = 453509275;
    public static final int pay_time = 453509149;
    public static final int paypullrefreshview = 453509276;
    public static final int people_list = 453509164;
    public static final int personal_label_title_bar = 453509278;
    public static final int phone_name = 453509198;
    public static final int phonecontact_TableView = 453509133;
    public static final int public_TableView = 453509136;
    public static final int pullrefreshview = 453509181;
    public static final int re_operation = 453509248;
    /**
     * realFacingCode1 to realFacingCode4 are adjacent entries 109–112 (453509229 to 453509232),
     * right after realFacingCodeArea at entry 108.
     */
    public static final int realFacingCode1 = 453509229;
    public static final int realFacingCode2 = 453509230;
    public static final int realFacingCode3 = 453509231;
    public static final int realFacingCode4 = 453509232;
    public static final int realFacingCodeArea = 453509228;
    public static final int recommend_person_table = 453509132;
    public static final int recommendation_list = 453509238;
    public static final int recommendation_searchArea = 453509259;
    public static final int recommendation_searchBar = 453509261;
    public static final int recommendation_title_bar = 453509260;
    public static final int request_send_tips = 453509193;
    public static final int rightContent = 453509266;
    public static final int rightLayout = 453509152;
    public static final int scan_TableView = 453509134;
    public static final int scan_zhi_code = 453509129;
    public static final int scancode = 453509130;
    public static final int scroll = 453509279;
    public static final int search_contacts_list = 453509141;
    public static final int search_failed = 453509142;
    public static final int search_icon_view = 453509143;
    public static final int search_tip_TableView = 453509138;
    public static final int stop_qr_code = 453509162;
    public static final int tabcontent = 453509173;
    public static final int title = 453509237;
    public static final int title_bar = 453509163;
    public static final int title_line = 453509270;
    public static final int title_name = 453509179;
    public static final int tv_first_char = 453509155;
    public static final int user_account = 453509124;
    public static final int user_name = 453509123;
    public static final int userinfo_layout = 453509122;
    public static final int zhicode = 453509131;
}
