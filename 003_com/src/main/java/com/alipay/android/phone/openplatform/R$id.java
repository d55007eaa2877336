package com.alipay.android.phone.openplatform;

/**
 * View ID constants, used by findViewById and by layout references. The values are not in name
 * order. For example, top is 856096768, the lowest here, while action_bar is 856096855. Each value
 * must be unique, because two views sharing an ID would make lookups return the wrong view.
 */
public final class R$id {
    public static final int action_bar = 856096855;
    public static final int alipay_home_title = 856096808;
    public static final int alipay_home_view = 856096806;
    public static final int alipay_tab_flag = 856096811;
    public static final int app_group_bottom_text = 856096846;
    public static final int app_group_dashedbox = 856096836;
    public static final int app_group_edit_divider = 856096816;
    public static final int app_group_edit_titlebar = 856096813;
    public static final int app_group_header_app_container = 856096850;
    public static final int app_group_header_more = 856096849;
    public static final int app_group_header_text_edit = 856096848;
    public static final int app_group_header_text_myapp = 856096847;
    public static final int app_group_item_action = 856096838;
    public static final int app_group_item_bg = 856096837;
    public static final int app_group_item_content = 856096840;
    public static final int app_group_item_icon = 856096841;
    public static final int app_group_item_name = 856096842;
    public static final int app_group_item_view = 856096839;
    public static final int app_group_recylerview = 856096815;
    public static final int app_group_remind = 856096825;
    public static final int app_group_tips = 856096826;
    public static final int app_group_title = 856096824;
    public static final int app_group_title_top_divider = 856096851;
    public static final int app_group_title_top_shadow = 856096852;
    public static final int app_group_titlebar = 856096812;
    public static final int app_icon = 856096822;
    public static final int app_info_view = 856096835;
    public static final int app_text = 856096823;
    public static final int badge_pay_code = 856096792;
    public static final int bill = 856096820;
    public static final int bill_flag = 856096819;
    public static final int bill_icon = 856096818;
    /**
     * Plain words such as bottom, center, top and rect are ID names too. They share the same ID
     * space as the view IDs below, so they must not collide with them.
     */
    public static final int bottom = 856096770;
    public static final int bottom_line = 856096869;
    public static final int bottom_line_left = 856096870;
    public static final int card_flag = 856096802;
    public static final int card_iv = 856096800;
    public static final int card_layout = 856096799;
    public static final int card_tv = 856096801;
    public static final int center = 856096775;
    public static final int center_vertical = 856096769;
    public static final int circle = 856096772;
    public static final int collect_layout = 856096794;
    public static final int collect_tv = 856096796;
    public static final int collect_wrap = 856096795;
    public static final int edit_icon = 856096776;
    public static final int header = 856096783;
    public static final int header_background = 856096782;
    public static final int home_advertisement = 856096804;
    public static final int home_app_group_view = 856096814;
    public static final int home_app_view = 856096821;
    public static final int home_apps_grid = 856096805;
    public static final int home_head_view = 856096781;
    public static final int home_list = 856096807;
    public static final int image1 = 856096866;
    public static final int image2 = 856096867;
    public static final int image3 = 856096868;
    public static final int image_app_icon = 856096844;
    public static final int insert_view = 856096864;
    public static final int launcher_title = 856096829;
    public static final int left_textview = 856096853;
    public static final int list_item_recent_app = 856096843;
    public static final int list_view_recent_app = 856096780;
    public static final int logout = 856096857;
    public static final int message_tip = 856096809;
    public static final int nearby_flag = 856096797;
    public static final int normal = 856096774;
    public static final int openplatform_tool = 856096817;
    public static final int rect = 856096771;
    public static final int red_flag = 856096862;
    public static final int refresh_jian = 856096828;
    public static final int refresh_tip = 856096827;
    public static final int right_textview = 856096854;
    public static final int round = 856096773;
    public static final int saomafu_iv = 856096790;
    public static final int saomafu_layout = 856096789;
    public static final int saomafu_tv = 856096791;
    public static final int saoyisao_flag = 856096787;
    public static final int saoyisao_iv = 856096785;
    public static final int saoyisao_layout = 856096784;
    public static final int saoyisao_tv = 856096786;
    public static final int tab_description = 856096810;
    public static final int table_arrow = 856096863;
    public static final int table_left_icon = 856096860;
    public static final int table_left_text = 856096861;
    public static final int table_right_text = 856096865;
    public static final int text_app_name = 856096845;
    public static final int text_card_ad_corner = 856096803;
    public static final int text_collect_ad_corner = 856096798;
    public static final int text_pay_code_ad_corner = 856096793;
    public static final int text_scan_ad_corner = 856096788;
    public static final int title_bar_recent_use = 856096779;
    public static final int titlebar_fu = 856096832;
    public static final int titlebar_plus = 856096834;
    public static final int titlebar_previous = 856096830;
    public static final int titlebar_sao = 856096831;
    public static final int titlebar_search = 856096833;
    public static final int top = 856096768;
    public static final int top_line = 856096858;
    public static final int top_line_left = 856096859;
    public static final int user_container = 856096856;
    public static final int user_guide_direction1 = 856096777;
    public static final int user_guide_direction2 = 856096778;
}
