package com.alipay.android.phone.o2o.o2ocommon;

public final class R {
    /**
     * Identifiers of array resources, not the arrays. Load the entries with Resources.getStringArray
     * or obtainTypedArray.
     */
    public static final class array {
        public static final int comment_smile_desc = 1678049280;
        public static final int comment_smile_title = 1678049281;
        public static final int submit_score_short = 1678049282;
    }

    /**
     * Attribute identifiers. The R$styleable arrays repeat these same numbers. A value changed here
     * must change there too, or a lookup by index reads the wrong attribute. Literal static final ints
     * are compile-time constants, so javac copies them into every class that reads them, and those
     * classes keep the old number until recompiled.
     */
    public static final class attr {
        public static final int angle = 1677787167;
        public static final int aspectRatio = 1677787150;
        public static final int auto_start = 1677787145;
        public static final int base_alpha = 1677787162;
        public static final int civ_border_color = 1677787147;
        public static final int civ_border_overlay = 1677787148;
        public static final int civ_border_width = 1677787146;
        public static final int civ_fill_color = 1677787149;
        public static final int civ_masked_color = 1677787143;
        public static final int cyclePage = 1677787142;
        public static final int cycleTime = 1677787141;
        public static final int dash_color = 1677787151;
        public static final int dash_gap = 1677787154;
        public static final int dash_width = 1677787153;
        public static final int dropoff = 1677787168;
        public static final int duration = 1677787163;
        public static final int fixed_height = 1677787170;
        public static final int fixed_width = 1677787169;
        public static final int flow_align = 1677787140;
        public static final int horizontal_leftmargin = 1677787136;
        public static final int horizontal_rightmargin = 1677787137;
        public static final int intensity = 1677787171;
        public static final int item_rightmargin = 1677787161;
        /**
         * aspectRatio and o2o_aspectRatio are separate attributes with separate ids. R$styleable puts
         * the first under O2ORatioImageView and the second under O2ORatioLinearLayout.
         */
        public static final int o2o_aspectRatio = 1677787160;
        public static final int o2o_cornerRadius = 1677787156;
        public static final int o2o_shape = 1677787155;
        public static final int o2o_strokeColor = 1677787159;
        public static final int o2o_strokeEnabled = 1677787157;
        public static final int o2o_strokeWidth = 1677787158;
        public static final int popLevel = 1677787144;
        public static final int relative_height = 1677787173;
        public static final int relative_width = 1677787172;
        public static final int repeat_count = 1677787164;
        public static final int repeat_delay = 1677787165;
        public static final int repeat_mode = 1677787166;
        /**
         * shape goes with ShimmerFrameLayout and o2o_shape with O2OShapeImageView. The two ids are
         * unrelated.
         */
        public static final int shape = 1677787174;
        public static final int stroke_width = 1677787152;
        public static final int tilt = 1677787175;
        public static final int vertical_bottommargin = 1677787139;
        public static final int vertical_topmargin = 1677787138;
    }

    /**
     * Color identifiers, not ARGB values. Pass one through Resources.getColor or
     * ContextCompat.getColor before drawing, because the raw field used as a color paints a
     * meaningless value.
     */
    public static final class color {
        public static final int desc_default = 1678180352;
        public static final int global_bg = 1678180353;
        public static final int grey_66 = 1678180354;
        public static final int grey_c5 = 1678180355;
        public static final int grey_f2 = 1678180356;
        public static final int hot_score_bg = 1678180357;
        public static final int line_color = 1678180358;
        public static final int line_inside = 1678180359;
        public static final int menu_line_color = 1678180360;
        public static final int orange_default = 1678180361;
        public static final int orange_menu = 1678180362;
        public static final int star_num = 1678180363;
        public static final int title_default = 1678180364;
        public static final int twin12 = 1678180365;
        public static final int white = 1678180366;
        public static final int search_menu_filter_text = 1678180367;
        public static final int search_menu_sort_text = 1678180368;
    }

    /**
     * Dimension identifiers. The number in a name such as alipass_100px is part of the name only, and
     * the field never holds the size. Resolve it with Resources.getDimensionPixelSize or getDimension;
     * used directly as a pixel count, the field gives a huge length.
     */
    public static final class dimen {
        /**
         * activity_vertical_margin is one above activity_horizontal_margin even though it is listed
         * first. Field order here does not follow value order, so never reach one dimension by adding
         * to another.
         */
        public static final int activity_vertical_margin = 1678245889;
        public static final int activity_horizontal_margin = 1678245888;
        public static final int aliapss_header_area_height = 1678245890;
        public static final int aliapss_sub_header_area_height = 1678245891;
        /**
         * alipass_100px and alipass_104px are consecutive ids although their names differ by four. The
         * size in a name says nothing about the id.
         */
        public static final int alipass_100px = 1678245892;
        public static final int alipass_104px = 1678245893;
        public static final int alipass_10px = 1678245894;
        public static final int alipass_120px = 1678245895;
        public static final int alipass_128px = 1678245896;
        public static final int alipass_132px = 1678245897;
        public static final int alipass_144px = 1678245898;
        public static final int alipass_148px = 1678245899;
        public static final int alipass_150px = 1678245900;
        public static final int alipass_18px = 1678245901;
        public static final int alipass_20px = 1678245902;
        public static final int alipass_216px = 1678245903;
        public static final int alipass_24px = 1678245904;
        public static final int alipass_252px = 1678245905;
        public static final int alipass_263px = 1678245906;
        public static final int alipass_268px = 1678245907;
        public static final int alipass_276px = 1678245908;
        public static final int alipass_297px = 1678245909;
        public static final int alipass_2px = 1678245910;
        public static final int alipass_300px = 1678245911;
        public static final int alipass_30px = 1678245912;
        public static final int alipass_33px = 1678245913;
        public static final int alipass_36px = 1678245914;
        public static final int alipass_378px = 1678245915;
        public static final int alipass_40px = 1678245916;
        public static final int alipass_420px = 1678245917;
        public static final int alipass_42px = 1678245918;
        public static final int alipass_44px = 1678245919;
        public static final int alipass_46px = 1678245920;
        public static final int alipass_48px = 1678245921;
        public static final int alipass_4px = 1678245922;
        public static final int alipass_51px = 1678245923;
        public static final int alipass_54px = 1678245924;
        public static final int alipass_58px = 1678245925;
        public static final int alipass_640px = 1678245926;
        public static final int alipass_64px = 1678245927;
        public static final int alipass_6px = 1678245928;
        public static final int alipass_70px = 1678245929;
        public static final int alipass_72px = 1678245930;
        public static final int alipass_76px = 1678245931;
        public static final int alipass_80px = 1678245932;
        public static final int alipass_8px = 1678245933;
        public static final int alipass_90px = 1678245934;
        public static final int alipass_95px = 1678245935;
        public static final int alipass_b_extra_size = 1678245936;
        public static final int alipass_b_size = 1678245937;
        public static final int alipass_b_suoxiao = 1678245938;
        public static final int alipass_b_z_margin = 1678245939;
        public static final int alipass_btn_height = 1678245940;
        public static final int alipass_btn_size = 1678245941;
        public static final int alipass_btn_width = 1678245942;
        public static final int alipass_c_height = 1678245943;
        public static final int alipass_c_size = 1678245944;
        public static final int alipass_c_width = 1678245945;
        public static final int alipass_left_padding = 1678245946;
        public static final int alipass_z_size = 1678245947;
        public static final int font_size = 1678245948;
        public static final int kb_detail_action_button_height = 1678245949;
        public static final int kb_detail_action_button_leftMargin = 1678245950;
        public static final int kb_detail_action_button_rightMargin = 1678245951;
        public static final int kb_detail_action_button_topMargin = 1678245952;
        public static final int kb_detail_action_button_width = 1678245953;
        public static final int kb_detail_logo_size = 1678245954;
        public static final int list_max_height = 1678245955;
        public static final int loading_view_height = 1678245956;
        public static final int mime_notused_badge_view_margin = 1678245957;
        public static final int search_categary_item_height = 1678245958;
        public static final int search_result_listitem_title_leftpad = 1678245959;
        public static final int search_result_listitem_title_pad_v = 1678245960;
        public static final int search_tag_container_padding_h = 1678245961;
        public static final int search_tag_view_margin_h = 1678245962;
        public static final int search_tag_view_padding_h = 1678245963;
        public static final int search_tag_view_padding_v = 1678245964;
        public static final int seartch_delete_height = 1678245965;
        public static final int submit_comment_default_pic_size = 1678245966;
    }

    /**
     * Drawable identifiers for setImageResource, setBackgroundResource or getDrawable. Values are
     * neither in field order nor contiguous within a numbered family. Pick a frame from an array or
     * switch over these constants, never by adding an offset to the first one.
     */
    public static final class drawable {
        public static final int apply_discount_dialog_empty = 1677983750;
        public static final int arrow_more_up = 1677983792;
        /**
         * bad_3 and bad_4 are …751 and …752 but bad_5 is …755. Stepping bad_3 + 2 gives …753, which is
         * common_item_bg.
         */
        public static final int bad_3 = 1677983751;
        public static final int bad_4 = 1677983752;
        public static final int bad_5 = 1677983755;
        public static final int bad_animation = 1677983756;
        public static final int bad_default = 1677983761;
        public static final int bad_right = 1677983763;
        public static final int bad_select = 1677983770;
        public static final int camera = 1677983771;
        public static final int comment_btn_bg = 1677983772;
        public static final int comment_btn_bg_cur = 1677983773;
        public static final int comment_img_load_error = 1677983774;
        public static final int comment_shimmer = 1677983775;
        public static final int comment_star_for_pay = 1677983782;
        public static final int comment_star_for_pay_bg = 1677983786;
        public static final int comment_star_rating_bar = 1677983787;
        /**
         * common_1 to common_4 are …788 to …791, but common_5 is …795. A loop of common_1 + i reaches
         * …792, arrow_more_up, at i = 4.
         */
        public static final int common_1 = 1677983788;
        public static final int common_2 = 1677983789;
        public static final int common_3 = 1677983790;
        public static final int common_4 = 1677983791;
        public static final int common_5 = 1677983795;
        public static final int common_animation = 1677983796;
        public static final int common_default = 1677983797;
        public static final int common_item_bg = 1677983753;
        public static final int common_item_marketing_bg = 1677983754;
        public static final int common_left = 1677983798;
        public static final int common_right = 1677983799;
        public static final int common_select = 1677983800;
        public static final int default_avatar = 1677983778;
        public static final int default_imagelist_logo = 1677983793;
        public static final int default_menu_icon = 1677983801;
        public static final int default_menu_icon_selected = 1677983802;
        public static final int default_user_icon = 1677983744;
        public static final int detail_first_loading = 1677983803;
        public static final int detail_first_progree = 1677983804;
        public static final int detail_trend_btn_line_gray = 1677983806;
        public static final int detail_trend_btn_line_red = 1677983807;
        public static final int detail_trend_prize = 1677983808;
        public static final int detail_trend_reply = 1677983809;
        public static final int dialog_attention_guide_arrow = 1677983823;
        public static final int dialog_attention_guide_img = 1677983824;
        public static final int dynamic_detail_craftsman_def_avatar = 1677983810;
        public static final int goods_detail_minus = 1677983785;
        public static final int goods_item_default = 1677983783;
        /**
         * head_one to head_five are …816 to …820 in counting order, although the fields are listed
         * alphabetically. This run and satisfy_1 to satisfy_5 are the only numbered families here that
         * happen to line up.
         */
        public static final int head_five = 1677983820;
        public static final int head_four = 1677983819;
        public static final int head_one = 1677983816;
        public static final int head_three = 1677983818;
        public static final int head_two = 1677983817;
        public static final int hot_comment = 1677983781;
        public static final int hot_middle_default = 1677983780;
        public static final int hot_recommend = 1677983779;
        /**
         * hoteye_avatar_0 to hoteye_avatar_3 are …811 to …814, 4 and 5 are …821 and …822, and 6 and 7
         * are …827 and …828. hoteye_avatar_0 + 4 is …815, which is o2o_start_five, not an avatar.
         */
        public static final int hoteye_avatar_0 = 1677983811;
        public static final int hoteye_avatar_1 = 1677983812;
        public static final int hoteye_avatar_2 = 1677983813;
        public static final int hoteye_avatar_3 = 1677983814;
        public static final int hoteye_avatar_4 = 1677983821;
        public static final int hoteye_avatar_5 = 1677983822;
        public static final int hoteye_avatar_6 = 1677983827;
        public static final int hoteye_avatar_7 = 1677983828;
        public static final int icon_default = 1677983757;
        public static final int icon_default_gray = 1677983759;
        public static final int icon_friend = 1677983758;
        public static final int icon_plat_tag = 1677983805;
        public static final int icon_recommend = 1677983760;
        public static final int icon_recommend_new = 1677983825;
        public static final int icon_trend_pv = 1677983829;
        public static final int kb_gradient_color = 1677983826;
        public static final int loading_img = 1677983746;
        public static final int loading_img_fail = 1677983745;
        public static final int loc_logo = 1677983830;
        public static final int location_address = 1677983784;
        public static final int main_icon = 1677983764;
        public static final int marketing_icon = 1677983762;
        public static final int more_pop_edit = 1677983831;
        public static final int more_pop_present = 1677983768;
        public static final int more_pop_share = 1677983769;
        public static final int o2o_start_five = 1677983815;
        public static final int play = 1677983765;
        public static final int pop_level_1 = 1677983832;
        public static final int pop_level_2 = 1677983833;
        public static final int pop_level_3_1 = 1677983834;
        public static final int pop_level_3_2 = 1677983835;
        public static final int pop_level_3_3 = 1677983836;
        /**
         * Ids here follow the text order of the names: popeye_bubble_1 is …837, _10 is …838, _11 is
         * …839 and _2 is …840. So popeye_bubble_1 + 1 is bubble 10, not bubble 2.
         */
        public static final int popeye_bubble_1 = 1677983837;
        public static final int popeye_bubble_10 = 1677983838;
        public static final int popeye_bubble_11 = 1677983839;
        public static final int popeye_bubble_2 = 1677983840;
        public static final int popeye_bubble_3 = 1677983841;
        public static final int popeye_bubble_4 = 1677983842;
        public static final int popeye_bubble_5 = 1677983843;
        public static final int popeye_bubble_6 = 1677983844;
        public static final int popeye_bubble_7 = 1677983845;
        public static final int popeye_bubble_8 = 1677983846;
        public static final int popeye_bubble_9 = 1677983847;
        public static final int recommend_1 = 1677983848;
        public static final int recommend_2 = 1677983849;
        public static final int recommend_3 = 1677983850;
        public static final int recommend_animation = 1677983851;
        public static final int recommend_default = 1677983852;
        public static final int recommend_left = 1677983853;
        public static final int recommend_select = 1677983854;
        public static final int satisfy_1 = 1677983855;
        public static final int satisfy_2 = 1677983856;
        public static final int satisfy_3 = 1677983857;
        public static final int satisfy_4 = 1677983858;
        public static final int satisfy_5 = 1677983859;
        public static final int satisfy_animation = 1677983860;
        public static final int satisfy_default = 1677983861;
        public static final int satisfy_left = 1677983862;
        public static final int satisfy_right = 1677983863;
        public static final int satisfy_select = 1677983864;
        public static final int seach_listitem_bg_normal = 1677983885;
        public static final int seach_listitem_bg_press = 1677983886;
        public static final int seach_sublistitem_bg_normal = 1677983887;
        public static final int seach_sublistitem_bg_press = 1677983888;
        public static final int search_delete_narmol = 1677983889;
        public static final int search_delete_press = 1677983890;
        public static final int search_mall_tag_bg = 1677983767;
        public static final int search_mall_text_bg = 1677983766;
        public static final int search_menu_button = 1677983865;
        public static final int search_menu_button_nomarl = 1677983866;
        public static final int search_menu_button_press = 1677983867;
        public static final int search_menu_button_reset = 1677983868;
        public static final int search_menu_reset_nomarl = 1677983869;
        public static final int search_menu_reset_press = 1677983870;
        public static final int search_tag_text_bg_nomarl = 1677983871;
        public static final int search_tag_text_bg_press = 1677983872;
        public static final int search_tag_text_bound = 1677983873;
        public static final int search_tag_text_bound_nomarl = 1677983874;
        public static final int search_tag_text_bound_press = 1677983875;
        /**
         * Shares its name with R$id.select_flag but not its value (…876 against …846). Use this one
         * for an image and the R$id one for findViewById.
         */
        public static final int select_flag = 1677983876;
        public static final int selector_search_list_item_bg = 1677983877;
        public static final int selector_search_sublist_item_bg = 1677983878;
        public static final int shape_rect_comment_tag = 1677983879;
        public static final int shape_search_rebate_discount_bg = 1677983776;
        public static final int share_pop_shape = 1677983880;
        public static final int shop_dishes_album_default = 1677983749;
        public static final int smile_shimmer = 1677983881;
        public static final int star = 1677983747;
        public static final int star_bg = 1677983748;
        public static final int star_big = 1677983794;
        public static final int star_rating_bar = 1677983777;
        public static final int submit_comment_addimg_btn = 1677983882;
        public static final int submit_comment_addimg_btn_bg = 1677983883;
        public static final int submit_comment_addimg_btn_pressed = 1677983884;
    }

    /**
     * View and tag identifiers for findViewById and android:id. Names are unique only within this
     * class. select_flag, comment_smile_desc and comment_smile_hi reuse names from R$drawable, R$array
     * and R$string with different numbers, so the class prefix decides which resource is meant.
     */
    public static final class id {
        public static final int ad_scroll_indicator = 1678114849;
        public static final int ad_scroll_view_page = 1678114848;
        public static final int animation_index = 1678114872;
        public static final int auth_desc = 1678114838;
        public static final int bottom_bar = 1678114834;
        public static final int category_area = 1678114876;
        public static final int comment_msg_ratingBar = 1678114874;
        public static final int comment_smile_container = 1678114860;
        public static final int comment_smile_desc = 1678114864;
        public static final int comment_smile_hi = 1678114865;
        public static final int comment_smile_tip = 1678114866;
        public static final int confirm = 1678114854;
        public static final int container = 1678114844;
        public static final int content_desc_tag = 1678114828;
        /**
         * cw_0, cw_90, cw_180 and cw_270 run …822 to …825 in rotation order, while the fields are
         * listed in text order.
         */
        public static final int cw_0 = 1678114822;
        public static final int cw_180 = 1678114824;
        public static final int cw_270 = 1678114825;
        public static final int cw_90 = 1678114823;
        public static final int dialg_title = 1678114840;
        public static final int digest = 1678114839;
        public static final int filterSubMenuTabContainer = 1678114856;
        public static final int filter_menu_container = 1678114851;
        public static final int gif_icon_bg = 1678114863;
        public static final int gif_index = 1678114869;
        public static final int groupname = 1678114855;
        /**
         * View.setTag(int, Object) throws IllegalArgumentException for a key that is not a resource
         * id. Generated ids such as image_tag, url_tag and content_desc_tag meet that rule.
         */
        public static final int image_tag = 1678114829;
        public static final int img_comment = 1678114841;
        public static final int img_index = 1678114871;
        public static final int img_menu_icon = 1678114879;
        public static final int img_upload_err_btn = 1678114843;
        public static final int img_upload_process = 1678114842;
        public static final int item_icon_bg = 1678114862;
        public static final int item_index = 1678114868;
        public static final int item_select = 1678114861;
        public static final int left = 1678114816;
        public static final int left_container = 1678114835;
        public static final int left_text = 1678114836;
        public static final int linear = 1678114826;
        public static final int list = 1678114857;
        public static final int loading_text = 1678114850;
        public static final int midline = 1678114853;
        public static final int name = 1678114845;
        public static final int photo_browse_view = 1678114833;
        public static final int radial = 1678114827;
        public static final int reset = 1678114852;
        public static final int restart = 1678114820;
        public static final int reverse = 1678114821;
        public static final int right = 1678114817;
        public static final int right_text = 1678114837;
        public static final int round = 1678114818;
        public static final int roundRect = 1678114819;
        public static final int select_flag = 1678114846;
        public static final int shimmer = 1678114875;
        public static final int span_line = 1678114847;
        public static final int static_index = 1678114870;
        public static final int sub_list = 1678114858;
        public static final int tab = 1678114859;
        public static final int tag_desc = 1678114867;
        public static final int tag_first = 1678114830;
        public static final int tag_second = 1678114831;
        public static final int tag_view = 1678114878;
        public static final int textView = 1678114877;
        public static final int tv_menu_name = 1678114880;
        public static final int txt_index = 1678114873;
        public static final int url_tag = 1678114832;
    }

    /**
     * Integer resource identifiers. frame_1 does not hold the number 1; read the value with
     * Resources.getInteger.
     */
    public static final class integer {
        public static final int frame_1 = 1678311424;
        public static final int frame_2 = 1678311425;
        public static final int frame_3 = 1678311426;
    }

    /**
     * Layout identifiers for setContentView or LayoutInflater.inflate. Here they run without gaps from
     * …672 to …690 in field order.
     */
    public static final class layout {
        public static final int activity_photo_preview = 1677852672;
        public static final int apply_discount_dialog = 1677852673;
        public static final int comment_img_grid_item = 1677852674;
        public static final int item_seach_list_main = 1677852675;
        public static final int kb_common_circle_node = 1677852676;
        public static final int list_foot_loading = 1677852677;
        public static final int view_category_filte = 1677852678;
        public static final int view_category_filte_item = 1677852679;
        public static final int view_category_one_column = 1677852680;
        public static final int view_category_sort = 1677852681;
        public static final int view_comment_smile_grade = 1677852682;
        public static final int view_comment_smile_grade_pick = 1677852683;
        public static final int view_comment_smile_item = 1677852684;
        public static final int view_comment_smile_item_small = 1677852685;
        public static final int view_comment_star_grade = 1677852686;
        public static final int view_common_loading = 1677852687;
        public static final int view_menu_view = 1677852688;
        public static final int view_radio_label = 1677852689;
        public static final int view_tabview_item = 1677852690;
    }

    /**
     * String identifiers, not text. Resolve them with getString or getText. city_oversea_global_portal
     * (…208) sorts below city_oversea_global (…210), so field order is not id order.
     */
    public static final class string {
        public static final int bigimg_save = 1677918209;
        public static final int city_oversea_global = 1677918210;
        public static final int city_oversea_global_portal = 1677918208;
        public static final int city_oversea_necessary = 1677918211;
        public static final int comment_iknow = 1677918212;
        public static final int comment_smile_hi = 1677918213;
        public static final int comment_smile_tip = 1677918214;
        public static final int comment_upload_doing = 1677918215;
        public static final int comment_upload_fail = 1677918216;
        public static final int comment_upload_guide = 1677918217;
        public static final int comment_upload_img = 1677918218;
        public static final int comment_upload_num_limit = 1677918219;
        public static final int filter_ok = 1677918220;
        public static final int filter_reset = 1677918221;
        public static final int loading = 1677918222;
        public static final int shop_lorrezo_protocal = 1677918223;
        public static final int shopdetail_agree = 1677918224;
        public static final int shopdetail_cancel = 1677918225;
        public static final int system_error = 1677918226;
    }

    /**
     * Style identifiers, passed as a Dialog theme or as a view's default style. They are not valid
     * with getString or getDrawable.
     */
    public static final class style {
        public static final int commentStarRatingBarForPay = 1678376960;
        public static final int driftingDialog = 1678376961;
        public static final int filterMenuStyle = 1678376962;
        public static final int sortMenuStyle = 1678376963;
        public static final int starRatingBar = 1678376964;
        public static final int voucherDialogTheme = 1678376965;
    }

    /**
     * Each int[] lists the attribute ids that one view reads, sorted by value, for
     * obtainStyledAttributes. Each Name_attr constant is that attribute's position in its array and is
     * passed to the TypedArray getters. The index is fixed by the sorted id, not by the attribute
     * name.
     */
    public static final class styleable {
        /**
         * cycleTime (…141) sorts before cyclePage (…142), so cycleTime is index 0 and cyclePage is 1,
         * the reverse of the field order below.
         */
        public static final int[] CircleViewPager = new int[]{1677787141, 1677787142};
        public static final int CircleViewPager_cyclePage = 1;
        public static final int CircleViewPager_cycleTime = 0;
        /**
         * civ_masked_color (…143) is index 0 and civ_border_width (…146) is 1. Adding an attribute
         * means inserting its id in sorted place and renumbering every index after it.
         */
        public static final int[] O2OCircleImageView = new int[]{1677787143, 1677787146, 1677787147, 1677787148, 1677787149};
        public static final int O2OCircleImageView_civ_border_color = 2;
        public static final int O2OCircleImageView_civ_border_overlay = 3;
        public static final int O2OCircleImageView_civ_border_width = 1;
        public static final int O2OCircleImageView_civ_fill_color = 4;
        public static final int O2OCircleImageView_civ_masked_color = 0;
        public static final int[] O2OCommentSmileGradeView = new int[]{1677787161};
        public static final int O2OCommentSmileGradeView_item_rightmargin = 0;
        /**
         * stroke_width (…152) lands at index 1, between dash_color and dash_width, because only the
         * ids decide position.
         */
        public static final int[] O2ODashedLineView = new int[]{1677787151, 1677787152, 1677787153, 1677787154};
        public static final int O2ODashedLineView_dash_color = 0;
        public static final int O2ODashedLineView_dash_gap = 3;
        public static final int O2ODashedLineView_dash_width = 2;
        public static final int O2ODashedLineView_stroke_width = 1;
        /**
         * These five ids are consecutive, …136 to …140, so the indexes 0 to 4 follow them directly.
         */
        public static final int[] O2OFlowLayout = new int[]{1677787136, 1677787137, 1677787138, 1677787139, 1677787140};
        public static final int O2OFlowLayout_flow_align = 4;
        public static final int O2OFlowLayout_horizontal_leftmargin = 0;
        public static final int O2OFlowLayout_horizontal_rightmargin = 1;
        public static final int O2OFlowLayout_vertical_bottommargin = 3;
        public static final int O2OFlowLayout_vertical_topmargin = 2;
        public static final int[] O2OPopValueView = new int[]{1677787144};
        public static final int O2OPopValueView_popLevel = 0;
        public static final int[] O2ORatioImageView = new int[]{1677787150};
        public static final int O2ORatioImageView_aspectRatio = 0;
        public static final int[] O2ORatioLinearLayout = new int[]{1677787160};
        public static final int O2ORatioLinearLayout_o2o_aspectRatio = 0;
        public static final int[] O2OShapeImageView = new int[]{1677787155, 1677787156, 1677787157, 1677787158, 1677787159};
        public static final int O2OShapeImageView_o2o_cornerRadius = 1;
        public static final int O2OShapeImageView_o2o_shape = 0;
        public static final int O2OShapeImageView_o2o_strokeColor = 4;
        public static final int O2OShapeImageView_o2o_strokeEnabled = 2;
        public static final int O2OShapeImageView_o2o_strokeWidth = 3;
        /**
         * Fifteen entries, so valid indexes are 0 to 14. auto_start (…145) is index 0 and base_alpha
         * (…162) is 1, since ids …146 to …161 belong to other views. angle (…167) is index 6.
         */
        public static final int[] ShimmerFrameLayout = new int[]{1677787145, 1677787162, 1677787163, 1677787164, 1677787165, 1677787166, 1677787167, 1677787168, 1677787169, 1677787170, 1677787171, 1677787172, 1677787173, 1677787174, 1677787175};
        public static final int ShimmerFrameLayout_angle = 6;
        public static final int ShimmerFrameLayout_auto_start = 0;
        public static final int ShimmerFrameLayout_base_alpha = 1;
        public static final int ShimmerFrameLayout_dropoff = 7;
        public static final int ShimmerFrameLayout_duration = 2;
        public static final int ShimmerFrameLayout_fixed_height = 9;
        public static final int ShimmerFrameLayout_fixed_width = 8;
        public static final int ShimmerFrameLayout_intensity = 10;
        public static final int ShimmerFrameLayout_relative_height = 12;
        public static final int ShimmerFrameLayout_relative_width = 11;
        public static final int ShimmerFrameLayout_repeat_count = 3;
        public static final int ShimmerFrameLayout_repeat_delay = 4;
        public static final int ShimmerFrameLayout_repeat_mode = 5;
        public static final int ShimmerFrameLayout_shape = 13;
        public static final int ShimmerFrameLayout_tilt = 14;
    }
}
