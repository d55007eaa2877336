package com.alipay.mobile.nebula;

/**
 * View ids for findViewById and layout references. Every value must be unique within this class.
 * Generic names such as title, state, message, cancel, url, dns and reason are still ordinary
 * distinct ids here: title is 1275723827 and message is 1275723903.
 */
public final class R$id {
    public static final int config_edit = 1275723818;
    public static final int h5_app_config = 1275723816;
    public static final int h5_perf_tool = 1275723817;
    public static final int h5_get_config = 1275723815;
    public static final int h5_do_app = 1275723814;
    public static final int h5_edit_appId = 1275723813;
    public static final int h5_rpc = 1275723812;
    /**
     * textView1, et1, editText and queryBtn are separate ids (1275723808, 1275723806, 1275723810,
     * 1275723807). The names say nothing about which layout holds them.
     */
    public static final int textView1 = 1275723808;
    public static final int et1 = 1275723806;
    public static final int queryBtn = 1275723807;
    public static final int h5_offline = 1275723819;
    public static final int saveBtn = 1275723809;
    public static final int h5_copyDB = 1275723820;
    public static final int h5_test_case = 1275723821;
    public static final int editText = 1275723810;
    public static final int h5_dev_info_view = 1275723811;
    public static final int h5_dev_appinfo_container = 1275723796;
    public static final int h5_bugme_clear_tab = 1275723794;
    public static final int h5_bugme_clear_all = 1275723795;
    public static final int h5_bugme_ext_uploadapplog = 1275723784;
    /**
     * This id (1275723822) is separate from h5_bugme_ext_uploadapplog (1275723784). A view
     * carrying one is not found by looking up the other.
     */
    public static final int h5_bugme_ext_uploadapplog_nebulaApp_debug = 1275723822;
    public static final int h5_bugme_info_appid = 1275723785;
    public static final int h5_bugme_info_name = 1275723786;
    public static final int h5_bugme_info_version = 1275723787;
    public static final int h5_bugme_info_pkg_nick = 1275723788;
    public static final int h5_bugme_info_webview = 1275723789;
    public static final int h5_bugme_info_button_screenshot = 1275723790;
    public static final int h5_bugme_info_button_dump = 1275723791;
    public static final int h5_bugme_tabs = 1275723792;
    public static final int h5_bugme_viewPager = 1275723793;
    public static final int h5_dev_fragment = 1275723797;
    public static final int h5_dev_start_app = 1275723798;
    public static final int list_item_layout = 1275723799;
    public static final int title = 1275723827;
    public static final int state = 1275723898;
    public static final int info_key = 1275723800;
    public static final int info_value = 1275723801;
    public static final int app_version_container = 1275723802;
    public static final int version = 1275723803;
    public static final int install_status = 1275723804;
    public static final int delete_app = 1275723805;
    public static final int empty_view = 1275723831;
    public static final int fragment_content = 1275723823;
    public static final int fragment_preference = 1275723824;
    public static final int h5_material_background = 1275723825;
    public static final int rl_h5_action_sheet = 1275723778;
    public static final int h5_action_sheet_content = 1275723779;
    public static final int h5_action_sheet_title = 1275723780;
    public static final int h5_contentView = 1275723826;
    public static final int h5_message_content_view = 1275723828;
    public static final int message = 1275723903;
    public static final int h5_message = 1275723829;
    public static final int h5_buttonLayout = 1275723830;
    /**
     * h5_font_bar also names a layout in R$layout with a different value (1275265039). The same
     * holds for h5_loading_view, h5_nav_loading, h5_web_content and h5_trans_web_content. Passing
     * a view id where a layout id is expected resolves to the wrong resource type.
     */
    public static final int h5_font_bar = 1275723833;
    public static final int h5_font_blank = 1275723832;
    public static final int h5_font_size1 = 1275723834;
    public static final int h5_iv_font_size1 = 1275723835;
    public static final int h5_font_size2 = 1275723836;
    public static final int h5_iv_font_size2 = 1275723837;
    public static final int h5_font_size3 = 1275723838;
    public static final int h5_iv_font_size3 = 1275723839;
    public static final int h5_font_size4 = 1275723840;
    public static final int h5_iv_font_size4 = 1275723841;
    public static final int h5_font_close = 1275723842;
    public static final int h5_iv_font_close = 1275723843;
    public static final int h5_loading_body = 1275723844;
    public static final int h5_loading_progress = 1275723845;
    public static final int h5_loading_message = 1275723846;
    public static final int h5_lv_nav_back_loading = 1275723847;
    public static final int h5_nav_loading_loading = 1275723850;
    public static final int h5_ll_lv_nav_title = 1275723849;
    public static final int h5_iv_icon = 1275723852;
    public static final int h5_tv_title = 1275723853;
    public static final int h5_popmenu_dot = 1275723854;
    public static final int h5_popmenu_dot_bg = 1275723855;
    public static final int h5_popmenu_dot_num = 1275723856;
    public static final int h5_marginLeftView = 1275723851;
    public static final int h5_marginRightView = 1275723857;
    public static final int h5_rl_title_bar = 1275723859;
    public static final int h5_title_bar = 1275723858;
    public static final int h5_status_bar_adjust_view = 1275723860;
    /**
     * Each _stub id is distinct from the id without the suffix. h5_full_search_bar_stub is
     * 1275723861 and h5_full_search_bar is 1275723862, and likewise for the nav loading and embed
     * title search pairs. A lookup must use the matching one.
     */
    public static final int h5_full_search_bar_stub = 1275723861;
    public static final int h5_full_search_bar = 1275723862;
    public static final int h5_title_bar_layout = 1275723863;
    public static final int h5_tv_nav_back = 1275723864;
    public static final int h5_nav_close = 1275723865;
    public static final int h5_rl_title = 1275723866;
    public static final int h5_nav_options1 = 1275723867;
    public static final int h5_embed_title_search_stub = 1275723868;
    public static final int h5_embed_title_search = 1275723869;
    public static final int h5_ll_title = 1275723870;
    public static final int h5_tv_title_img = 1275723871;
    public static final int h5_tv_subtitle = 1275723872;
    public static final int h5_nav_loading_stub = 1275723873;
    public static final int h5_nav_loading = 1275723874;
    public static final int h5_nav_options = 1275723875;
    /**
     * The 1-suffixed h5_bt_* ids (1275723882 to 1275723887) mirror the unsuffixed set (1275723876
     * to 1275723881) one for one. This keeps lookups of the two sets apart.
     */
    public static final int h5_bt_image1 = 1275723882;
    public static final int h5_bt_text1 = 1275723883;
    public static final int h5_bt_options1 = 1275723884;
    public static final int h5_bt_dot1 = 1275723885;
    public static final int h5_bt_dot_bg1 = 1275723886;
    public static final int h5_bt_dot_number1 = 1275723887;
    public static final int h5_bt_image = 1275723876;
    public static final int h5_bt_text = 1275723877;
    public static final int h5_bt_options = 1275723878;
    public static final int h5_bt_dot = 1275723879;
    public static final int h5_bt_dot_bg = 1275723880;
    public static final int h5_bt_dot_number = 1275723881;
    /**
     * h5_ll_lv_title_loading (1275723848) and h5_ll_lv_title (1275723894) are unrelated ids
     * despite the shared prefix.
     */
    public static final int h5_ll_lv_title_loading = 1275723848;
    public static final int h5_ll_lv_title = 1275723894;
    public static final int h5_v_divider = 1275723893;
    public static final int h5_error_check_layout = 1275723891;
    public static final int h5_custom_view = 1275723890;
    public static final int h5_h_divider_intitle = 1275723888;
    public static final int adView = 1275723889;
    public static final int h5_lv_nav_back = 1275723892;
    public static final int error_code = 1275723896;
    public static final int url = 1275723897;
    public static final int h5_lv_tv_title = 1275723895;
    public static final int h5_fragment = 1275723782;
    public static final int h5_sessiontab_stub = 1275723781;
    public static final int h5_sessiontabcontainer = 1275723783;
    public static final int h5_popmenu_container = 1275723901;
    public static final int dialog_bg = 1275723902;
    public static final int cancel = 1275723907;
    public static final int message_textview = 1275723922;
    public static final int inputContent = 1275723904;
    public static final int reason = 1275723900;
    public static final int dns = 1275723899;
    public static final int root_layout = 1275723920;
    public static final int edit_line = 1275723905;
    public static final int bottom_ll = 1275723906;
    public static final int h5_progress_pb = 1275723924;
    public static final int h5_trans_progress_rl = 1275723923;
    public static final int h5_close_tv = 1275723925;
    public static final int h5_trans_web_content = 1275723926;
    public static final int h5_tf_nav_ly = 1275723927;
    public static final int h5_tf_nav_back = 1275723928;
    public static final int h5_web_content = 1275723929;
    public static final int h5_ly_provider_layout = 1275723930;
    public static final int h5_tv_provider_domain = 1275723931;
    /**
     * h5_ly_providerLayout and h5_ly_provider_layout differ only in spelling and are separate ids
     * (1275723932 and 1275723930).
     */
    public static final int h5_ly_providerLayout = 1275723932;
    public static final int h5_tv_provider_uclogo = 1275723933;
    public static final int h5_tv_provider_uc = 1275723934;
    public static final int h5_pc_container = 1275723935;
    public static final int h5_h_divider = 1275723936;
    public static final int h5_pb_progress = 1275723937;
    public static final int h5_loading_view = 1275723938;
    public static final int h5_pullrefresh_loading = 1275723910;
    public static final int h5_pullrefresh_progress = 1275723911;
    public static final int h5_pullrefresh_title = 1275723912;
    public static final int h5_tabbaritem_txticon = 1275723913;
    public static final int h5_tabbaritem_badge = 1275723914;
    public static final int h5_tabbaritem_badge_small = 1275723915;
    public static final int toast_image_bg = 1275723921;
    public static final int h5_mini_toast_text = 1275723919;
    public static final int h5_mini_toast_icon = 1275723918;
    public static final int h5_false_image = 1275723917;
    public static final int h5_description = 1275723916;
    public static final int ensure = 1275723908;
    public static final int refresh_overView = 1275723909;
    /**
     * h5_tabhost holds entry 0 of this type: 1275723776 = 0x4C0A0000, so type 0x0A. h5_tabrootview
     * is entry 1.
     */
    public static final int h5_tabhost = 1275723776;
    public static final int h5_tabrootview = 1275723777;
}
