package com.alipay.mobile.contactsapp;

public final class R {

    /**
     * Each constant is an Android resource id, not an ARGB colour. In the platform's packing, the high
     * byte is the package (0x1B), the next byte is the resource type (0x07 for every colour here), and
     * the low 16 bits are the entry. For example, 453443584 = 0x1B070000 is entry 0. Resolve the id
     * through the resources to get the colour. These are compile-time constants, so javac copies each
     * value into every class that reads it. Every value must match the resource table packaged with
     * this code, and changing one here does not change callers compiled earlier.
     */
    public static final class color {
        public static final int add_friend_vertical_grey = 453443584;
        public static final int add_main_scan_text_color = 453443585;
        public static final int add_search_edit_tip_color = 453443586;
        public static final int add_search_edit_tip_color_blue = 453443587;
        public static final int all_labels_tv_color = 453443588;
        public static final int backgroudColor = 453443589;
        public static final int backgroud_list_index = 453443590;
        public static final int bg_facing_chat = 453443591;
        public static final int button_back_blue = 453443592;
        public static final int button_back_blue_pressed = 453443593;
        public static final int button_back_gray = 453443594;
        public static final int button_back_gray_pressed = 453443595;
        public static final int button_back_green = 453443596;
        public static final int button_back_white = 453443597;
        public static final int button_line_blue = 453443598;
        public static final int button_line_gray = 453443599;
        public static final int button_line_green = 453443600;
        public static final int button_lucency = 453443601;
        public static final int button_text_Color = 453443602;
        public static final int button_text_Color_balck = 453443603;
        public static final int button_text_black = 453443604;
        public static final int button_text_blue = 453443605;
        public static final int button_text_gray = 453443606;
        public static final int button_text_white = 453443607;
        public static final int colorBlack = 453443608;
        public static final int colorEnableFalse = 453443609;
        public static final int colorGray = 453443610;
        public static final int colorLightGray = 453443611;
        public static final int colorWhite = 453443612;
        public static final int color_divider = 453443613;
        public static final int create_new_label_textcolor = 453443614;
        public static final int ctuwarning_color = 453443615;
        public static final int custom_chatBg_leftLine = 453443616;
        public static final int custom_chatBg_title = 453443617;
        public static final int delete_labels_bt_color = 453443618;
        public static final int devider_color = 453443619;
        public static final int edit_labels_bg_color = 453443620;
        public static final int facing_divider = 453443621;
        public static final int garyColor = 453443622;
        public static final int gray_888 = 453443623;
        public static final int item_back_green = 453443624;
        public static final int item_click_color = 453443625;
        public static final int item_default = 453443626;
        public static final int item_selected = 453443627;
        public static final int label_input_color = 453443628;
        public static final int label_input_line_color = 453443629;
        public static final int label_memo_color = 453443630;
        public static final int list_divider = 453443631;
        public static final int list_line_color = 453443632;
        public static final int loading_bg_color = 453443633;
        public static final int no_label_tips = 453443634;
        public static final int recommend_friend_item_click = 453443635;
        public static final int recommend_friend_item_default = 453443636;
        public static final int recommend_friend_item_new = 453443637;
        public static final int special_date_color = 453443638;
        public static final int special_device_ling = 453443639;
        public static final int special_fund_text_color_transparent = 453443640;
        public static final int special_fund_top_bg = 453443641;
        public static final int special_group_default_click_color = 453443642;
        public static final int special_group_default_item_color = 453443643;
        public static final int special_group_fund_amount_color = 453443644;
        public static final int special_group_text_light_black = 453443645;
        public static final int table_keyboard_key = 453443646;
        public static final int text_color_chatroom_type_des = 453443647;
        public static final int text_color_chatroom_type_title = 453443648;
        public static final int text_color_facing_chat_dark = 453443649;
        public static final int text_color_facing_chat_light_dark = 453443650;
        /**
         * This is entry 0x4D (77), the highest colour id, just after white_alpha_60 at 0x4C. By name
         * it sits between text_color_facing_chat_light_dark (0x42) and text_item_tip (0x43).
         * Declaration order tells nothing about id order, so no code should step from one colour id to
         * the next by arithmetic.
         */
        public static final int text_color_with_state = 453443661;
        public static final int text_item_tip = 453443651;
        public static final int text_light_black = 453443652;
        public static final int text_light_black_tip = 453443653;
        public static final int text_list_index = 453443654;
        public static final int tf_default_click_color = 453443655;
        public static final int tf_default_item_color = 453443656;
        public static final int tf_new_item_color = 453443657;
        public static final int trans_parent = 453443658;
        public static final int white_alpha_00 = 453443659;
        public static final int white_alpha_60 = 453443660;
    }

    /**
     * These are dimension ids of type 0x05: group_master_img_height is 453312512 = 0x1B050000, entry
     * 0. A constant holds the id, not the size. dimen_100px_xxhdpi is 453312523 (0x1B05000B), not 100.
     * The pixel size exists only after resolving the id for the running device's density. As
     * compile-time constants, they are copied into every class that reads them.
     */
    public static final class dimen {
        public static final int all_label_text_size = 453312522;
        public static final int dimen_100px_xxhdpi = 453312523;
        public static final int dimen_108px_xxhdpi = 453312524;
        public static final int dimen_120px_xxhdpi = 453312525;
        public static final int dimen_124px_xxhdpi = 453312526;
        public static final int dimen_12px_xxhdpi = 453312527;
        public static final int dimen_135px_xxhdpi = 453312528;
        public static final int dimen_144px_xxhdpi = 453312529;
        public static final int dimen_146px_xxhdpi = 453312530;
        public static final int dimen_150px_xxhdpi = 453312531;
        public static final int dimen_15px_xxhdpi = 453312532;
        public static final int dimen_186px_xxhdpi = 453312533;
        public static final int dimen_192px_xxhdpi = 453312534;
        public static final int dimen_202px_xxhdpi = 453312535;
        public static final int dimen_20px_xxhdpi = 453312536;
        public static final int dimen_24px_xxhdpi = 453312537;
        public static final int dimen_30px_xxhdpi = 453312538;
        public static final int dimen_33px_xxhdpi = 453312539;
        public static final int dimen_34px_xxhdpi = 453312540;
        public static final int dimen_36px_xxhdpi = 453312541;
        public static final int dimen_36sp_xxhdpi = 453312542;
        public static final int dimen_38px_xxhdpi = 453312543;
        public static final int dimen_40px_xxhdpi = 453312544;
        public static final int dimen_40sp_xxhdpi = 453312545;
        public static final int dimen_42px_xxhdpi = 453312546;
        public static final int dimen_43px_xxhdpi = 453312547;
        public static final int dimen_450px_xxhdpi = 453312548;
        public static final int dimen_45px_xxhdpi = 453312549;
        public static final int dimen_45sp_xxhdpi = 453312550;
        public static final int dimen_48px_xxhdpi = 453312551;
        public static final int dimen_48sp_xxhdpi = 453312552;
        public static final int dimen_54sp_xxhdpi = 453312553;
        public static final int dimen_60px_xxhdpi = 453312554;
        public static final int dimen_66px_xxhdpi = 453312555;
        public static final int dimen_6px_xxhdpi = 453312556;
        public static final int dimen_72px_xxhdpi = 453312557;
        public static final int dimen_80px_xxhdpi = 453312558;
        public static final int dimen_90px_xxhdpi = 453312559;
        /**
         * The entries 0–9 run from group_master_img_height through text_size_default_16, and are not
         * in name order against the rest. The dimen_*, label_* and text_*px names fill 0x0A
         * (all_label_text_size) to 0x36 (text_72px_xxhdpi, 453312566).
         */
        public static final int group_master_img_height = 453312512;
        public static final int group_master_img_height_back = 453312513;
        public static final int label_text_min_hei = 453312560;
        public static final int label_text_size = 453312561;
        public static final int margin_10 = 453312514;
        public static final int margin_16 = 453312515;
        public static final int margin_20 = 453312516;
        public static final int mine_height = 453312517;
        public static final int progressbar_height = 453312518;
        public static final int switch_tab_height = 453312519;
        public static final int text_36px_xxhdpi = 453312562;
        public static final int text_40px_xxhdpi = 453312563;
        public static final int text_46px_xxhdpi = 453312564;
        public static final int text_48px_xxhdpi = 453312565;
        public static final int text_72px_xxhdpi = 453312566;
        public static final int text_size_default_14 = 453312520;
        public static final int text_size_default_16 = 453312521;
    }

    /**
     * These are drawable ids of type 0x02, from active_icon at 453115904 = 0x1B020000 to zhi_code_icon
     * at 453115977 = 0x1B020049, 74 entries in name order. The name delete also exists in R$id with
     * another value (453509203). The same name under different types is a different resource, so the
     * class the constant comes from decides what it refers to. As compile-time constants, the values
     * are copied into every class that reads them.
     */
    public static final class drawable {
        public static final int active_icon = 453115904;
        public static final int add_family = 453115905;
        public static final int add_ftf = 453115906;
        public static final int add_life_icon = 453115907;
        public static final int add_phonecontact = 453115908;
        public static final int add_scan_code = 453115909;
        public static final int arrow_right = 453115910;
        public static final int bg_recommend_request_fail = 453115911;
        public static final int bg_recommend_request_send = 453115912;
        public static final int bill_for_pay_null_hint = 453115913;
        public static final int blue_button_selector = 453115914;
        public static final int btn_bg_disable = 453115915;
        public static final int btn_main_bg = 453115916;
        public static final int btn_main_bg_press = 453115917;
        public static final int contact_account_icon = 453115918;
        public static final int del_label_bt_bg = 453115919;
        public static final int delete = 453115920;
        public static final int edit_entry_group_req = 453115921;
        /**
         * face_code_0 to face_code_9 take ten adjacent ids, 453115922 (entry 0x12) to 453115931 (entry
         * 0x1B). Computing face_code_0 + n for digit n gives the right drawable only while the build
         * keeps them adjacent and in this order. Naming each constant directly does not depend on
         * that.
         */
        public static final int face_code_0 = 453115922;
        public static final int face_code_1 = 453115923;
        public static final int face_code_2 = 453115924;
        public static final int face_code_3 = 453115925;
        public static final int face_code_4 = 453115926;
        public static final int face_code_5 = 453115927;
        public static final int face_code_6 = 453115928;
        public static final int face_code_7 = 453115929;
        public static final int face_code_8 = 453115930;
        public static final int face_code_9 = 453115931;
        public static final int facing_empty_item = 453115932;
        public static final int facing_round = 453115933;
        public static final int fund_checkbox_selector = 453115934;
        public static final int fund_contact_account_icon = 453115935;
        public static final int fund_group_collapse = 453115936;
        public static final int fund_group_expanded = 453115937;
        public static final int fund_master_identify = 453115938;
        public static final int fund_mul_checkbox_selected = 453115939;
        public static final int fund_mul_checkbox_unselected = 453115940;
        public static final int home_line1 = 453115941;
        public static final int ic_real_name_female = 453115942;
        public static final int ic_real_name_male = 453115943;
        public static final int ic_real_name_unkown = 453115944;
        public static final int ic_unreal_name = 453115945;
        public static final int key_pressed = 453115946;
        public static final int key_selector = 453115947;
        public static final int label_del_flag = 453115948;
        public static final int label_et_bg = 453115949;
        public static final int label_list_new = 453115950;
        public static final int label_tv_all_bg = 453115951;
        public static final int label_tv_click_bg = 453115952;
        public static final int label_tv_unclick_bg = 453115953;
        public static final int list_item_selector = 453115954;
        public static final int main_button = 453115955;
        public static final int main_button_color = 453115956;
        public static final int mobile_record_empty_icon = 453115957;
        public static final int new_friend_op_has_add_bg = 453115958;
        public static final int new_friend_recommend_add_button = 453115959;
        public static final int op_back_accept_button = 453115960;
        public static final int op_back_add_button = 453115961;
        public static final int phonecontact_recomment = 453115962;
        public static final int recommend_friend_item_selector = 453115963;
        public static final int recommend_friend_new_item_selector = 453115964;
        public static final int recommend_person = 453115965;
        public static final int round_corner_bg = 453115966;
        public static final int search_tip_icon = 453115967;
        public static final int selector_gray_button = 453115968;
        public static final int selector_group = 453115969;
        public static final int selector_item = 453115970;
        public static final int special_group_default_item_selector = 453115971;
        public static final int table_deleted_key_selector = 453115972;
        public static final int table_keyboard_normal = 453115973;
        public static final int table_keyboard_press = 453115974;
        public static final int tf_default_item_selector = 453115975;
        public static final int tf_default_new_item_selector = 453115976;
        public static final int zhi_code_icon = 453115977;
    }

    /**
     * These are view ids of type 0x08: itemOperate_data is 453509120 = 0x1B080000, entry 0, and
     * contact_item_phone is 453509291 = 0x1B0800AB, entry 171, for 172 ids in all. The names are in
     * alphabetical order but the values are not. account_contacts_list is entry 60 while active_flag,
     * right after it, is entry 5. contact_item_name is entry 58, far from the other contact_item_* ids
     * at 166–171. A view id finds a view only inside a hierarchy that declares it; findViewById
     * returns null otherwise. As compile-time constants, these are copied into callers, and any switch
     * or map keyed on them must use the constants, never the literal numbers.
     */
    public static final class id {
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

    /**
     * These are layout ids of type 0x03: active_binding_account_dialog is 453181440 = 0x1B030000, and
     * search_friend_list_item is 453181487 = 0x1B03002F, for 48 layouts. Here the entries follow name
     * order, one step each. The views an inflated layout holds are only the R$id values declared in
     * that layout file. As compile-time constants, the values are copied into every class that reads
     * them.
     */
    public static final class layout {
        public static final int active_binding_account_dialog = 453181440;
        public static final int add_friend_activity = 453181441;
        public static final int add_friend_main_page = 453181442;
        public static final int add_friend_search_page = 453181443;
        public static final int bill_for_income_child_item = 453181444;
        public static final int bill_for_income_group_item = 453181445;
        public static final int blade_char_layout = 453181446;
        public static final int create_group_layout = 453181447;
        public static final int dialog_stop_qr_code = 453181448;
        public static final int fragment_kick_multi_people = 453181449;
        public static final int fund_group_recharge_layout = 453181450;
        public static final int funds_manager_layout = 453181451;
        public static final int goup_member_list_item = 453181452;
        public static final int group_master_select_layout = 453181453;
        public static final int income_mananer_layout = 453181454;
        public static final int item_chatroom_type = 453181455;
        public static final int item_facing_chat_head = 453181456;
        public static final int item_kick_people = 453181457;
        public static final int item_recommend_person = 453181458;
        public static final int keep_accounts_layout = 453181459;
        public static final int label_edit_activity = 453181460;
        public static final int label_edit_grid_item = 453181461;
        public static final int label_edit_list_item = 453181462;
        public static final int label_edit_listview_footview = 453181463;
        public static final int label_edit_listview_headview = 453181464;
        public static final int label_list_activity = 453181465;
        public static final int label_list_item = 453181466;
        public static final int label_list_listview_headview = 453181467;
        public static final int layout_chatroom_type = 453181468;
        public static final int layout_face_to_face_chatroom = 453181469;
        public static final int layout_footer = 453181470;
        public static final int layout_kick_people_out = 453181471;
        public static final int layout_recommend_person_list = 453181472;
        public static final int list_null_layout = 453181473;
        public static final int loading_more_layout = 453181474;
        public static final int mobile_contact_item = 453181475;
        public static final int mobile_record_layout = 453181476;
        public static final int new_friend_list_header = 453181477;
        public static final int new_friend_list_item_recommend = 453181478;
        public static final int new_friend_list_item_request = 453181479;
        public static final int new_friends_list_item_show_more = 453181480;
        public static final int new_friends_list_item_title = 453181481;
        public static final int pay_list_item = 453181482;
        public static final int paylist_fragment = 453181483;
        public static final int personal_labedit_activity = 453181484;
        public static final int personal_labedit_list_item = 453181485;
        public static final int recommendation_list_page = 453181486;
        public static final int search_friend_list_item = 453181487;
    }

    /**
     * These are string ids of type 0x04: accept_reminders is 453246976 = 0x1B040000, entry 0. A
     * constant is an id, not text. The text comes from resolving the id for the device's current
     * configuration, so one id can give different text per locale. Every value is at least 0x1B000000,
     * so none equals 0, which the platform treats as no resource. As compile-time constants, the
     * values are copied into every class that reads them, and must match the resource table packaged
     * with this code.
     */
    public static final class string {
        public static final int accept_reminders = 453246976;
        public static final int add = 453246977;
        public static final int addFromContacts = 453246978;
        public static final int add_friend = 453246979;
        public static final int add_friend_from_contact = 453246980;
        public static final int add_friend_main_my_scan_code = 453246981;
        public static final int add_friend_main_my_zhi_code = 453246982;
        public static final int add_friend_main_scan_add_friend = 453246983;
        public static final int add_friend_main_searchbar_hint_1 = 453246984;
        public static final int add_friend_main_send_add_friend = 453246985;
        public static final int add_friend_main_tab_family = 453246986;
        public static final int add_friend_main_tab_family_tip = 453246987;
        public static final int add_friend_main_tab_ftf = 453246988;
        public static final int add_friend_main_tab_ftf_tip = 453246989;
        public static final int add_friend_main_tab_pc = 453246990;
        public static final int add_friend_main_tab_pc_tip = 453246991;
        public static final int add_friend_main_tab_public = 453246992;
        public static final int add_friend_main_tab_public_tip = 453246993;
        public static final int add_friend_main_tab_scan = 453246994;
        public static final int add_friend_main_tab_scan_tip = 453246995;
        public static final int add_friend_main_title = 453246996;
        public static final int add_friend_search_failed = 453246997;
        public static final int add_friend_search_tip = 453246998;
        public static final int alipay_prefix = 453246999;
        public static final int all_contact = 453247000;
        public static final int all_label = 453247001;
        public static final int are_you_sure_save_label = 453247002;
        public static final int back_title = 453247003;
        public static final int btn_kickout = 453247004;
        public static final int cancel = 453247005;
        public static final int cancel_fail = 453247006;
        public static final int cancel_success = 453247007;
        public static final int cannot_be_zero = 453247008;
        public static final int change_name = 453247009;
        public static final int charge_fail = 453247010;
        public static final int charge_fund = 453247011;
        public static final int choose_kickout_title = 453247012;
        public static final int close_session = 453247013;
        public static final int confirm = 453247014;
        public static final int confirmEnterFacingChat = 453247015;
        public static final int create_group_unrealname = 453247016;
        public static final int create_new_label = 453247017;
        public static final int delete_contact = 453247018;
        public static final int delete_contact_alert = 453247019;
        public static final int delete_fund_fail = 453247020;
        public static final int delete_labels = 453247021;
        public static final int desc_delete = 453247022;
        public static final int desc_delete_all = 453247023;
        public static final int description_more = 453247024;
        public static final int do_you_del_labels = 453247025;
        public static final int done = 453247026;
        public static final int donot_save = 453247027;
        public static final int edit_label = 453247028;
        public static final int empty_contact = 453247029;
        public static final int empty_phone_forbid_content = 453247030;
        public static final int empty_phone_forbid_title = 453247031;
        public static final int empty_recent = 453247032;
        public static final int empty_search_results = 453247033;
        public static final int facing_chat_enter_tips = 453247034;
        public static final int facing_create_chat_room = 453247035;
        public static final int facing_head_tips = 453247036;
        public static final int format_kick_person = 453247037;
        public static final int format_mutual_friend = 453247038;
        public static final int format_phone_name = 453247039;
        public static final int found_group_chat_fail = 453247040;
        public static final int found_group_chat_success = 453247041;
        public static final int found_group_now = 453247042;
        public static final int founder_transfer_fail = 453247043;
        public static final int friend = 453247044;
        public static final int from_source = 453247045;
        public static final int fund_change_entry_group = 453247046;
        public static final int fund_group_aleady_pay = 453247047;
        public static final int fund_group_entry_hint = 453247048;
        public static final int fund_group_entry_jump = 453247049;
        public static final int fund_group_entry_mount = 453247050;
        public static final int fund_group_income = 453247051;
        public static final int fund_group_income_list_null_hint = 453247052;
        public static final int fund_group_income_list_null_m_hint = 453247053;
        public static final int fund_group_input_hint = 453247054;
        public static final int fund_group_keep_pay = 453247055;
        public static final int fund_group_no_need_to_pay = 453247056;
        public static final int fund_group_pay = 453247057;
        public static final int fund_group_pay_hint = 453247058;
        public static final int fund_group_pay_list_null_hint = 453247059;
        public static final int fund_group_pay_list_null_m_hint = 453247060;
        public static final int fund_group_pay_reason = 453247061;
        public static final int fund_group_recharge_button_hint = 453247062;
        public static final int fund_group_recharge_hint = 453247063;
        public static final int fund_group_recharge_title = 453247064;
        public static final int fund_group_select_pay_status = 453247065;
        public static final int fund_group_wait_to_pay = 453247066;
        public static final int fund_manager_title = 453247067;
        public static final int fund_pay_reason = 453247068;
        public static final int fund_transfer_group_master = 453247069;
        public static final int fund_transfer_master_hint = 453247070;
        public static final int fund_transfer_next_step = 453247071;
        public static final int go_completing = 453247072;
        public static final int go_to_open = 453247073;
        public static final int go_to_set = 453247074;
        public static final int go_to_verify = 453247075;
        public static final int group_fund_mount = 453247076;
        public static final int group_income_query_fail = 453247077;
        public static final int group_output_query_fail = 453247078;
        public static final int has_hide = 453247079;
        public static final int hint = 453247080;
        public static final int i_know = 453247081;
        public static final int ignore = 453247082;
        public static final int input_amount = 453247083;
        public static final int input_label = 453247084;
        public static final int invalidate_qrcode = 453247085;
        public static final int invalidate_zhicode = 453247086;
        public static final int invite = 453247087;
        public static final int kick_fail = 453247088;
        public static final int kick_out = 453247089;
        public static final int kicking_out = 453247090;
        public static final int label_delete_record = 453247091;
        public static final int label_input_hint = 453247092;
        public static final int label_members = 453247093;
        public static final int label_name = 453247094;
        public static final int loading_more = 453247095;
        public static final int make_up_realname = 453247096;
        public static final int maybe_know = 453247097;
        public static final int me = 453247098;
        public static final int mobile_binding_2 = 453247099;
        public static final int mobile_empty_tips_title = 453247100;
        public static final int mobile_record_contact_empty = 453247101;
        public static final int mobile_record_contact_emptytimeout = 453247102;
        public static final int mobile_record_title = 453247103;
        public static final int modify = 453247104;
        public static final int modify_fail = 453247105;
        public static final int modify_pay_status_fail = 453247106;
        public static final int modify_success = 453247107;
        public static final int my_friend_title = 453247108;
        public static final int net_error_try_later = 453247109;
        public static final int new_friend_item_show_more = 453247110;
        public static final int new_friend_title_friend_request = 453247111;
        public static final int new_friend_title_recommend = 453247112;
        public static final int no_label_tips1 = 453247113;
        public static final int no_label_tips2 = 453247114;
        public static final int no_longer_reminders = 453247115;
        public static final int no_recommendmecontact_tip = 453247116;
        public static final int normal_group = 453247117;
        public static final int not_now = 453247118;
        public static final int one_charge_success = 453247119;
        public static final int one_phone_multi_alipay = 453247120;
        public static final int operator_fail = 453247121;
        public static final int pay = 453247122;
        public static final int pay_group_fund_fail = 453247123;
        public static final int permission_tip = 453247124;
        public static final int personal_label_title = 453247125;
        public static final int phone_contacts = 453247126;
        public static final int phone_prefix = 453247127;
        public static final int qrcode_stopped = 453247128;
        public static final int realname_prefix = 453247129;
        public static final int recent_contact = 453247130;
        public static final int recent_friend_title = 453247131;
        public static final int recommend_msg_box_bizMemo_after_read = 453247132;
        public static final int recommend_no_data = 453247133;
        /**
         * recommend_person is also a drawable id (453115965). That id and this string id name two
         * separate resources, and only this one resolves to text.
         */
        public static final int recommend_person = 453247134;
        public static final int recommend_person_sub_title = 453247135;
        public static final int recommend_request_fail = 453247136;
        public static final int recommend_request_send = 453247137;
        public static final int recommendation_add_final = 453247138;
        public static final int recommendation_add_pc = 453247139;
        public static final int recommendation_button_accept = 453247140;
        public static final int recommendation_button_add = 453247141;
        public static final int recommendation_button_success = 453247142;
        public static final int recommendation_button_wv = 453247143;
        public static final int recommendation_title = 453247144;
        public static final int recommendation_title_back = 453247145;
        public static final int record_success = 453247146;
        public static final int remove_from_list = 453247147;
        public static final int remove_this_member = 453247148;
        public static final int save = 453247149;
        public static final int save_to_new_label = 453247150;
        public static final int search_cancel = 453247151;
        public static final int send_fail = 453247152;
        public static final int set_fund_group_entry_requirement = 453247153;
        public static final int special_group = 453247154;
        public static final int start_entry_fund_group = 453247155;
        public static final int stop_fail = 453247156;
        public static final int stopping = 453247157;
        public static final int the_member_has_left = 453247158;
        public static final int the_user_has_quit = 453247159;
        public static final int they_have_left = 453247160;
        public static final int this_batch_income_fail = 453247161;
        public static final int title_choose_group_type = 453247162;
        public static final int title_maybe_friend = 453247163;
        public static final int try_later = 453247164;
        public static final int xiu_yi_xiu_main_tab_scan = 453247165;
        public static final int xiu_yi_xiu_main_tab_scan_tip = 453247166;
        public static final int yuan = 453247167;
        public static final int zhicode_has_gen = 453247168;
        public static final int zhicode_stopped = 453247169;
        /**
         * app_name is entry 0xC2 (194), right after zhicode_stopped at 0xC1 (193). Every other string
         * here follows name order from entry 0, so a string's place in this list is no guide to its
         * value.
         */
        public static final int app_name = 453247170;
    }
}
