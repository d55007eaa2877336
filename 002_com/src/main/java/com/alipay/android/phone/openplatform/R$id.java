package com.alipay.android.phone.openplatform;

/**
 * View ids, used with findViewById and in click handlers. Because they are static final, they can
 * serve as case labels in a switch. That also means their values are copied into the referencing
 * code. This list is in name order, but the values are not, so adjacent names can be far apart.
 */
public final class R$id {
    /**
     * action_bar is 856096893, while the next name, add_home_title, is 856096816. Position in this
     * list says nothing about the value.
     */
    public static final int action_bar = 856096893;
    public static final int add_home_title = 856096816;
    public static final int alipay_home_title = 856096810;
    public static final int alipay_home_view = 856096808;
    public static final int alipay_tab_flag = 856096813;
    public static final int app_change_layout = 856096840;
    public static final int app_group_bottom_text = 856096873;
    public static final int app_group_dashedbox = 856096863;
    public static final int app_group_edit_divider = 856096835;
    public static final int app_group_edit_titlebar = 856096832;
    public static final int app_group_header_app_container = 856096877;
    public static final int app_group_header_more = 856096876;
    public static final int app_group_header_text_edit = 856096875;
    public static final int app_group_header_text_myapp = 856096874;
    public static final int app_group_item_action = 856096865;
    public static final int app_group_item_bg = 856096864;
    public static final int app_group_item_content = 856096867;
    public static final int app_group_item_desc = 856096880;
    public static final int app_group_item_icon = 856096868;
    public static final int app_group_item_name = 856096869;
    /**
     * The app_group_item_ ids bg, action, view, content, icon and name run 856096864 through
     * 856096869. desc sits apart at 856096880.
     */
    public static final int app_group_item_view = 856096866;
    public static final int app_group_recylerview = 856096836;
    public static final int app_group_remind = 856096851;
    public static final int app_group_tips = 856096852;
    public static final int app_group_title = 856096850;
    public static final int app_group_title_top_divider = 856096878;
    public static final int app_group_title_top_shadow = 856096879;
    public static final int app_group_titlebar = 856096831;
    public static final int app_icon = 856096847;
    public static final int app_info_view = 856096862;
    public static final int app_iv = 856096844;
    public static final int app_replace_layout = 856096814;
    public static final int app_replace_ly = 856096817;
    public static final int app_text = 856096848;
    public static final int app_text_line = 856096820;
    public static final int app_tv = 856096845;
    public static final int app_type_segment = 856096881;
    public static final int badge_pay_code = 856096793;
    public static final int bill = 856096843;
    public static final int bill_flag = 856096842;
    public static final int bill_icon = 856096841;
    public static final int bottom = 856096770;
    public static final int bottom_line = 856096907;
    public static final int bottom_line_left = 856096908;
    public static final int cancle_tv = 856096823;
    public static final int card_flag = 856096803;
    public static final int card_iv = 856096801;
    public static final int card_layout = 856096800;
    public static final int card_tv = 856096802;
    public static final int center = 856096775;
    public static final int center_vertical = 856096769;
    public static final int changed_tips = 856096828;
    public static final int circle = 856096772;
    public static final int collect_layout = 856096795;
    public static final int collect_tv = 856096797;
    public static final int collect_wrap = 856096796;
    public static final int edit_home_view = 856096833;
    public static final int edit_icon = 856096776;
    public static final int empty_vw = 856096882;
    public static final int header = 856096784;
    public static final int header_background = 856096783;
    public static final int home_ad_notice = 856096806;
    public static final int home_advertisement = 856096805;
    public static final int home_app_group_view = 856096834;
    public static final int home_app_view = 856096846;
    public static final int home_apps_grid = 856096807;
    public static final int home_head_view = 856096782;
    public static final int home_list = 856096809;
    /**
     * image1, image2 and image3 are consecutive, 856096904 through 856096906, in name order.
     */
    public static final int image1 = 856096904;
    public static final int image2 = 856096905;
    public static final int image3 = 856096906;
    public static final int image_app_icon = 856096871;
    public static final int insert_view = 856096902;
    public static final int launcher_title = 856096855;
    public static final int left_textview = 856096891;
    public static final int limit_app_text = 856096849;
    public static final int list_item_recent_app = 856096870;
    public static final int list_view_recent_app = 856096781;
    public static final int logout = 856096895;
    public static final int market_adconer = 856096777;
    public static final int message_tip = 856096811;
    public static final int nearby_flag = 856096798;
    public static final int need_replace_apps = 856096827;
    public static final int normal = 856096774;
    public static final int openplatform_tool = 856096839;
    public static final int recent_top = 856096883;
    public static final int recomend_desc_tv = 856096889;
    public static final int recomend_division = 856096884;
    public static final int recomend_name_tv = 856096890;
    public static final int recomend_title = 856096885;
    public static final int recommend_ad_rl = 856096887;
    public static final int recommend_horizontal_list = 856096886;
    public static final int recommend_icon_im = 856096888;
    public static final int rect = 856096771;
    public static final int red_flag = 856096900;
    public static final int refresh_jian = 856096854;
    public static final int refresh_tip = 856096853;
    public static final int replace_app_iv = 856096819;
    public static final int replace_app_tv = 856096822;
    public static final int replace_apps = 856096829;
    public static final int replace_tip = 856096815;
    public static final int replace_tv = 856096824;
    public static final int right_textview = 856096892;
    public static final int round = 856096773;
    public static final int saomafu_iv = 856096791;
    public static final int saomafu_layout = 856096790;
    public static final int saomafu_tv = 856096792;
    public static final int saoyisao_flag = 856096788;
    public static final int saoyisao_iv = 856096786;
    public static final int saoyisao_layout = 856096785;
    public static final int saoyisao_tv = 856096787;
    public static final int tab_description = 856096812;
    public static final int table_arrow = 856096901;
    public static final int table_left_icon = 856096898;
    public static final int table_left_text = 856096899;
    public static final int table_right_text = 856096903;
    public static final int target_app_iv = 856096818;
    public static final int target_app_tv = 856096821;
    public static final int text_app_name = 856096872;
    public static final int text_card_ad_corner = 856096804;
    public static final int text_collect_ad_corner = 856096799;
    public static final int text_pay_code_ad_corner = 856096794;
    public static final int text_scan_ad_corner = 856096789;
    public static final int tips = 856096826;
    public static final int title = 856096825;
    public static final int title_bar_recent_use = 856096780;
    /**
     * The titlebar_ ids are consecutive, 856096856 through 856096861. In value order they run
     * previous, sao, fu, collect, search, plus, which is not the name order shown.
     */
    public static final int titlebar_collect = 856096859;
    public static final int titlebar_fu = 856096858;
    public static final int titlebar_plus = 856096861;
    public static final int titlebar_previous = 856096856;
    public static final int titlebar_sao = 856096857;
    public static final int titlebar_search = 856096860;
    /**
     * top holds the lowest id, 856096768, and bottom_line_left the highest, 856096908. All 141
     * entries fall in that range.
     */
    public static final int top = 856096768;
    public static final int top_app_type_segment = 856096838;
    public static final int top_line = 856096896;
    public static final int top_line_left = 856096897;
    public static final int top_ly = 856096830;
    public static final int top_segment_ly = 856096837;
    public static final int user_container = 856096894;
    public static final int user_guide_direction1 = 856096778;
    public static final int user_guide_direction2 = 856096779;

    /**
     * Holds only static constants, so an instance carries no state.
     */
    public R$id() {
    }
}
