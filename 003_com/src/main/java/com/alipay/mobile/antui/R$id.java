package com.alipay.mobile.antui;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * View ids share the prefix 0x2F0A and run from 789184512 (0x000, normal) to 789184805 (0x125,
 * rectangle), so the low bits need more than one byte. These are static final int literals, so
 * their values are copied into the code that reads them, and a renumbered id only reaches code
 * that is compiled again. Field order here does not matter to Java and is not fully alphabetical.
 */
public final class R$id {
    public static final int action = 789184710;
    public static final int action_container = 789184613;
    public static final int amount_clear_icon = 789184572;
    public static final int amount_edit = 789184571;
    public static final int amount_error = 789184574;
    public static final int amount_foot = 789184575;
    public static final int amount_head = 789184564;
    public static final int amount_input_main_view = 789184565;
    public static final int amount_link_btn = 789184573;
    public static final int amount_title = 789184566;
    public static final int amount_title_ass = 789184567;
    public static final int amount_title_link = 789184568;
    public static final int amount_unit_icon = 789184570;
    public static final int arrow_down = 789184541;
    public static final int arrow_right = 789184540;
    public static final int back_button = 789184755;
    public static final int back_line = 789184756;
    public static final int bank_circle_image = 789184576;
    public static final int bank_name = 789184577;
    public static final int bank_number = 789184578;
    public static final int bankcardStyle = 789184528;
    public static final int bankcard_mark = 789184562;
    public static final int blue = 789184526;
    public static final int body = 789184722;
    public static final int bottom = 789184523;
    /**
     * bottomLine (0x22) and bottom_line (0x55) are different ids, and the spelling picks the view.
     * top, center and bottom are 0x09–0x0B, and top_line is 0x53.
     */
    public static final int bottomLine = 789184546;
    public static final int bottom_buttons_divider = 789184701;
    public static final int bottom_line = 789184597;
    public static final int bottom_ll = 789184625;
    public static final int break_left_text = 789184696;
    public static final int break_right_text = 789184697;
    public static final int btnContainer = 789184631;
    public static final int btn_close = 789184614;
    public static final int btn_confirm = 789184619;
    public static final int btn_container = 789184800;
    public static final int button = 789184703;
    public static final int button_ll_horizontal = 789184711;
    public static final int buttons_container = 789184702;
    /**
     * R$string.cancel (788987904) has the same name. Both are plain int, so the compiler cannot
     * tell a view id from a string id.
     */
    public static final int cancel = 789184626;
    public static final int card_option_divider_line = 789184793;
    public static final int card_option_item_icon = 789184794;
    public static final int card_option_item_title = 789184795;
    public static final int center = 789184522;
    public static final int checkCodeLine = 789184754;
    public static final int checkCodeSendButton = 789184752;
    public static final int checkCodeSendInputBox = 789184753;
    public static final int checked = 789184514;
    public static final int clearButton = 789184632;
    public static final int container_left_icon = 789184801;
    public static final int container_right_icon = 789184802;
    /**
     * R$attr.content (788594742) shares this name but not the value. The same holds for icon and
     * leftIcon, so only the class tells which id is meant.
     */
    public static final int content = 789184635;
    public static final int contentLayout = 789184798;
    public static final int contentName = 789184630;
    public static final int contentNameContainer = 789184628;
    public static final int content_view = 789184780;
    public static final int coupons_assist_description = 789184587;
    public static final int coupons_assist_title = 789184589;
    public static final int coupons_card_container = 789184585;
    public static final int coupons_circle_image = 789184588;
    public static final int coupons_main_title = 789184590;
    public static final int coupons_sub_title = 789184591;
    public static final int dark = 789184513;
    /**
     * The date picker ids run date_dialog_cancle (0xFD), date_dialog_confirm, years, month and
     * then days (0x101). Years, month and days are consecutive in that order.
     */
    public static final int date_dialog_cancle = 789184765;
    public static final int date_dialog_confirm = 789184766;
    public static final int days = 789184769;
    public static final int dialog_bg = 789184620;
    public static final int dialog_listView = 789184700;
    public static final int disabled = 789184516;
    public static final int divider = 789184797;
    public static final int dotted_line = 789184586;
    public static final int drop_down_icon = 789184781;
    public static final int drop_up_icon = 789184783;
    public static final int editStyle = 789184530;
    public static final int edit_line = 789184624;
    public static final int empty = 789184532;
    public static final int ensure = 789184627;
    public static final int flow_forth_info = 789184601;
    public static final int flow_indicator = 789184596;
    public static final int flow_secondary_info = 789184599;
    public static final int flow_third_info = 789184600;
    public static final int foot_clear_btn = 789184553;
    public static final int foot_content = 789184555;
    public static final int foot_edit = 789184554;
    /**
     * The pull-refresh ids form one run from refresh_overView (0x5A) to pullrefresh_indicator_text
     * (0x64). The loading group takes 0x5B–0x5F and the normal group 0x60–0x64.
     */
    public static final int framework_pullrefresh_indicator = 789184610;
    public static final int framework_pullrefresh_loading = 789184603;
    public static final int framework_pullrefresh_normal = 789184608;
    public static final int framework_pullrefresh_progress = 789184605;
    public static final int framework_pullrefresh_shadow_loading = 789184606;
    public static final int framework_pullrefresh_shadow_normal = 789184611;
    public static final int green = 789184527;
    public static final int head_arrow = 789184559;
    public static final int head_divider = 789184563;
    public static final int head_mainInfo = 789184560;
    public static final int head_subInfo = 789184561;
    public static final int head_title_container = 789184556;
    /**
     * title_text and title_logo take 0x2D and 0x2E, inside the head_ run from head_title_container
     * (0x2C) to head_divider (0x33).
     */
    public static final int title_text = 789184557;
    public static final int title_logo = 789184558;
    public static final int icon = 789184707;
    public static final int icon_view = 789184779;
    public static final int index_drawable = 789184764;
    public static final int info_logo_bg = 789184615;
    public static final int inputContent = 789184623;
    /**
     * The amount_ ids run from 0x34 (amount_head) to 0x3F (amount_foot). input_container (0x39)
     * sits inside that run, between amount_title_link and amount_unit_icon.
     */
    public static final int input_container = 789184569;
    public static final int interact_icon = 789184583;
    public static final int interact_text = 789184584;
    public static final int item_bg = 789184770;
    public static final int item_icon = 789184772;
    public static final int item_left_sub_text = 789184552;
    public static final int item_left_text = 789184551;
    public static final int item_name = 789184773;
    public static final int item_state = 789184784;
    public static final int key_123 = 789184672;
    /**
     * The 4 key is named key_4, not key_num_4. Its id 0xAD sits between row2_frame_num (0xAC) and
     * key_num_5 (0xAE).
     */
    public static final int key_4 = 789184685;
    public static final int key_ABC = 789184662;
    public static final int key_a = 789184652;
    public static final int key_b = 789184667;
    public static final int key_bottom = 789184671;
    public static final int key_c = 789184665;
    public static final int key_d = 789184654;
    public static final int key_del1 = 789184670;
    public static final int key_dot = 789184675;
    public static final int key_dou = 789184673;
    public static final int key_e = 789184643;
    public static final int key_enter = 789184676;
    public static final int key_f = 789184655;
    public static final int key_g = 789184656;
    public static final int key_h = 789184657;
    public static final int key_i = 789184648;
    public static final int key_j = 789184658;
    public static final int key_k = 789184659;
    public static final int key_l = 789184660;
    public static final int key_m = 789184669;
    public static final int key_n = 789184668;
    /**
     * key_num_0 is 0xB6, after key_num_del1 (0xB5) in row 4, so digit ids are not ordered by digit
     * value.
     */
    public static final int key_num_0 = 789184694;
    public static final int key_num_1 = 789184681;
    public static final int key_num_2 = 789184682;
    public static final int key_num_3 = 789184683;
    public static final int key_num_5 = 789184686;
    public static final int key_num_6 = 789184687;
    public static final int key_num_7 = 789184689;
    public static final int key_num_8 = 789184690;
    public static final int key_num_9 = 789184691;
    public static final int key_num_del1 = 789184693;
    public static final int key_num_enter = 789184695;
    public static final int key_o = 789184649;
    public static final int key_p = 789184650;
    /**
     * Letter key ids follow the keyboard layout, not the alphabet. row1_frame (0x80) is followed
     * by q w e r t y u i o p (0x81–0x8A). row2_frame (0x8B) is followed by a to l, and row3_frame
     * (0x95) by key_ABC, z to m and key_del1 (0x9E). Adding one to key_q gives key_w.
     */
    public static final int key_q = 789184641;
    public static final int key_r = 789184644;
    public static final int key_s = 789184653;
    public static final int key_space = 789184674;
    public static final int key_switch1 = 789184639;
    public static final int key_switch2 = 789184679;
    public static final int key_t = 789184645;
    public static final int key_u = 789184647;
    public static final int key_v = 789184666;
    public static final int key_w = 789184642;
    public static final int key_x = 789184664;
    public static final int key_y = 789184646;
    public static final int key_z = 789184663;
    public static final int keyboard = 789184636;
    public static final int lastImgBtn = 789184633;
    public static final int lastTextView = 789184634;
    public static final int layout_bg = 789184721;
    public static final int leftIcon = 789184629;
    public static final int left_btn = 789184791;
    public static final int left_text = 789184760;
    public static final int line = 789184524;
    public static final int listContainer = 789184579;
    public static final int listItem_switch = 789184751;
    public static final int list_arrow = 789184581;
    public static final int list_button_text = 789184796;
    public static final int list_item = 789184537;
    public static final int list_item_check = 789184549;
    public static final int list_item_icon = 789184548;
    public static final int list_layout = 789184580;
    public static final int list_left_stub = 789184550;
    public static final int list_right_image = 789184736;
    public static final int list_right_text = 789184592;
    public static final int list_title = 789184698;
    public static final int list_title_divider = 789184699;
    public static final int ll_key_area = 789184637;
    public static final int ll_key_area_num = 789184677;
    public static final int main_info_text = 789184598;
    public static final int main_title_text = 789184724;
    public static final int marginLeftView = 789184771;
    public static final int marginRightView = 789184777;
    public static final int message = 789184622;
    public static final int mini_linSimplePwdComponent = 789184738;
    public static final int mini_spwd_input = 789184737;
    /**
     * The six rl and iv ids interleave. mini_spwd_rl_n is mini_spwd_input + 2n, and mini_spwd_iv_n
     * is mini_linSimplePwdComponent + 2n. For example, rl_1 = 789184737 + 2 = 789184739 and iv_1 =
     * 789184738 + 2 = 789184740.
     */
    public static final int mini_spwd_iv_1 = 789184740;
    public static final int mini_spwd_iv_2 = 789184742;
    public static final int mini_spwd_iv_3 = 789184744;
    public static final int mini_spwd_iv_4 = 789184746;
    public static final int mini_spwd_iv_5 = 789184748;
    public static final int mini_spwd_iv_6 = 789184750;
    public static final int mini_spwd_rl_1 = 789184739;
    public static final int mini_spwd_rl_2 = 789184741;
    public static final int mini_spwd_rl_3 = 789184743;
    public static final int mini_spwd_rl_4 = 789184745;
    public static final int mini_spwd_rl_5 = 789184747;
    public static final int mini_spwd_rl_6 = 789184749;
    public static final int month = 789184768;
    public static final int none = 789184525;
    public static final int normal = 789184512;
    public static final int operation_icon = 789184712;
    public static final int operation_listView = 789184715;
    public static final int operation_title = 789184713;
    public static final int operation_title_divider = 789184714;
    public static final int overflow = 789184534;
    public static final int parallel_left_container = 789184716;
    public static final int parallel_left_sub_text = 789184718;
    public static final int parallel_left_text = 789184717;
    public static final int parallel_right_sub_text = 789184720;
    public static final int parallel_right_text = 789184719;
    public static final int pop_list = 789184782;
    public static final int progress = 789184723;
    public static final int progressBar = 789184593;
    public static final int progress_current_text = 789184705;
    public static final int progress_layout = 789184704;
    public static final int progress_loading_text = 789184706;
    public static final int progress_right_text = 789184594;
    public static final int pull_refresh_logo_loading = 789184604;
    public static final int pull_refresh_logo_normal = 789184609;
    public static final int pullrefresh_indicator_text = 789184612;
    public static final int pullrefresh_loading_text = 789184607;
    public static final int rectangle = 789184805;
    public static final int red_point = 789184775;
    public static final int red_point_layout = 789184774;
    public static final int red_point_text = 789184776;
    public static final int refresh_overView = 789184602;
    public static final int right_btn = 789184792;
    public static final int right_container = 789184799;
    public static final int right_container_1 = 789184759;
    public static final int right_container_2 = 789184761;
    public static final int right_text = 789184762;
    public static final int round_corner = 789184535;
    /**
     * title_bar_kernel is 0x18, directly after round_corner (0x17). It is far from
     * title_bar_status_bar (0xD7) and title_bar_progress (0xF6).
     */
    public static final int title_bar_kernel = 789184536;
    public static final int row1_frame = 789184640;
    public static final int row1_frame_num = 789184680;
    public static final int row2_frame = 789184651;
    public static final int row2_frame_num = 789184684;
    public static final int row3_frame = 789184661;
    public static final int row3_frame_num = 789184688;
    public static final int row4_frame_num = 789184692;
    public static final int safeNote1 = 789184638;
    public static final int safeNote2 = 789184678;
    public static final int search_back_button = 789184728;
    public static final int search_bg = 789184731;
    public static final int search_clear_btn = 789184735;
    public static final int search_confirm = 789184730;
    public static final int search_icon = 789184732;
    public static final int search_input_box = 789184733;
    public static final int search_layout = 789184729;
    public static final int search_voice_btn = 789184734;
    public static final int signalError = 789184531;
    public static final int size_large = 789184539;
    public static final int size_normal = 789184538;
    public static final int sub_tips = 789184709;
    public static final int sub_title_text = 789184725;
    public static final int tab = 789184542;
    public static final int tabLine = 789184547;
    public static final int tab_inner = 789184543;
    public static final int tab_tv = 789184544;
    public static final int tabs = 789184545;
    public static final int textDecimal = 789184519;
    public static final int textNormal = 789184517;
    public static final int textNumber = 789184518;
    public static final int textPassword = 789184520;
    public static final int textStyle = 789184529;
    public static final int third_title_text = 789184726;
    public static final int tip_content = 789184763;
    public static final int tips = 789184708;
    public static final int title = 789184621;
    public static final int title_bar_progress = 789184758;
    public static final int title_bar_status_bar = 789184727;
    public static final int title_bg = 789184778;
    public static final int title_container = 789184757;
    public static final int title_txt_1 = 789184616;
    public static final int title_txt_2 = 789184617;
    public static final int title_txt_3 = 789184618;
    public static final int top = 789184521;
    public static final int top_line = 789184595;
    public static final int tv_first_char = 789184582;
    public static final int unchecked = 789184515;
    public static final int voiceRecordingPrompt = 789184785;
    public static final int voice_prompt_count_down_time_tv = 789184790;
    public static final int voice_prompt_count_time_tv = 789184789;
    public static final int voice_prompt_image = 789184788;
    public static final int voice_prompt_msg = 789184786;
    public static final int voice_prompt_status = 789184787;
    public static final int warning = 789184533;
    public static final int widgetMsgBg = 789184803;
    public static final int widgetMsgText = 789184804;
    public static final int years = 789184767;

    public R$id() {
        // Never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
