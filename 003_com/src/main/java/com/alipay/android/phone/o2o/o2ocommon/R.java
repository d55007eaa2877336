package com.alipay.android.phone.o2o.o2ocommon;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R {
    /**
     * Color resource ids for this module. Pass them where a color resource id is expected, such as
     * Resources.getColor. Never use them as ARGB values.
     */
    public static final class color {
        public static final int desc_default = 1678114816;
        public static final int global_bg = 1678114817;
        public static final int grey_66 = 1678114818;
        public static final int grey_c5 = 1678114819;
        public static final int grey_f2 = 1678114820;
        public static final int hot_score_bg = 1678114821;
        public static final int line_color = 1678114822;
        public static final int line_inside = 1678114823;
        public static final int menu_line_color = 1678114824;
        public static final int orange_default = 1678114825;
        public static final int orange_menu = 1678114826;
        /**
         * Fields are listed alphabetically, so value order differs. These two, 1678114831 and
         * 1678114832, come after white's 1678114830.
         */
        public static final int search_menu_filter_text = 1678114831;
        public static final int search_menu_sort_text = 1678114832;
        public static final int star_num = 1678114827;
        public static final int title_default = 1678114828;
        public static final int twin12 = 1678114829;
        public static final int white = 1678114830;

        public color() {
            if (Boolean.FALSE.booleanValue()) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Dimension resource ids. Each value is an id for Resources.getDimension or getDimensionPixelSize,
     * not a size. The px number in names like alipass_640px is only part of the name.
     */
    public static final class dimen {
        /**
         * Each value must match the packaged resource table. A value edited by hand makes lookups
         * return a different resource or throw Resources.NotFoundException. Here field order and value
         * order agree: 78 fields, 1678180352 through 1678180429.
         */
        public static final int activity_horizontal_margin = 1678180352;
        public static final int activity_vertical_margin = 1678180353;
        public static final int aliapss_header_area_height = 1678180354;
        public static final int aliapss_sub_header_area_height = 1678180355;
        public static final int alipass_100px = 1678180356;
        public static final int alipass_104px = 1678180357;
        public static final int alipass_10px = 1678180358;
        public static final int alipass_120px = 1678180359;
        public static final int alipass_128px = 1678180360;
        public static final int alipass_132px = 1678180361;
        public static final int alipass_144px = 1678180362;
        public static final int alipass_148px = 1678180363;
        public static final int alipass_150px = 1678180364;
        public static final int alipass_18px = 1678180365;
        public static final int alipass_20px = 1678180366;
        public static final int alipass_216px = 1678180367;
        public static final int alipass_24px = 1678180368;
        public static final int alipass_252px = 1678180369;
        public static final int alipass_263px = 1678180370;
        public static final int alipass_268px = 1678180371;
        public static final int alipass_276px = 1678180372;
        public static final int alipass_297px = 1678180373;
        public static final int alipass_2px = 1678180374;
        public static final int alipass_300px = 1678180375;
        public static final int alipass_30px = 1678180376;
        public static final int alipass_33px = 1678180377;
        public static final int alipass_36px = 1678180378;
        public static final int alipass_378px = 1678180379;
        public static final int alipass_40px = 1678180380;
        public static final int alipass_420px = 1678180381;
        public static final int alipass_42px = 1678180382;
        public static final int alipass_44px = 1678180383;
        public static final int alipass_46px = 1678180384;
        public static final int alipass_48px = 1678180385;
        public static final int alipass_4px = 1678180386;
        public static final int alipass_51px = 1678180387;
        public static final int alipass_54px = 1678180388;
        public static final int alipass_58px = 1678180389;
        public static final int alipass_640px = 1678180390;
        public static final int alipass_64px = 1678180391;
        public static final int alipass_6px = 1678180392;
        public static final int alipass_70px = 1678180393;
        public static final int alipass_72px = 1678180394;
        public static final int alipass_76px = 1678180395;
        public static final int alipass_80px = 1678180396;
        public static final int alipass_8px = 1678180397;
        public static final int alipass_90px = 1678180398;
        public static final int alipass_95px = 1678180399;
        public static final int alipass_b_extra_size = 1678180400;
        public static final int alipass_b_size = 1678180401;
        public static final int alipass_b_suoxiao = 1678180402;
        public static final int alipass_b_z_margin = 1678180403;
        public static final int alipass_btn_height = 1678180404;
        public static final int alipass_btn_size = 1678180405;
        public static final int alipass_btn_width = 1678180406;
        public static final int alipass_c_height = 1678180407;
        public static final int alipass_c_size = 1678180408;
        public static final int alipass_c_width = 1678180409;
        public static final int alipass_left_padding = 1678180410;
        public static final int alipass_z_size = 1678180411;
        public static final int font_size = 1678180412;
        public static final int kb_detail_action_button_height = 1678180413;
        public static final int kb_detail_action_button_leftMargin = 1678180414;
        public static final int kb_detail_action_button_rightMargin = 1678180415;
        public static final int kb_detail_action_button_topMargin = 1678180416;
        public static final int kb_detail_action_button_width = 1678180417;
        public static final int kb_detail_logo_size = 1678180418;
        public static final int list_max_height = 1678180419;
        public static final int loading_view_height = 1678180420;
        public static final int mime_notused_badge_view_margin = 1678180421;
        public static final int search_categary_item_height = 1678180422;
        public static final int search_result_listitem_title_leftpad = 1678180423;
        public static final int search_result_listitem_title_pad_v = 1678180424;
        public static final int search_tag_container_padding_h = 1678180425;
        public static final int search_tag_view_margin_h = 1678180426;
        public static final int search_tag_view_padding_h = 1678180427;
        public static final int search_tag_view_padding_v = 1678180428;
        public static final int seartch_delete_height = 1678180429;

        /**
         * Boolean.FALSE.booleanValue() is always false, so this body never runs and construction has
         * no effect. The branch only keeps a reference to ClassVerifier in this class, so the import
         * and the branch must be removed together.
         */
        public dimen() {
            if (Boolean.FALSE.booleanValue()) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Drawable resource ids, for calls such as Resources.getDrawable or ImageView.setImageResource.
     * Fields are alphabetical, while values are not: default_user_icon holds the lowest, 1677983744.
     * The 104 fields use every value from 1677983744 to 1677983847 exactly once.
     */
    public static final class drawable {
        public static final int arrow_more_up = 1677983792;
        public static final int common_item_bg = 1677983753;
        public static final int common_item_marketing_bg = 1677983754;
        public static final int default_avatar = 1677983778;
        public static final int default_imagelist_logo = 1677983793;
        public static final int default_menu_icon = 1677983750;
        public static final int default_menu_icon_selected = 1677983751;
        public static final int default_user_icon = 1677983744;
        public static final int detail_first_loading = 1677983752;
        public static final int detail_first_progree = 1677983755;
        public static final int detail_trend_btn_line_gray = 1677983756;
        public static final int detail_trend_btn_line_red = 1677983761;
        public static final int detail_trend_prize = 1677983763;
        public static final int detail_trend_reply = 1677983770;
        public static final int dynamic_detail_craftsman_def_avatar = 1677983771;
        public static final int goods_info_arrow = 1677983782;
        public static final int goods_item_default = 1677983783;
        /**
         * These five run 1677983816 for head_one to 1677983820 for head_five, so here the number word
         * and the value step together. This holds only for these values, not as a rule of the class.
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
         * Never compute an avatar id by offset. Suffixes sort as text, and the values do not follow
         * the suffix number. hoteye_avatar_0 + 2 = 1677983774, which is hoteye_avatar_10, while
         * hoteye_avatar_2 is 1677983796.
         */
        public static final int hoteye_avatar_0 = 1677983772;
        public static final int hoteye_avatar_1 = 1677983773;
        public static final int hoteye_avatar_10 = 1677983774;
        public static final int hoteye_avatar_11 = 1677983775;
        public static final int hoteye_avatar_12 = 1677983785;
        public static final int hoteye_avatar_13 = 1677983786;
        public static final int hoteye_avatar_14 = 1677983787;
        public static final int hoteye_avatar_15 = 1677983788;
        public static final int hoteye_avatar_16 = 1677983789;
        public static final int hoteye_avatar_17 = 1677983790;
        public static final int hoteye_avatar_18 = 1677983791;
        public static final int hoteye_avatar_19 = 1677983795;
        public static final int hoteye_avatar_2 = 1677983796;
        public static final int hoteye_avatar_20 = 1677983797;
        public static final int hoteye_avatar_21 = 1677983798;
        public static final int hoteye_avatar_22 = 1677983799;
        public static final int hoteye_avatar_23 = 1677983800;
        public static final int hoteye_avatar_24 = 1677983801;
        public static final int hoteye_avatar_25 = 1677983802;
        public static final int hoteye_avatar_26 = 1677983803;
        public static final int hoteye_avatar_27 = 1677983804;
        public static final int hoteye_avatar_28 = 1677983806;
        public static final int hoteye_avatar_3 = 1677983807;
        public static final int hoteye_avatar_4 = 1677983808;
        public static final int hoteye_avatar_5 = 1677983809;
        public static final int hoteye_avatar_6 = 1677983810;
        public static final int hoteye_avatar_7 = 1677983811;
        public static final int hoteye_avatar_8 = 1677983812;
        public static final int hoteye_avatar_9 = 1677983813;
        public static final int icon_close = 1677983814;
        public static final int icon_default = 1677983757;
        public static final int icon_default_gray = 1677983759;
        public static final int icon_friend = 1677983758;
        public static final int icon_plat_tag = 1677983805;
        public static final int icon_recommend = 1677983760;
        public static final int icon_trend_pv = 1677983823;
        public static final int loading_img = 1677983746;
        public static final int loading_img_fail = 1677983745;
        public static final int loc_logo = 1677983824;
        public static final int location_address = 1677983784;
        public static final int main_icon = 1677983764;
        public static final int marketing_icon = 1677983762;
        public static final int more_pop_edit = 1677983825;
        public static final int more_pop_present = 1677983768;
        public static final int more_pop_share = 1677983769;
        public static final int o2o_start_five = 1677983815;
        public static final int play = 1677983765;
        public static final int scan_button = 1677983821;
        public static final int seach_listitem_bg_normal = 1677983842;
        public static final int seach_listitem_bg_press = 1677983843;
        public static final int seach_sublistitem_bg_normal = 1677983844;
        public static final int seach_sublistitem_bg_press = 1677983845;
        public static final int search_delete_narmol = 1677983846;
        public static final int search_delete_press = 1677983847;
        public static final int search_mall_tag_bg = 1677983767;
        public static final int search_mall_text_bg = 1677983766;
        public static final int search_menu_button = 1677983826;
        public static final int search_menu_button_nomarl = 1677983827;
        public static final int search_menu_button_press = 1677983828;
        public static final int search_menu_button_reset = 1677983829;
        public static final int search_menu_reset_nomarl = 1677983830;
        public static final int search_menu_reset_press = 1677983831;
        public static final int search_tag_text_bg_nomarl = 1677983832;
        public static final int search_tag_text_bg_press = 1677983833;
        public static final int search_tag_text_bound = 1677983834;
        public static final int search_tag_text_bound_nomarl = 1677983835;
        public static final int search_tag_text_bound_press = 1677983836;
        public static final int select_flag = 1677983837;
        public static final int selector_search_list_item_bg = 1677983838;
        public static final int selector_search_sublist_item_bg = 1677983839;
        public static final int shape_rect_comment_tag = 1677983840;
        public static final int shape_search_rebate_discount_bg = 1677983776;
        public static final int share_pop_shape = 1677983841;
        public static final int shop_dishes_album_default = 1677983749;
        public static final int star = 1677983747;
        public static final int star_bg = 1677983748;
        public static final int star_big = 1677983794;
        public static final int star_rating_bar = 1677983777;
        public static final int transfer_button = 1677983822;

        /**
         * Same never-taken branch as the other resource classes. It only keeps the ClassVerifier
         * reference.
         */
        public drawable() {
            if (Boolean.FALSE.booleanValue()) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * View and item ids, used with findViewById and matched against android:id in layouts. A name can
     * repeat across resource classes with a different value. select_flag is 1678049314 here but
     * 1677983837 in R$drawable, so always take the id from the class of the matching resource type.
     */
    public static final class id {
        public static final int ad_scroll_indicator = 1678049317;
        public static final int ad_scroll_view_page = 1678049316;
        public static final int auth_desc = 1678049308;
        public static final int auto = 1678049298;
        public static final int baseline = 1678049296;
        public static final int bottom_bar = 1678049304;
        public static final int category_area = 1678049328;
        public static final int center = 1678049293;
        public static final int column = 1678049286;
        public static final int column_reverse = 1678049287;
        public static final int confirm = 1678049322;
        public static final int container = 1678049310;
        public static final int count = 1678049313;
        public static final int digest = 1678049309;
        public static final int filterSubMenuTabContainer = 1678049324;
        public static final int filter_menu_container = 1678049319;
        public static final int flex_end = 1678049292;
        public static final int flex_start = 1678049291;
        public static final int groupname = 1678049323;
        public static final int image_tag = 1678049299;
        public static final int img_menu_icon = 1678049331;
        /**
         * Fields are alphabetical, while values are not. left is the lowest value, 1678049280, and
         * tv_menu_name the highest, 1678049332, with each value in between used once.
         */
        public static final int left = 1678049280;
        public static final int left_container = 1678049305;
        public static final int left_text = 1678049306;
        public static final int list = 1678049325;
        public static final int loading_text = 1678049318;
        public static final int midline = 1678049321;
        public static final int name = 1678049311;
        public static final int nowrap = 1678049288;
        public static final int photo_browse_view = 1678049303;
        public static final int reset = 1678049320;
        public static final int right = 1678049281;
        public static final int right_text = 1678049307;
        public static final int round = 1678049282;
        public static final int roundRect = 1678049283;
        public static final int row = 1678049284;
        public static final int row_reverse = 1678049285;
        public static final int select_flag = 1678049314;
        public static final int space_around = 1678049295;
        public static final int space_between = 1678049294;
        public static final int span_line = 1678049315;
        public static final int stretch = 1678049297;
        public static final int sub_list = 1678049326;
        public static final int tab = 1678049327;
        public static final int tableView = 1678049312;
        public static final int tag_first = 1678049300;
        public static final int tag_second = 1678049301;
        public static final int tag_view = 1678049330;
        public static final int textView = 1678049329;
        public static final int tv_menu_name = 1678049332;
        public static final int url_tag = 1678049302;
        public static final int wrap = 1678049289;
        public static final int wrap_reverse = 1678049290;

        public id() {
            if (Boolean.FALSE.booleanValue()) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Layout resource ids for LayoutInflater.inflate or setContentView. Values run 1677852672 to
     * 1677852683 in field order, one per layout.
     */
    public static final class layout {
        public static final int activity_photo_preview = 1677852672;
        public static final int item_seach_list_main = 1677852673;
        public static final int kb_common_circle_node = 1677852674;
        public static final int list_foot_loading = 1677852675;
        public static final int view_category_filte = 1677852676;
        public static final int view_category_filte_item = 1677852677;
        public static final int view_category_one_column = 1677852678;
        public static final int view_category_sort = 1677852679;
        public static final int view_common_loading = 1677852680;
        public static final int view_menu_view = 1677852681;
        public static final int view_radio_label = 1677852682;
        public static final int view_tabview_item = 1677852683;

        public layout() {
            if (Boolean.FALSE.booleanValue()) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * String resource ids. Pass them to getString; the int itself is not the text.
     */
    public static final class string {
        public static final int bigimg_save = 1678245888;
        public static final int filter_ok = 1678245889;
        public static final int filter_reset = 1678245890;
        public static final int loading = 1678245891;

        public string() {
            if (Boolean.FALSE.booleanValue()) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Style resource ids, passed wherever a style or theme resource id is expected.
     */
    public static final class style {
        public static final int driftingDialog = 1678311424;
        public static final int filterMenuStyle = 1678311425;
        public static final int sortMenuStyle = 1678311426;
        public static final int starRatingBar = 1678311427;

        public style() {
            if (Boolean.FALSE.booleanValue()) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Each int[] lists attribute ids for obtainStyledAttributes, and each Name_attr int is an index
     * into that array and the returned TypedArray. It is not an attribute id. Keep every array and its
     * indices in step.
     */
    public static final class styleable {
        public static final int[] CircleViewPager = {1677787141, 1677787142};
        /**
         * CircleViewPager_cycleTime = 0 reads CircleViewPager[0] = 1677787141, and cyclePage = 1 reads
         * 1677787142. Reordering the array without renumbering its indices reads the wrong attribute.
         */
        public static final int CircleViewPager_cyclePage = 1;
        public static final int CircleViewPager_cycleTime = 0;
        public static final int[] FlexboxLayout = {1677787143, 1677787144, 1677787145, 1677787161, 1677787162};
        /**
         * A separate array from FlexboxLayout despite the shared prefix. Its ten entries give indices
         * 0 to 9; layout_wrapBefore at 9 is 1677787172.
         */
        public static final int[] FlexboxLayout_Layout = {1677787163, 1677787164, 1677787165, 1677787166, 1677787167, 1677787168, 1677787169, 1677787170, 1677787171, 1677787172};
        public static final int FlexboxLayout_Layout_layout_alignSelf = 4;
        public static final int FlexboxLayout_Layout_layout_flexBasisPercent = 3;
        public static final int FlexboxLayout_Layout_layout_flexGrow = 1;
        public static final int FlexboxLayout_Layout_layout_flexShrink = 2;
        public static final int FlexboxLayout_Layout_layout_maxHeight = 8;
        public static final int FlexboxLayout_Layout_layout_maxWidth = 7;
        public static final int FlexboxLayout_Layout_layout_minHeight = 6;
        public static final int FlexboxLayout_Layout_layout_minWidth = 5;
        public static final int FlexboxLayout_Layout_layout_order = 0;
        public static final int FlexboxLayout_Layout_layout_wrapBefore = 9;
        public static final int FlexboxLayout_alignContent = 4;
        public static final int FlexboxLayout_alignItems = 3;
        public static final int FlexboxLayout_flexDirection = 0;
        public static final int FlexboxLayout_flexWrap = 1;
        public static final int FlexboxLayout_justifyContent = 2;
        public static final int[] O2OCircleImageView = {1677787146, 1677787147, 1677787148, 1677787149};
        public static final int O2OCircleImageView_civ_border_color = 1;
        public static final int O2OCircleImageView_civ_border_overlay = 2;
        public static final int O2OCircleImageView_civ_border_width = 0;
        public static final int O2OCircleImageView_civ_fill_color = 3;
        public static final int[] O2ODashedLineView = {1677787151, 1677787152, 1677787153, 1677787154};
        public static final int O2ODashedLineView_dash_color = 0;
        /**
         * Indices follow the array's ascending attribute ids, not the names' order: dash_width is 2
         * and dash_gap is 3.
         */
        public static final int O2ODashedLineView_dash_gap = 3;
        public static final int O2ODashedLineView_dash_width = 2;
        public static final int O2ODashedLineView_stroke_width = 1;
        public static final int[] O2OFlowLayout = {1677787136, 1677787137, 1677787138, 1677787139, 1677787140};
        public static final int O2OFlowLayout_flow_align = 4;
        public static final int O2OFlowLayout_horizontal_leftmargin = 0;
        public static final int O2OFlowLayout_horizontal_rightmargin = 1;
        public static final int O2OFlowLayout_vertical_bottommargin = 3;
        public static final int O2OFlowLayout_vertical_topmargin = 2;
        public static final int[] O2ORatioImageView = {1677787150};
        public static final int O2ORatioImageView_aspectRatio = 0;
        public static final int[] O2ORatioLinearLayout = {1677787160};
        public static final int O2ORatioLinearLayout_o2o_aspectRatio = 0;
        public static final int[] O2OShapeImageView = {1677787155, 1677787156, 1677787157, 1677787158, 1677787159};
        public static final int O2OShapeImageView_o2o_cornerRadius = 1;
        public static final int O2OShapeImageView_o2o_shape = 0;
        public static final int O2OShapeImageView_o2o_strokeColor = 4;
        public static final int O2OShapeImageView_o2o_strokeEnabled = 2;
        public static final int O2OShapeImageView_o2o_strokeWidth = 3;

        public styleable() {
            if (Boolean.FALSE.booleanValue()) {
                ClassVerifier.class.toString();
            }
        }
    }
}
