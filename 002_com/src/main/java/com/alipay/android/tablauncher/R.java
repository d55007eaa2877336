package com.alipay.android.tablauncher;

public final class R {
    /**
     * Attribute resource IDs for the page indicator styles. Each value must match the packaged
     * resource table. R$styleable repeats these same numbers, so any change here must also be made
     * there.
     */
    public static final class attr
    {
        public static final int circlePageIndicatorStyle = 604045332;
        public static final int fillColor = 604045313;
        public static final int footerIndicatorHeight = 604045323;
        public static final int footerIndicatorStyle = 604045322;
        public static final int footerIndicatorUnderlinePadding = 604045324;
        public static final int footerPadding = 604045325;
        public static final int pi_centered = 604045312;
        public static final int pi_clipPadding = 604045319;
        public static final int pi_footerColor = 604045320;
        public static final int pi_footerLineHeight = 604045321;
        public static final int pi_orientation = 604045314;
        public static final int pi_radius = 604045315;
        public static final int pi_selectedBold = 604045327;
        public static final int pi_selectedColor = 604045326;
        public static final int pi_textColor = 604045328;
        public static final int pi_textSize = 604045329;
        public static final int pi_titlePadding = 604045330;
        public static final int snap = 604045316;
        public static final int strokeColor = 604045317;
        public static final int strokeWidth = 604045318;
        public static final int titlePageIndicatorStyle = 604045333;
        public static final int topPadding = 604045331;
    }

    /**
     * Color resource IDs. Each value must match the packaged resource table, so no entry is renumbered
     * by hand.
     */
    public static final class color
    {
        public static final int default_circle_indicator_fill_color = 604635136;
        public static final int default_circle_indicator_stroke_color = 604635137;
        public static final int default_title_indicator_footer_color = 604635138;
        public static final int default_title_indicator_selected_color = 604635139;
        public static final int default_title_indicator_text_color = 604635140;
        public static final int launcher_title_blue = 604635141;
        public static final int transparent = 604635142;
        public static final int yindao_black = 604635143;
    }

    /**
     * Dimension resource IDs, mostly defaults for the circle and title page indicators. Each value
     * must match the packaged resource table, so no entry is renumbered by hand.
     */
    public static final class dimen
    {
        public static final int activity_horizontal_margin = 604766208;
        public static final int activity_vertical_margin = 604766209;
        public static final int default_circle_indicator_radius = 604766210;
        public static final int default_circle_indicator_stroke_width = 604766211;
        public static final int default_title_indicator_clip_padding = 604766212;
        public static final int default_title_indicator_footer_indicator_height = 604766213;
        public static final int default_title_indicator_footer_indicator_underline_padding = 604766214;
        public static final int default_title_indicator_footer_line_height = 604766215;
        public static final int default_title_indicator_footer_padding = 604766216;
        public static final int default_title_indicator_text_size = 604766217;
        public static final int default_title_indicator_title_padding = 604766218;
        public static final int default_title_indicator_top_padding = 604766219;
    }

    /**
     * Drawable resource IDs. Each value must match the packaged resource table, so no entry is
     * renumbered by hand.
     */
    public static final class drawable
    {
        public static final int checkbox_disable = 604110848;
        public static final int checkbox_focus = 604110849;
        public static final int checkbox_normal_new = 604110850;
        public static final int checkbox_press = 604110851;
        public static final int checkbox_style = 604110852;
        public static final int guide_selector = 604110853;
        public static final int tab_black_bg = 604110854;
        public static final int user_close_btn = 604110855;
        public static final int window_corner_bg = 604110856;
    }

    /**
     * View ID constants used with findViewById and view tags. The entries are listed by name, not by
     * value. Each value must match the packaged resource table, so no entry is renumbered by hand.
     */
    public static final class id
    {
        public static final int btn_user_tip_no = 604700696;
        public static final int btn_user_tip_ok = 604700697;
        public static final int enterAlipayButton = 604700683;
        public static final int fragment_view1 = 604700678;
        public static final int fragment_view2 = 604700679;
        public static final int fragment_view3 = 604700680;
        public static final int fragment_view4 = 604700681;
        public static final int fragment_view5 = 604700682;
        public static final int framework_loading = 604700691;
        public static final int guide_layout = 604700684;
        public static final int horizontal = 604700672;
        public static final int imageView = 604700677;
        public static final int indicator = 604700686;
        public static final int launcher_title_bar = 604700689;
        public static final int net_error = 604700693;
        public static final int none = 604700674;
        public static final int start_guide_viewpage = 604700685;
        public static final int tab_container = 604700690;
        public static final int tab_status_bar_view = 604700687;
        public static final int tabcontent_parent = 604700688;
        public static final int titlebar = 604700692;
        public static final int triangle = 604700675;
        public static final int underline = 604700676;
        public static final int user_btn = 604700695;
        public static final int user_checkbox = 604700698;
        public static final int user_layout = 604700694;
        public static final int user_pop_btn = 604700701;
        public static final int user_tip_checkbox = 604700699;
        public static final int user_txt = 604700700;
        public static final int vertical = 604700673;
    }

    /**
     * Integer resource IDs for indicator defaults. Each value must match the packaged resources.
     */
    public static final class integer
    {
        public static final int default_circle_indicator_orientation = 604831744;
        public static final int default_title_indicator_footer_indicator_style = 604831745;
    }

    /**
     * Layout resource IDs used for inflation. Each value must match the packaged resource table, so no
     * entry is renumbered by hand.
     */
    public static final class layout
    {
        public static final int activity_front_page = 604176384;
        public static final int default_tab_view = 604176385;
        public static final int guide_1 = 604176386;
        public static final int guide_2 = 604176387;
        public static final int guide_3 = 604176388;
        public static final int guide_4 = 604176389;
        public static final int guide_qianbao = 604176390;
        public static final int guide_viewpager = 604176391;
        public static final int launcher_tab = 604176392;
        public static final int launcher_tab_loading = 604176393;
        public static final int throttle_flow_main = 604176394;
        public static final int user_tip_alertdialog = 604176395;
        public static final int user_tip_popupwindow = 604176396;
    }

    /**
     * String resource IDs. The entries are listed by name, not by ID, so the values jump about;
     * action_settings and app_name, for example, are eighteen apart. Each value must still match the
     * packaged resource table.
     */
    public static final class string
    {
        public static final int action_settings = 604438528;
        public static final int app_name = 604438546;
        public static final int app_shortcut_name = 604438529;
        public static final int cancel = 604438530;
        public static final int cancleUpdate = 604438531;
        public static final int channels = 604438547;
        public static final int confirm = 604438532;
        public static final int confirmUpdate = 604438533;
        public static final int detail = 604438534;
        public static final int friend_description = 604438535;
        public static final int hello = 604438536;
        public static final int hello_world = 604438537;
        public static final int install_shortcut_success = 604438538;
        public static final int label = 604438539;
        public static final int loading = 604438540;
        public static final int name = 604438541;
        public static final int openAlipayClient = 604438542;
        public static final int operators_user_tip_content = 604438548;
        public static final int operators_user_tip_link = 604438549;
        public static final int operators_user_tip_no = 604438550;
        public static final int operators_user_tip_not_again = 604438551;
        public static final int operators_user_tip_notification = 604438552;
        public static final int operators_user_tip_ok = 604438553;
        public static final int shortcut_tips = 604438543;
        public static final int try_again = 604438554;
        public static final int updateInfo = 604438544;
        public static final int upgrade_for_scheme = 604438545;
        public static final int voice_content = 604438555;
    }

    /**
     * Style and theme resource IDs. tablauncher_theme holds the lowest value although it is listed
     * last, because entries are ordered by name.
     */
    public static final class style
    {
        public static final int AppBaseTheme = 604504065;
        public static final int AppTheme = 604504066;
        public static final int Theme_PageIndicatorDefaults = 604504067;
        public static final int Widget_CirclePageIndicator = 604504068;
        public static final int Widget_TitlePageIndicator = 604504069;
        public static final int dialog = 604504070;
        public static final int dialog_activity = 604504071;
        public static final int dialog_activity_for_share = 604504072;
        public static final int tablauncher_theme = 604504064;
    }

    /**
     * Attribute arrays for obtainStyledAttributes. Each array holds R$attr IDs in ascending order, and
     * each Name_attr constant is that attribute's position in the array.
     */
    public static final class styleable
    {
        public static final int[] CirclePageIndicator = new int[] { 604045312, 604045313, 604045314, 604045315, 604045316, 604045317, 604045318 };
        /**
         * CirclePageIndicator_fillColor = 1 selects CirclePageIndicator[1] = 604045313, which is
         * R$attr.fillColor. Reordering an array means renumbering every index that points into it.
         */
        public static final int CirclePageIndicator_fillColor = 1;
        public static final int CirclePageIndicator_pi_centered = 0;
        public static final int CirclePageIndicator_pi_orientation = 2;
        public static final int CirclePageIndicator_pi_radius = 3;
        public static final int CirclePageIndicator_snap = 4;
        public static final int CirclePageIndicator_strokeColor = 5;
        public static final int CirclePageIndicator_strokeWidth = 6;
        public static final int[] TitlePageIndicator = new int[] { 604045319, 604045320, 604045321, 604045322, 604045323, 604045324, 604045325, 604045326, 604045327, 604045328, 604045329, 604045330, 604045331 };
        public static final int TitlePageIndicator_footerIndicatorHeight = 4;
        public static final int TitlePageIndicator_footerIndicatorStyle = 3;
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 5;
        public static final int TitlePageIndicator_footerPadding = 6;
        public static final int TitlePageIndicator_pi_clipPadding = 0;
        public static final int TitlePageIndicator_pi_footerColor = 1;
        public static final int TitlePageIndicator_pi_footerLineHeight = 2;
        public static final int TitlePageIndicator_pi_selectedBold = 8;
        public static final int TitlePageIndicator_pi_selectedColor = 7;
        public static final int TitlePageIndicator_pi_textColor = 9;
        public static final int TitlePageIndicator_pi_textSize = 10;
        public static final int TitlePageIndicator_pi_titlePadding = 11;
        public static final int TitlePageIndicator_topPadding = 12;
        public static final int[] ViewPagerIndicator = new int[] { 604045332, 604045333 };
        public static final int ViewPagerIndicator_circlePageIndicatorStyle = 0;
        public static final int ViewPagerIndicator_titlePageIndicatorStyle = 1;
    }
}
