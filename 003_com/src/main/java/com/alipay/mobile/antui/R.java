package com.alipay.mobile.antui;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R {
    public R() {
        // Never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Ids rise by one per field, from 788791296 (0x2F040000) to 788791298.
     */
    public static final class anim {
        public static final int card_option_praise_anim = 788791296;
        public static final int slide_in_bottom = 788791297;
        public static final int slide_out_bottom = 788791298;

        public anim() {
            // Never true; only keeps a reference to ClassVerifier
            if (Boolean.FALSE) {
                // Boolean.FALSE is not a constant expression, so this branch and its class reference
                // stay in the compiled class.
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Ids run 789053440 (0x2F080000) to 789053455, one per field. The byte 0x08 below the top byte
     * 0x2F is shared by every id here and by no other R table.
     */
    public static final class array {
        public static final int keyboard_row1_abc_shift_down = 789053440;
        public static final int keyboard_row1_abc_shift_up = 789053441;
        public static final int keyboard_row1_num_shift_down = 789053442;
        public static final int keyboard_row1_num_shift_up = 789053443;
        public static final int keyboard_row2_abc_shift_down = 789053444;
        public static final int keyboard_row2_abc_shift_up = 789053445;
        public static final int keyboard_row2_num_shift_down = 789053446;
        /**
         * Only number-keyboard rows 2 and 3 have a _des array, and each one takes the id right after
         * its plain array.
         */
        public static final int keyboard_row2_num_shift_down_des = 789053447;
        public static final int keyboard_row2_num_shift_up = 789053448;
        public static final int keyboard_row2_num_shift_up_des = 789053449;
        public static final int keyboard_row3_abc_shift_down = 789053450;
        public static final int keyboard_row3_abc_shift_up = 789053451;
        public static final int keyboard_row3_num_shift_down = 789053452;
        public static final int keyboard_row3_num_shift_down_des = 789053453;
        public static final int keyboard_row3_num_shift_up = 789053454;
        public static final int keyboard_row3_num_shift_up_des = 789053455;

        public array() {
            // Never true; only keeps a reference to ClassVerifier
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Attribute ids share the prefix 0x2F01. The low 16 bits run from 0x0000 (bgGroup, 788594688) to
     * 0x008A (listRightSubText, 788594826). R$styleable repeats these numbers as literals, so if a
     * value changes here it must also change there.
     */
    public static final class attr {
        public static final int amountHintText = 788594815;
        public static final int amountLinkBtnText = 788594816;
        /**
         * 788594820 comes after hasMask (788594819), not next to the other amount ids
         * (788594813–788594816). That is why AmountInputBox holds it last, at index 7.
         */
        public static final int amountTitleAssText = 788594820;
        public static final int amountTitleLinkText = 788594814;
        public static final int amountTitleText = 788594813;
        public static final int auThemeKey = 788594771;
        /**
         * 788594809 lies after rightTextSize (807) and iconImageSize (808), which puts it at index 18
         * in titleBar.
         */
        public static final int backIconColor = 788594809;
        public static final int backIconDrawable = 788594754;
        public static final int backIconUnicode = 788594753;
        public static final int backgroundDrawable = 788594790;
        /**
         * This is the lowest attr id. It is index 0 in both AUInputBox and sixCharInputBox.
         */
        public static final int bgGroup = 788594688;
        public static final int bgType = 788594727;
        public static final int buttomLineColor = 788594767;
        public static final int checkCodeHint = 788594736;
        public static final int checkCodeInputName = 788594735;
        public static final int checkIconState = 788594822;
        public static final int content = 788594742;
        public static final int dividerDrawable = 788594823;
        /**
         * ButtonAttr and TextAttr both use this id, at index 0 in each.
         */
        public static final int dynamicTextSize = 788594689;
        public static final int dynamicThemeDisable = 788594737;
        public static final int editHintColor = 788594755;
        public static final int editIconColor = 788594757;
        public static final int editTextColor = 788594756;
        public static final int emojiMaxRenderLength = 788594741;
        public static final int emojiSize = 788594740;
        public static final int footStyle = 788594811;
        /**
         * 788594690 sits between dynamicTextSize and the AUPullLoadingView ids, but no styleable array
         * contains it.
         */
        public static final int frameworkDefaultPullrefreshStyle = 788594690;
        public static final int frameworkPullrefreshIndicatorDownDrawable = 788594691;
        public static final int frameworkPullrefreshIndicatorUpDrawable = 788594692;
        public static final int frameworkPullrefreshProgressDrawable = 788594693;
        public static final int frameworkPullrefreshTextColor = 788594694;
        public static final int funcBtnBg = 788594715;
        public static final int funcBtnVisiable = 788594716;
        public static final int hasMask = 788594819;
        public static final int hasRound = 788594825;
        public static final int headStyle = 788594810;
        public static final int hintIconDrawable = 788594752;
        public static final int hintIconUnicode = 788594751;
        public static final int icon = 788594730;
        /**
         * 788594808 falls outside the iconfont block (788594695–788594702). IconView lists it last, at
         * index 7.
         */
        public static final int iconImageSize = 788594808;
        public static final int iconfontBundle = 788594695;
        /**
         * This id is index 1 in IconView but index 0 in IconDemoView. The position depends on the
         * styleable being read, not on this id.
         */
        public static final int iconfontColor = 788594696;
        public static final int iconfontFileName = 788594697;
        public static final int iconfontFonts = 788594698;
        public static final int iconfontSize = 788594699;
        public static final int iconfontUnicode = 788594700;
        /**
         * Only IconDemoView uses this id. IconView skips 788594701 between iconfontUnicode and
         * imageresid.
         */
        public static final int imagerSize = 788594701;
        public static final int imageresid = 788594702;
        public static final int inputHint = 788594703;
        public static final int inputHintTextColor = 788594718;
        public static final int inputId = 788594714;
        public static final int inputLineColor = 788594728;
        public static final int inputMaxLength = 788594750;
        public static final int inputName = 788594709;
        public static final int inputNameTextColor = 788594711;
        public static final int inputNameTextSize = 788594710;
        public static final int inputTextColor = 788594713;
        public static final int inputTextSize = 788594712;
        public static final int inputType = 788594722;
        public static final int inputUnit = 788594723;
        public static final int isAlipayMoney = 788594720;
        public static final int isAlwayHide = 788594717;
        public static final int isBold = 788594726;
        public static final int isHead = 788594821;
        public static final int isShowClearIcon = 788594812;
        public static final int isShowSearchBtn = 788594745;
        public static final int isShowVoiceSearch = 788594746;
        public static final int isSimpleMode = 788594744;
        public static final int leftIcon = 788594729;
        public static final int leftIconColor = 788594796;
        public static final int leftIconResid = 788594794;
        public static final int leftIconSize = 788594797;
        public static final int leftIconUnicode = 788594795;
        public static final int leftText = 788594798;
        public static final int leftTextColor = 788594799;
        public static final int leftTextSize = 788594800;
        public static final int lineGroupId = 788594704;
        public static final int listArrowType = 788594784;
        public static final int listItemType = 788594772;
        public static final int listLeftImage = 788594780;
        public static final int listLeftImageHeight = 788594782;
        /**
         * listLeftImageSizeType, hasRound and listRightSubText (788594824–788594826) come after the
         * titleBar and mask ids. They therefore close the listItem array at indexes 17–19.
         */
        public static final int listLeftImageSizeType = 788594824;
        public static final int listLeftImageWidth = 788594781;
        public static final int listLeftSubText = 788594775;
        public static final int listLeftSubTextColor = 788594779;
        public static final int listLeftSubTextSize = 788594777;
        public static final int listLeftText = 788594774;
        public static final int listLeftTextColor = 788594778;
        public static final int listLeftTextSize = 788594776;
        public static final int listRightButtonText = 788594786;
        public static final int listRightImage = 788594787;
        public static final int listRightSubText = 788594826;
        public static final int listRightText = 788594785;
        public static final int listShowArrow = 788594783;
        public static final int listShowCheck = 788594788;
        public static final int mainTitleText = 788594731;
        public static final int maxLength = 788594719;
        public static final int netErrorType = 788594743;
        public static final int progressText = 788594708;
        public static final int rightIcon = 788594724;
        public static final int rightIconColor = 788594803;
        public static final int rightIconResid = 788594801;
        public static final int rightIconSize = 788594804;
        public static final int rightIconUnicode = 788594802;
        public static final int rightText = 788594805;
        public static final int rightTextColor = 788594806;
        public static final int rightTextSize = 788594807;
        public static final int roundHeight = 788594818;
        public static final int roundWidth = 788594817;
        public static final int searchButtonText = 788594749;
        public static final int searchEditHint = 788594748;
        public static final int searchEditText = 788594747;
        public static final int separateList = 788594725;
        public static final int showInputBox = 788594734;
        public static final int showSelectPop = 788594705;
        public static final int specialFuncImg = 788594721;
        public static final int subTitleText = 788594732;
        public static final int supportEmoji = 788594738;
        public static final int supportEmotion = 788594739;
        public static final int tab1Text = 788594759;
        public static final int tab2Text = 788594760;
        public static final int tab3Text = 788594761;
        public static final int tab4Text = 788594762;
        public static final int tabCount = 788594758;
        public static final int tabTextArray = 788594763;
        public static final int tabTextColor = 788594765;
        public static final int tabTextSize = 788594766;
        public static final int tableStyle = 788594773;
        public static final int textColor = 788594770;
        public static final int thirdTitleText = 788594733;
        public static final int titleText = 788594791;
        public static final int titleTextColor = 788594793;
        public static final int titleTextSize = 788594792;
        public static final int top1Text = 788594706;
        public static final int top2Text = 788594707;
        public static final int topIconSid = 788594768;
        public static final int topIconSize = 788594769;
        public static final int uniformlySpaced = 788594764;
        public static final int withKeyboard = 788594789;

        public attr() {
            // Never true; only keeps a reference to ClassVerifier
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Color ids share the prefix 0x2F06 and cover 0x00 to 0x43 (788922368 to 788922435). Fields are
     * listed by name, not by id, so AU_COLOR10 (0x01) comes before AU_COLOR2 (0x0B).
     */
    public static final class color {
        public static final int AU_COLOR1 = 788922368;
        public static final int AU_COLOR10 = 788922369;
        public static final int AU_COLOR11 = 788922370;
        public static final int AU_COLOR12 = 788922371;
        public static final int AU_COLOR13 = 788922372;
        public static final int AU_COLOR14 = 788922373;
        public static final int AU_COLOR15 = 788922374;
        public static final int AU_COLOR16 = 788922375;
        public static final int AU_COLOR17 = 788922376;
        public static final int AU_COLOR18 = 788922377;
        public static final int AU_COLOR19 = 788922378;
        public static final int AU_COLOR2 = 788922379;
        public static final int AU_COLOR20 = 788922380;
        public static final int AU_COLOR21 = 788922381;
        public static final int AU_COLOR22 = 788922382;
        public static final int AU_COLOR3 = 788922383;
        public static final int AU_COLOR4 = 788922384;
        public static final int AU_COLOR5 = 788922385;
        public static final int AU_COLOR6 = 788922386;
        /**
         * AU_COLOR7 to AU_COLOR9 take 0x2D–0x2F (788922413–788922415), after the named AU_COLOR_
         * entries. They are not next to AU_COLOR6 at 0x12.
         */
        public static final int AU_COLOR7 = 788922413;
        public static final int AU_COLOR8 = 788922414;
        public static final int AU_COLOR9 = 788922415;
        public static final int AU_COLOR_AMOUNT_ASS = 788922417;
        public static final int AU_COLOR_APP_BLUE = 788922391;
        public static final int AU_COLOR_APP_GREEN = 788922388;
        public static final int AU_COLOR_APP_RED = 788922389;
        public static final int AU_COLOR_APP_YELLOW = 788922390;
        public static final int AU_COLOR_ASS_CONTENT = 788922395;
        public static final int AU_COLOR_BG_DISABLE = 788922398;
        public static final int AU_COLOR_CLIENT_BG1 = 788922403;
        public static final int AU_COLOR_CLIENT_BG2 = 788922404;
        public static final int AU_COLOR_ERROR = 788922401;
        public static final int AU_COLOR_HINT = 788922396;
        public static final int AU_COLOR_HOME_PAGE_TITLEBAR_BG = 788922408;
        public static final int AU_COLOR_HOME_PAGE_TITLEBAR_TEXT = 788922416;
        public static final int AU_COLOR_ICON_DEFAULT = 788922387;
        public static final int AU_COLOR_ITEM_PRESSED = 788922409;
        public static final int AU_COLOR_KEY_REMIND = 788922402;
        public static final int AU_COLOR_LINE = 788922397;
        public static final int AU_COLOR_LINK = 788922399;
        public static final int AU_COLOR_LINK_PRESSED = 788922400;
        public static final int AU_COLOR_MAIN_CONTENT = 788922393;
        public static final int AU_COLOR_MASK = 788922405;
        public static final int AU_COLOR_SEARCH_INPUT_BG = 788922411;
        public static final int AU_COLOR_SEARCH_INPUT_BG_TRANS = 788922418;
        /**
         * This id is 0x3A, among the au_button_text ids. The other search-input colors sit at 0x2B,
         * 0x2C and 0x32.
         */
        public static final int AU_COLOR_SEARCH_INPUT_HINT = 788922426;
        public static final int AU_COLOR_SEARCH_INPUT_ICON = 788922412;
        public static final int AU_COLOR_SUB_CONTENT = 788922394;
        public static final int AU_COLOR_TEXT_DISABLE = 788922410;
        public static final int AU_COLOR_TITLE = 788922392;
        public static final int AU_COLOR_UNIVERSAL_BG = 788922406;
        public static final int AU_COLOR_UNIVERSAL_BG_PRESSED = 788922407;
        public static final int au_button_text_for_ass = 788922420;
        public static final int au_button_text_for_main = 788922421;
        public static final int au_button_text_for_main2 = 788922422;
        public static final int au_button_text_for_sub = 788922423;
        public static final int au_button_text_for_text = 788922424;
        /**
         * This id is 0x42, the second-highest color id. It is not adjacent to au_button_text_for_text
         * at 0x38.
         */
        public static final int au_button_text_for_text_sub = 788922434;
        public static final int au_button_text_for_warn = 788922425;
        public static final int card_option_offical = 788922427;
        public static final int switch_tab_background_color_click = 788922428;
        public static final int switch_tab_buttom_line_color = 788922429;
        public static final int switch_tab_line_color = 788922431;
        public static final int switch_tab_text_color_click = 788922432;
        public static final int switch_tab_text_color_default = 788922433;
        public static final int tabbar_text_color = 788922435;
        /**
         * 0x3E lies between switch_tab_buttom_line_color (0x3D) and switch_tab_line_color (0x3F), so
         * id order and name order differ here.
         */
        public static final int table_arrow_color = 788922430;
        public static final int toast_bg = 788922419;

        public color() {
            // Never true; only keeps a reference to ClassVerifier
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Dimension ids share the prefix 0x2F0B and run from 789250048 (0x00, AU_CORNER1) to 789250135
     * (0x57, toast_min_width). Fields are sorted by name, so AU_SPACE10 through AU_SPACE19 appear
     * between AU_SPACE1 and AU_SPACE2.
     */
    public static final class dimen {
        /**
         * The amount dimensions take 0x34 and 0x35, right after AU_SPACE17 (0x33).
         */
        public static final int AU_AMOUNT_CLEAR_ICON_SIZE = 789250100;
        public static final int AU_AMOUNT_UNIT_TEXT_SIZE = 789250101;
        public static final int AU_CORNER1 = 789250048;
        public static final int AU_CORNER2 = 789250049;
        public static final int AU_CURSOR_WIDTH = 789250102;
        public static final int AU_DEFAULT_RADIUS = 789250103;
        public static final int AU_DIVIDER_SPACE1 = 789250050;
        public static final int AU_DIVIDER_SPACE2 = 789250051;
        public static final int AU_DIVIDER_SPACE3 = 789250052;
        /**
         * AU_DIVIDER_SPACE4 is 0x38, not 0x05 after AU_DIVIDER_SPACE3, because 0x05 belongs to
         * AU_HEIGHT1.
         */
        public static final int AU_DIVIDER_SPACE4 = 789250104;
        public static final int AU_HEIGHT1 = 789250053;
        public static final int AU_HEIGHT2 = 789250054;
        public static final int AU_HEIGHT3 = 789250055;
        public static final int AU_HEIGHT4 = 789250056;
        public static final int AU_HEIGHT5 = 789250057;
        public static final int AU_HEIGHT6 = 789250058;
        public static final int AU_HEIGHT7 = 789250059;
        public static final int AU_HEIGHT8 = 789250060;
        public static final int AU_HEIGHT9 = 789250061;
        public static final int AU_HOTSPACE1 = 789250062;
        public static final int AU_HOTSPACE2 = 789250063;
        public static final int AU_HOTSPACE3 = 789250064;
        public static final int AU_ICONSIZE1 = 789250065;
        public static final int AU_ICONSIZE2 = 789250066;
        public static final int AU_ICONSIZE3 = 789250067;
        public static final int AU_ICONSIZE4 = 789250068;
        public static final int AU_ICONSIZE5 = 789250069;
        public static final int AU_ICONSIZE6 = 789250070;
        public static final int AU_ICONSIZE7 = 789250071;
        /**
         * AU_ICONSIZE8 and AU_ICONSIZE9 (0x39, 0x3A) are far from AU_ICONSIZE7 (0x17), so the icon
         * sizes are not contiguous by id.
         */
        public static final int AU_ICONSIZE8 = 789250105;
        public static final int AU_ICONSIZE9 = 789250106;
        public static final int AU_INPUT_EDIT_HEIGHT = 789250107;
        public static final int AU_INPUT_MIN_HEIGHT = 789250108;
        public static final int AU_MARGIN_ARROW_RIGHT = 789250098;
        public static final int AU_MARGIN_UNIVERSAL = 789250072;
        public static final int AU_SPACE1 = 789250073;
        public static final int AU_SPACE10 = 789250074;
        public static final int AU_SPACE11 = 789250075;
        public static final int AU_SPACE12 = 789250076;
        public static final int AU_SPACE13 = 789250077;
        public static final int AU_SPACE14 = 789250078;
        public static final int AU_SPACE15 = 789250079;
        public static final int AU_SPACE16 = 789250080;
        /**
         * AU_SPACE1 to AU_SPACE16 fill 0x19–0x28. AU_SPACE17, 18 and 19 sit apart, at 0x33, 0x3D and
         * 0x3E.
         */
        public static final int AU_SPACE17 = 789250099;
        public static final int AU_SPACE18 = 789250109;
        public static final int AU_SPACE19 = 789250110;
        public static final int AU_SPACE2 = 789250081;
        public static final int AU_SPACE3 = 789250082;
        public static final int AU_SPACE4 = 789250083;
        public static final int AU_SPACE5 = 789250084;
        public static final int AU_SPACE6 = 789250085;
        public static final int AU_SPACE7 = 789250086;
        public static final int AU_SPACE8 = 789250087;
        public static final int AU_SPACE9 = 789250088;
        public static final int AU_TEXTSIZE1 = 789250089;
        public static final int AU_TEXTSIZE2 = 789250090;
        public static final int AU_TEXTSIZE3 = 789250091;
        public static final int AU_TEXTSIZE4 = 789250092;
        public static final int AU_TEXTSIZE5 = 789250093;
        public static final int AU_TEXTSIZE6 = 789250094;
        public static final int AU_TEXTSIZE7 = 789250095;
        public static final int AU_TEXTSIZE8 = 789250096;
        public static final int AU_TEXTSIZE9 = 789250097;
        /**
         * From this field on, ids rise by one per field from 0x3F to 0x57, so name order and id order
         * agree.
         */
        public static final int amount_space_size_1 = 789250111;
        public static final int amount_space_size_2 = 789250112;
        public static final int amount_space_size_3 = 789250113;
        public static final int amount_space_size_4 = 789250114;
        public static final int assistant_text_size = 789250115;
        public static final int back_icon_size = 789250116;
        public static final int coupons_assist_text_height = 789250117;
        public static final int coupons_assist_text_size = 789250118;
        public static final int coupons_card_height = 789250119;
        public static final int flag_left_margin = 789250120;
        public static final int flag_top_margin = 789250121;
        public static final int flow_step_line_width = 789250122;
        public static final int flow_step_view_lengthen_margin_top = 789250123;
        public static final int flow_step_view_normal_margin_top = 789250124;
        public static final int image_dialog_img_width = 789250125;
        public static final int list_dialog_max_height = 789250126;
        public static final int net_error_icon_size = 789250127;
        public static final int notice_size = 789250128;
        public static final int operation_divider_margin_top = 789250129;
        public static final int operation_title_margin_top = 789250130;
        public static final int search_bar_hint_icon_space = 789250131;
        public static final int search_inputbox_line_margin = 789250132;
        public static final int switch_tab_line_height = 789250133;
        public static final int titlebar_icon_special_size = 789250134;
        public static final int toast_min_width = 789250135;

        public dimen() {
            // Never true; only keeps a reference to ClassVerifier
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
        /**
         * Used by the stock pop menu and bottom bar; numbered after the last entry above.
         */
        public static final int menu_min_width = 789250136;
        public static final int border_arrow_width = 789250137;
        public static final int menu_margin_vertical = 789250138;
        /**
         * Row height of the float menu's items; numbered after the last entry above.
         */
        public static final int au_float_list_item_height = 789250139;
    }

    /**
     * Drawable ids share the prefix 0x2F02. The low 16 bits run from 0x00
     * (au_bladeview_pop_round_corner_bg, 788660224) to 0x97 (voice_prompt_amplitude8, 788660375). Ids
     * from 0x82 (au_button_bg_for_dialogbottom) upward are scattered among the names rather than
     * following name order.
     */
    public static final class drawable {
        /**
         * amount_unit is first by name but takes 0x0F, between au_list_item_bg_top (0x0E) and
         * au_progress_dialog_bg (0x10).
         */
        public static final int amount_unit = 788660239;
        public static final int au_bladeview_pop_round_corner_bg = 788660224;
        public static final int au_button_bg_for_ass = 788660225;
        public static final int au_button_bg_for_dialogbottom = 788660354;
        public static final int au_button_bg_for_main = 788660226;
        public static final int au_button_bg_for_main2 = 788660227;
        public static final int au_button_bg_for_sub = 788660228;
        public static final int au_button_bg_for_text = 788660229;
        public static final int au_button_bg_for_text_no_round_corner = 788660230;
        public static final int au_button_bg_for_warn = 788660231;
        public static final int au_card_bg = 788660355;
        public static final int au_cursor_drawable = 788660232;
        public static final int au_dialog_bg = 788660233;
        public static final int au_list_item_bg = 788660234;
        public static final int au_list_item_bg_bottom = 788660235;
        public static final int au_list_item_bg_normal = 788660236;
        public static final int au_list_item_bg_round_corner = 788660237;
        public static final int au_list_item_bg_top = 788660238;
        public static final int au_progress_dialog_bg = 788660240;
        public static final int au_pullrefresh_progress = 788660241;
        public static final int au_search_input_bg_trans = 788660357;
        /**
         * au_card_bg, au_search_input_bg_trans, au_switch_thumb and au_switch_track take 0x83 and
         * 0x85–0x87. That places them after toast_warn (0x81), although they sort among the au_ names.
         */
        public static final int au_switch_thumb = 788660358;
        public static final int au_switch_track = 788660359;
        public static final int au_toast_bg = 788660242;
        public static final int bg_au_card_interact_item = 788660243;
        public static final int big_progress_bar = 788660244;
        public static final int black_point_in_pwdview = 788660245;
        public static final int btn_ass_disable_background = 788660246;
        public static final int btn_ass_normal_background = 788660247;
        public static final int btn_ass_press_background = 788660248;
        /**
         * This id is 0x88, near the other high ids. It is not with the btn_ backgrounds, which fill
         * 0x16–0x23.
         */
        public static final int btn_dialogbottom_press_background = 788660360;
        public static final int btn_main_disable_background = 788660249;
        public static final int btn_main_normal_background = 788660250;
        public static final int btn_main_normal_background2 = 788660251;
        public static final int btn_main_press_background = 788660252;
        public static final int btn_main_press_background2 = 788660253;
        public static final int btn_main_warn_background = 788660254;
        public static final int btn_sub_disable_background = 788660255;
        public static final int btn_sub_normal_background = 788660256;
        public static final int btn_sub_press_background = 788660257;
        public static final int btn_text_press_background = 788660258;
        public static final int btn_text_press_background_no_round_corner = 788660259;
        public static final int card_option_text_color_selector = 788660260;
        public static final int check_code_inputbox_bg = 788660261;
        public static final int check_code_line = 788660262;
        public static final int comment_icon = 788660263;
        public static final int comment_icon_press = 788660264;
        public static final int corner_arrow = 788660265;
        public static final int date_picker_bg = 788660266;
        /**
         * These three take 0x89–0x8B, apart from the drawable_ entries around them, which sit at
         * 0x2B–0x2F.
         */
        public static final int drawable_bg_top_bottom_line = 788660361;
        public static final int drawable_comment_icon = 788660267;
        public static final int drawable_divider_list_divider = 788660362;
        public static final int drawable_dotted_line = 788660363;
        public static final int drawable_praise_icon = 788660268;
        public static final int drawable_reward_icon = 788660269;
        public static final int drawable_titlebar_bg = 788660270;
        public static final int drawable_titlebar_bg2 = 788660271;
        public static final int flow_circle_bg = 788660272;
        public static final int grid_btn_bg = 788660273;
        public static final int icon_result_alipay = 788660274;
        public static final int input_box_line_normal = 788660275;
        public static final int keyboard_item_bg = 788660276;
        public static final int keyboard_item_bg_down = 788660277;
        public static final int keyboard_key_bg = 788660278;
        public static final int keyboard_key_bg_down = 788660279;
        public static final int keyboard_key_delete = 788660280;
        public static final int keyboard_key_delete_bg = 788660281;
        public static final int keyboard_key_delete_down = 788660282;
        public static final int keyboard_key_item_bg_press = 788660283;
        public static final int keyboard_key_shift_down = 788660284;
        public static final int keyboard_key_shift_up = 788660285;
        public static final int keyboard_safe_icon = 788660286;
        public static final int keyboard_shape = 788660287;
        public static final int keyboard_space = 788660288;
        public static final int keyboard_space_down = 788660289;
        public static final int keyboard_space_src = 788660290;
        public static final int keyboard_switch = 788660291;
        public static final int keyboard_switch_press = 788660292;
        public static final int keyboard_switch_xml = 788660293;
        public static final int keyborad_show = 788660294;
        public static final int list_dialog_scrollbar_thumb = 788660295;
        public static final int list_item_bottom_press_background = 788660296;
        public static final int list_item_divider = 788660297;
        public static final int list_item_top_press_background = 788660298;
        public static final int loading_error_icon = 788660299;
        public static final int net_error_empty = 788660300;
        public static final int net_error_empty_simple = 788660301;
        public static final int net_error_notfound = 788660302;
        public static final int net_error_overflow = 788660303;
        public static final int net_error_signal = 788660304;
        public static final int net_error_signal_simple = 788660305;
        public static final int net_error_warning = 788660306;
        public static final int net_error_warning_simple = 788660307;
        public static final int pop_list_corner_round = 788660308;
        public static final int pop_list_corner_round2 = 788660309;
        public static final int pop_list_corner_round_bottom = 788660310;
        public static final int pop_list_corner_round_bottom2 = 788660311;
        public static final int pop_list_corner_round_top = 788660312;
        public static final int pop_list_corner_round_top2 = 788660313;
        public static final int pop_list_corner_shape = 788660314;
        public static final int pop_list_corner_shape2 = 788660315;
        public static final int pop_window_bg = 788660316;
        public static final int popmenu_list_devider = 788660317;
        public static final int popmenu_list_devider2 = 788660318;
        public static final int praise_icon = 788660319;
        public static final int praise_icon_press = 788660320;
        public static final int praise_icon_selected = 788660321;
        public static final int pull_refresh_logo = 788660322;
        public static final int result_status_calc = 788660323;
        public static final int result_status_no = 788660324;
        public static final int result_status_pending = 788660325;
        public static final int result_status_rmb = 788660326;
        public static final int result_status_yes = 788660327;
        /**
         * The four reward_icon states are consecutive, 0x68–0x6B. reward_icon_activated has no
         * praise_icon or comment_icon counterpart.
         */
        public static final int reward_icon = 788660328;
        public static final int reward_icon_activated = 788660329;
        public static final int reward_icon_press = 788660330;
        public static final int reward_icon_selected = 788660331;
        public static final int rotate_process_bar = 788660332;
        public static final int sales_promotion_logo = 788660333;
        public static final int search_bar_input_bg = 788660334;
        public static final int shock_point_large = 788660335;
        public static final int shock_point_more = 788660336;
        public static final int shock_point_small = 788660337;
        public static final int six_no_bg_left = 788660338;
        public static final int six_no_bg_left_dark = 788660339;
        public static final int six_no_bg_midle = 788660340;
        public static final int six_no_bg_midle_dark = 788660341;
        public static final int six_no_bg_right = 788660342;
        public static final int six_no_bg_right_dark = 788660343;
        public static final int switch_tab_background_color = 788660344;
        public static final int switch_tab_text_color = 788660345;
        /**
         * table_arrow is 0x84, not next to the table_square drawables at 0x7A–0x7D.
         */
        public static final int table_arrow = 788660356;
        public static final int table_square_bottom = 788660346;
        public static final int table_square_middle = 788660347;
        public static final int table_square_normal = 788660348;
        public static final int table_square_top = 788660349;
        public static final int toast_exception = 788660350;
        public static final int toast_false = 788660351;
        public static final int toast_ok = 788660352;
        public static final int toast_warn = 788660353;
        /**
         * voice_bar_prompt_bg, voice_frame and voice_op_back_back_not_button follow one another at
         * 0x8C–0x8E.
         */
        public static final int voice_bar_prompt_bg = 788660364;
        public static final int voice_frame = 788660365;
        public static final int voice_op_back_back_not_button = 788660366;
        public static final int voice_prompt_amplitude1 = 788660367;
        public static final int voice_prompt_amplitude2 = 788660368;
        public static final int voice_prompt_amplitude3 = 788660369;
        public static final int voice_prompt_amplitude4 = 788660370;
        public static final int voice_prompt_amplitude5 = 788660371;
        /**
         * The amplitude frames are not one run. Frames 1–5 are 0x8F–0x93, withdraw_success_flow_icon
         * takes 0x94, and frames 6–8 are 0x95–0x97. Stepping from voice_prompt_amplitude5 by adding
         * one lands on withdraw_success_flow_icon.
         */
        public static final int voice_prompt_amplitude6 = 788660373;
        public static final int voice_prompt_amplitude7 = 788660374;
        public static final int voice_prompt_amplitude8 = 788660375;
        public static final int au_title_bar_back = 788660376;
        public static final int withdraw_success_flow_icon = 788660372;

        public drawable() {
            // Never true; only keeps a reference to ClassVerifier
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * View ids share the prefix 0x2F0A and run from 789184512 (0x000, normal) to 789184805 (0x125,
     * rectangle), so the low bits need more than one byte. These are static final int literals, so
     * their values are copied into the code that reads them, and a renumbered id only reaches code
     * that is compiled again. Field order here does not matter to Java and is not fully alphabetical.
     */
    public static final class id {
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

        public id() {
            // Never true; only keeps a reference to ClassVerifier
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
        /**
         * Used by the stock pop menu and bottom bar; numbered after the last entry above.
         */
        public static final int pop_menu_list = 789184806;
        public static final int pop_down_icon = 789184807;
        public static final int pop_up_icon = 789184808;
    }

    /**
     * This is the only entry: 788856832 is 0x2F050000, entry zero under prefix 0x2F05.
     */
    public static final class integer {
        public static final int num_unit_int = 788856832;

        public integer() {
            // Never true; only keeps a reference to ClassVerifier
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Layout ids share the prefix 0x2F03 and run from 0x00 (ap_default_tab_view) to 0x35
     * (widget_msg_flag_layout). They rise one per field in name order, except for the pull-refresh
     * overview.
     */
    public static final class layout {
        /**
         * The ap_ entries sort before the au_ entries, so they take 0x00 and 0x01.
         */
        public static final int ap_default_tab_view = 788725760;
        public static final int ap_switch_tab_layout = 788725761;
        public static final int au_abs_list_item = 788725762;
        public static final int au_amount_foot_view = 788725763;
        public static final int au_amount_head_view = 788725764;
        public static final int au_amount_input_box = 788725765;
        public static final int au_bank_card_item = 788725766;
        public static final int au_base_list_item = 788725767;
        public static final int au_bladeview_firstchar_pop = 788725769;
        public static final int au_card_interact_item = 788725770;
        public static final int au_card_view = 788725771;
        public static final int au_coupons_item = 788725772;
        public static final int au_double_title_list_item = 788725773;
        public static final int au_drag_loading_view = 788725774;
        public static final int au_flow_step = 788725775;
        /**
         * This id is 0x08, between au_base_list_item (0x07) and au_bladeview_firstchar_pop (0x09).
         * Sorting by name moves it lower in the list, so name order and id order part here.
         */
        public static final int au_framework_pullrefresh_overview = 788725768;
        public static final int au_image_dialog = 788725776;
        public static final int au_input_dialog = 788725777;
        public static final int au_inputbox = 788725778;
        public static final int au_keyboard = 788725779;
        public static final int au_line_break_list_item = 788725780;
        public static final int au_list_dialog = 788725781;
        public static final int au_list_item_botton = 788725782;
        public static final int au_loading_view = 788725783;
        public static final int au_net_error_view = 788725784;
        public static final int au_notice_dialog = 788725785;
        public static final int au_operation_result_dialog = 788725786;
        public static final int au_parallel_title_item = 788725787;
        public static final int au_progress_dialog = 788725788;
        public static final int au_result_view = 788725789;
        public static final int au_search_bar = 788725790;
        public static final int au_search_input_box = 788725791;
        public static final int au_search_view = 788725792;
        public static final int au_single_title_list_item = 788725793;
        public static final int au_six_pwd_input = 788725794;
        public static final int au_switch_list_item = 788725795;
        public static final int au_text_code_inputbox = 788725796;
        public static final int au_title_bar = 788725797;
        public static final int au_toast = 788725798;
        public static final int au_toast_with_img = 788725799;
        public static final int confim_dialog_bottom_button = 788725800;
        public static final int date_picker = 788725801;
        public static final int float_menu_item = 788725802;
        public static final int floatmenu_title_header = 788725803;
        public static final int icon_demo_view = 788725804;
        public static final int layout_pop_window = 788725805;
        public static final int list_item_dialog = 788725806;
        public static final int msg_record_prompt = 788725807;
        public static final int view_btn_combined = 788725808;
        public static final int view_card_option_item = 788725809;
        public static final int view_list_button_text = 788725810;
        public static final int view_pop_list_item = 788725811;
        public static final int view_right_icon_container = 788725812;
        public static final int widget_msg_flag_layout = 788725813;

        public layout() {
            // Never true; only keeps a reference to ClassVerifier
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
        /**
         * Used by the stock pop menu and bottom bar; numbered after the last entry above.
         */
        public static final int au_pop_menu = 788725814;
    }

    /**
     * String ids share the prefix 0x2F07 and span 0x00 (cancel) to 0x72 (opened). Fields are listed by
     * name, so the id order jumps back and forth through the list.
     */
    public static final class string {
        public static final int iconfont_hangye_bus = 0x2f0700ba;
        public static final int iconfont_hangye_gift = 0x2f0700b8;
        public static final int iconfont_hangye_note = 0x2f0700b9;
        public static final int iconfont_system_reload = 0x2f07009c;
        public static final int iconfont_system_tipsxian = 0x2f0700a2;
        public static final int back = 788987959;
        /**
         * The highest ids go to bankcard_mark, refresh_net, closed, mpaas_permission_go_setting and
         * opened, at 0x6E–0x72 in that order.
         */
        public static final int bankcard_mark = 788988014;
        /**
         * R$id.cancel (789184626) has the same name. The class prefix is what tells the string from
         * the view id.
         */
        public static final int cancel = 788987904;
        public static final int checkCode = 788987905;
        public static final int clear = 788987960;
        public static final int closed = 788988016;
        public static final int comment = 788987955;
        public static final int confirm = 788987906;
        public static final int datePickerDefaultTitle = 788987961;
        public static final int iconfont_add = 788987962;
        public static final int iconfont_add_user = 788987963;
        public static final int iconfont_back = 788987964;
        public static final int iconfont_back_ios = 788987965;
        public static final int iconfont_bill = 788987966;
        public static final int iconfont_cancel = 788987967;
        public static final int iconfont_cancel_line_ios = 788987968;
        public static final int iconfont_cancel_surface_ios = 788987969;
        public static final int iconfont_checked = 788987970;
        public static final int iconfont_collect_money = 788987971;
        public static final int iconfont_comment = 788987972;
        public static final int iconfont_complain = 788987973;
        public static final int iconfont_contacts = 788987974;
        public static final int iconfont_delete = 788987975;
        public static final int iconfont_group_chat = 788987976;
        public static final int iconfont_help = 788987977;
        public static final int iconfont_list = 788987978;
        public static final int iconfont_map = 788987979;
        public static final int iconfont_more = 788987980;
        public static final int iconfont_more_ios = 788987981;
        public static final int iconfont_notice = 788987982;
        public static final int iconfont_praise = 788987983;
        public static final int iconfont_pulldown = 788987984;
        public static final int iconfont_qrcode = 788987985;
        public static final int iconfont_right_arrow = 788987986;
        public static final int iconfont_scan = 788987987;
        public static final int iconfont_search = 788987988;
        public static final int iconfont_selected = 788987989;
        /**
         * iconfont_setting is 0x6C. Every other iconfont_ string sits in the run from iconfont_add
         * (0x3A) to iconfont_voice (0x5A), where iconfont_selected (0x55) is followed directly by
         * iconfont_share (0x56).
         */
        public static final int iconfont_setting = 788988012;
        public static final int iconfont_share = 788987990;
        public static final int iconfont_unchecked = 788987991;
        public static final int iconfont_user = 788987992;
        public static final int iconfont_user_setting = 788987993;
        public static final int iconfont_voice = 788987994;
        public static final int iconfont_system_warning3 = 788988069;
        public static final int iconfont_system_information = 788988087;
        public static final int iconfont_system_complaint = 788988035;
        /**
         * The keyboard_ strings rise by one per field from keyboard_123 (0x03) to keyboard_zuopiehao
         * (0x2A), so their name order is also their id order.
         */
        public static final int keyboard_123 = 788987907;
        public static final int keyboard_abc = 788987908;
        public static final int keyboard_and = 788987909;
        public static final int keyboard_at = 788987910;
        public static final int keyboard_baifenhao = 788987911;
        public static final int keyboard_bolangfu = 788987912;
        public static final int keyboard_chu = 788987913;
        public static final int keyboard_danyinhao = 788987914;
        public static final int keyboard_dayu = 788987915;
        public static final int keyboard_deng = 788987916;
        public static final int keyboard_dian = 788987917;
        public static final int keyboard_douhao = 788987918;
        public static final int keyboard_fanxiexian = 788987919;
        public static final int keyboard_fenhao = 788987920;
        public static final int keyboard_jia = 788987921;
        public static final int keyboard_jianhao = 788987922;
        public static final int keyboard_jinghao = 788987923;
        public static final int keyboard_kongge = 788987924;
        public static final int keyboard_maohao = 788987925;
        public static final int keyboard_meiyuan = 788987926;
        public static final int keyboard_qiehuan = 788987927;
        public static final int keyboard_rmb = 788987928;
        public static final int keyboard_shanchu = 788987929;
        public static final int keyboard_shangjiantou = 788987930;
        public static final int keyboard_shuangyin = 788987931;
        public static final int keyboard_shuxian = 788987932;
        public static final int keyboard_switch_hint = 788987933;
        public static final int keyboard_tanhao = 788987934;
        public static final int keyboard_wenhao = 788987935;
        public static final int keyboard_xiahuaxian = 788987936;
        public static final int keyboard_xiaoyu = 788987937;
        public static final int keyboard_xinghao = 788987938;
        public static final int keyboard_youda = 788987939;
        public static final int keyboard_youfang = 788987940;
        public static final int keyboard_youkuohao = 788987941;
        public static final int keyboard_zhengxiexian = 788987942;
        public static final int keyboard_zuoda = 788987943;
        public static final int keyboard_zuofang = 788987944;
        public static final int keyboard_zuokuohao = 788987945;
        public static final int keyboard_zuopiehao = 788987946;
        public static final int limit_rpc_subtitle = 788987947;
        public static final int limit_rpc_title = 788987948;
        public static final int loading = 788987995;
        public static final int loadingview_loadingText = 788987996;
        public static final int mini_str_null = 788987997;
        public static final int mobile_checkCode = 788987949;
        public static final int mpaas_permission_go_setting = 788988017;
        public static final int net_404 = 788987998;
        public static final int net_connection_error = 788987999;
        public static final int net_connection_error_sub = 788988000;
        public static final int net_empty = 788988001;
        public static final int net_overflow = 788988002;
        /**
         * This id is 0x6D, away from the other net_ strings at 0x5E–0x65.
         */
        public static final int net_overflow_sub = 788988013;
        public static final int net_system_busy = 788988003;
        public static final int net_system_sub = 788988004;
        public static final int net_system_wrong = 788988005;
        public static final int num_unit_text = 788987956;
        public static final int opened = 788988018;
        public static final int pay_success = 788987950;
        public static final int praise = 788987957;
        public static final int pwd_input_dialog_titile = 788987951;
        public static final int refresh_net = 788988015;
        public static final int resendCheckCode = 788987952;
        public static final int retry_later = 788988006;
        public static final int reward = 788987958;
        public static final int safe_keyboard = 788988007;
        public static final int search = 788988008;
        public static final int sendCheckCode = 788987953;
        public static final int symbol = 788988009;
        public static final int timeAfter = 788987954;
        public static final int try_again_once = 788988010;
        public static final int voice_search = 788988011;

        public string() {
            // Never true; only keeps a reference to ClassVerifier
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
        /**
         * Used by the stock pop menu and bottom bar; numbered after the last entry above.
         */
        public static final int iconfont_plus_square_o = 788988019;
        public static final int iconfont_minus_square_o = 788988020;
    }

    /**
     * Style ids share the prefix 0x2F09 and span 0x00 (MessageDialogTheme) to 0x14
     * (textSubButtonStyle).
     */
    public static final class style {
        public static final int MessageDialogTheme = 789118976;
        public static final int assButtonStyle = 789118980;
        /**
         * assMainButtonStyle through textSubButtonStyle (0x0E–0x14) follow warnButtonStyle (0x0C) and
         * safeKeyboardLine4 (0x0D).
         */
        public static final int assMainButtonStyle = 789118990;
        public static final int auAssitTextStyle = 789118991;
        public static final int auSwitchButtonStyle = 789118992;
        public static final int client_application_bg = 789118981;
        public static final int dialogBottomButtonStyle = 789118993;
        public static final int dialogButtonStyle = 789118982;
        public static final int dialogButtonStyleNoRoundCorner = 789118984;
        public static final int frameworkPullrefreshOverview = 789118983;
        public static final int listContentTextStyle = 789118994;
        public static final int listTitleTextStyle = 789118995;
        public static final int mainButtonStyle = 789118977;
        public static final int mainButtonStyleForGroup = 789118978;
        public static final int noTitleTransBgDialogStyle = 789118985;
        public static final int safeKeyboardLine4 = 789118989;
        public static final int subButtonStyle = 789118986;
        public static final int subButtonStyleForGroup = 789118987;
        public static final int textButtonStyle = 789118979;
        public static final int textSubButtonStyle = 789118996;
        public static final int warnButtonStyle = 789118988;

        public style() {
            // Never true; only keeps a reference to ClassVerifier
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Each int[] lists R$attr ids in ascending order. Each Name_attr constant is the position of that
     * attr in the array called Name and indexes the values read for that array. For example,
     * AUInputBox[21] is 788594727, which is R$attr.bgType, so AUInputBox_bgType is 21. Arrays and
     * index constants must change together.
     */
    public static final class styleable {
        /**
         * A single-entry array like this one always gives index 0.
         */
        public static final int[] AUAssistLabelView = {788594821};
        public static final int AUAssistLabelView_isHead = 0;
        public static final int[] AUBladeView = {788594705, 788594706, 788594707};
        public static final int AUBladeView_showSelectPop = 0;
        public static final int AUBladeView_top1Text = 1;
        public static final int AUBladeView_top2Text = 2;
        public static final int[] AUCheckIcon = {788594822};
        public static final int AUCheckIcon_checkIconState = 0;
        public static final int[] AUDividerListView = {788594823};
        public static final int AUDividerListView_dividerDrawable = 0;
        public static final int[] AUDragLoadingView = {788594708};
        public static final int AUDragLoadingView_progressText = 0;
        /**
         * This array holds 24 ids: bgGroup (788594688) and then 788594703–788594729. It skips
         * 788594705–788594708, which belong to AUBladeView and AUDragLoadingView.
         */
        public static final int[] AUInputBox = {788594688, 788594703, 788594704, 788594709, 788594710, 788594711, 788594712, 788594713, 788594714, 788594715, 788594716, 788594717, 788594718, 788594719, 788594720, 788594721, 788594722, 788594723, 788594724, 788594725, 788594726, 788594727, 788594728, 788594729};
        /**
         * bgGroup is also index 0 in sixCharInputBox. The two arrays share the attr but keep separate
         * index constants.
         */
        public static final int AUInputBox_bgGroup = 0;
        public static final int AUInputBox_bgType = 21;
        public static final int AUInputBox_funcBtnBg = 9;
        public static final int AUInputBox_funcBtnVisiable = 10;
        public static final int AUInputBox_inputHint = 1;
        public static final int AUInputBox_inputHintTextColor = 12;
        public static final int AUInputBox_inputId = 8;
        public static final int AUInputBox_inputLineColor = 22;
        public static final int AUInputBox_inputName = 3;
        public static final int AUInputBox_inputNameTextColor = 5;
        public static final int AUInputBox_inputNameTextSize = 4;
        public static final int AUInputBox_inputTextColor = 7;
        public static final int AUInputBox_inputTextSize = 6;
        public static final int AUInputBox_inputType = 16;
        public static final int AUInputBox_inputUnit = 17;
        public static final int AUInputBox_isAlipayMoney = 14;
        public static final int AUInputBox_isAlwayHide = 11;
        public static final int AUInputBox_isBold = 20;
        public static final int AUInputBox_leftIcon = 23;
        public static final int AUInputBox_lineGroupId = 2;
        public static final int AUInputBox_maxLength = 13;
        public static final int AUInputBox_rightIcon = 18;
        public static final int AUInputBox_separateList = 19;
        public static final int AUInputBox_specialFuncImg = 15;
        /**
         * frameworkDefaultPullrefreshStyle (788594690) is not in this array, so it has no index here.
         */
        public static final int[] AUPullLoadingView = {788594691, 788594692, 788594693, 788594694};
        public static final int AUPullLoadingView_frameworkPullrefreshIndicatorDownDrawable = 0;
        public static final int AUPullLoadingView_frameworkPullrefreshIndicatorUpDrawable = 1;
        public static final int AUPullLoadingView_frameworkPullrefreshProgressDrawable = 2;
        public static final int AUPullLoadingView_frameworkPullrefreshTextColor = 3;
        public static final int[] AUResultView = {788594730, 788594731, 788594732, 788594733};
        public static final int AUResultView_icon = 0;
        public static final int AUResultView_mainTitleText = 1;
        public static final int AUResultView_subTitleText = 2;
        public static final int AUResultView_thirdTitleText = 3;
        /**
         * Positions follow the ids, not the order of the constants below, so showInputBox is 0 and
         * checkCodeHint is 2.
         */
        public static final int[] AUTextCodeInputBox = {788594734, 788594735, 788594736};
        public static final int AUTextCodeInputBox_checkCodeHint = 2;
        public static final int AUTextCodeInputBox_checkCodeInputName = 1;
        public static final int AUTextCodeInputBox_showInputBox = 0;
        /**
         * amountTitleAssText (788594820) is last, at 7, after amountLinkBtnText (788594816). The ids
         * 817–819 belong to RoundImageView and MaskImage.
         */
        public static final int[] AmountInputBox = {788594810, 788594811, 788594812, 788594813, 788594814, 788594815, 788594816, 788594820};
        public static final int AmountInputBox_amountHintText = 5;
        public static final int AmountInputBox_amountLinkBtnText = 6;
        public static final int AmountInputBox_amountTitleAssText = 7;
        public static final int AmountInputBox_amountTitleLinkText = 4;
        public static final int AmountInputBox_amountTitleText = 3;
        public static final int AmountInputBox_footStyle = 1;
        public static final int AmountInputBox_headStyle = 0;
        public static final int AmountInputBox_isShowClearIcon = 2;
        /**
         * dynamicTextSize (788594689) is index 0 here and also in TextAttr.
         */
        public static final int[] ButtonAttr = {788594689, 788594737};
        public static final int ButtonAttr_dynamicTextSize = 0;
        public static final int ButtonAttr_dynamicThemeDisable = 1;
        public static final int[] EmojiAttr = {788594738, 788594739, 788594740, 788594741};
        public static final int EmojiAttr_emojiMaxRenderLength = 3;
        public static final int EmojiAttr_emojiSize = 2;
        public static final int EmojiAttr_supportEmoji = 0;
        public static final int EmojiAttr_supportEmotion = 1;
        /**
         * This array shares iconfont ids with IconView but at other positions: iconfontColor is 0 here
         * and 1 in IconView. Index constants must come from the array being read.
         */
        public static final int[] IconDemoView = {788594696, 788594699, 788594700, 788594701, 788594702, 788594742};
        public static final int IconDemoView_content = 5;
        public static final int IconDemoView_iconfontColor = 0;
        public static final int IconDemoView_iconfontSize = 1;
        public static final int IconDemoView_iconfontUnicode = 2;
        public static final int IconDemoView_imagerSize = 3;
        public static final int IconDemoView_imageresid = 4;
        /**
         * This array skips 788594701 (imagerSize), so imageresid (788594702) is at 6, not 7.
         * iconImageSize (788594808) comes last, at 7.
         */
        public static final int[] IconView = {788594695, 788594696, 788594697, 788594698, 788594699, 788594700, 788594702, 788594808};
        public static final int IconView_iconImageSize = 7;
        public static final int IconView_iconfontBundle = 0;
        public static final int IconView_iconfontColor = 1;
        public static final int IconView_iconfontFileName = 2;
        public static final int IconView_iconfontFonts = 3;
        public static final int IconView_iconfontSize = 4;
        public static final int IconView_iconfontUnicode = 5;
        public static final int IconView_imageresid = 6;
        public static final int[] MaskImage = {788594819};
        public static final int MaskImage_hasMask = 0;
        public static final int[] NetErrorView = {788594743, 788594744};
        public static final int NetErrorView_isSimpleMode = 1;
        public static final int NetErrorView_netErrorType = 0;
        public static final int[] RoundImageView = {788594817, 788594818};
        public static final int RoundImageView_roundHeight = 1;
        public static final int RoundImageView_roundWidth = 0;
        /**
         * The 13 ids are consecutive, 788594745–788594757, so each index is the attr id minus
         * 788594745. For example, SearchBar_editIconColor = 788594757 minus 788594745 = 12.
         */
        public static final int[] SearchBar = {788594745, 788594746, 788594747, 788594748, 788594749, 788594750, 788594751, 788594752, 788594753, 788594754, 788594755, 788594756, 788594757};
        public static final int SearchBar_backIconDrawable = 9;
        public static final int SearchBar_backIconUnicode = 8;
        public static final int SearchBar_editHintColor = 10;
        public static final int SearchBar_editIconColor = 12;
        public static final int SearchBar_editTextColor = 11;
        public static final int SearchBar_hintIconDrawable = 7;
        public static final int SearchBar_hintIconUnicode = 6;
        public static final int SearchBar_inputMaxLength = 5;
        public static final int SearchBar_isShowSearchBtn = 0;
        public static final int SearchBar_isShowVoiceSearch = 1;
        public static final int SearchBar_searchButtonText = 4;
        public static final int SearchBar_searchEditHint = 3;
        public static final int SearchBar_searchEditText = 2;
        /**
         * The ten ids are consecutive from tabCount (788594758), so buttomLineColor, the last, is at
         * 9.
         */
        public static final int[] Segment = {788594758, 788594759, 788594760, 788594761, 788594762, 788594763, 788594764, 788594765, 788594766, 788594767};
        public static final int Segment_buttomLineColor = 9;
        public static final int Segment_tab1Text = 1;
        public static final int Segment_tab2Text = 2;
        public static final int Segment_tab3Text = 3;
        public static final int Segment_tab4Text = 4;
        public static final int Segment_tabCount = 0;
        public static final int Segment_tabTextArray = 5;
        public static final int Segment_tabTextColor = 7;
        public static final int Segment_tabTextSize = 8;
        public static final int Segment_uniformlySpaced = 6;
        public static final int[] TabBar = {788594768, 788594769, 788594770};
        public static final int TabBar_textColor = 2;
        public static final int TabBar_topIconSid = 0;
        public static final int TabBar_topIconSize = 1;
        public static final int[] TextAttr = {788594689};
        public static final int TextAttr_dynamicTextSize = 0;
        public static final int[] ThemeAttr = {788594771};
        public static final int ThemeAttr_auThemeKey = 0;
        /**
         * The 20 ids are listItemType to listShowCheck (788594772–788594788) at 0–16, then
         * 788594824–788594826 at 17–19 for listLeftImageSizeType, hasRound and listRightSubText.
         */
        public static final int[] listItem = {788594772, 788594773, 788594774, 788594775, 788594776, 788594777, 788594778, 788594779, 788594780, 788594781, 788594782, 788594783, 788594784, 788594785, 788594786, 788594787, 788594788, 788594824, 788594825, 788594826};
        public static final int listItem_hasRound = 18;
        public static final int listItem_listArrowType = 12;
        public static final int listItem_listItemType = 0;
        public static final int listItem_listLeftImage = 8;
        public static final int listItem_listLeftImageHeight = 10;
        public static final int listItem_listLeftImageSizeType = 17;
        public static final int listItem_listLeftImageWidth = 9;
        public static final int listItem_listLeftSubText = 3;
        public static final int listItem_listLeftSubTextColor = 7;
        public static final int listItem_listLeftSubTextSize = 5;
        public static final int listItem_listLeftText = 2;
        public static final int listItem_listLeftTextColor = 6;
        public static final int listItem_listLeftTextSize = 4;
        public static final int listItem_listRightButtonText = 14;
        public static final int listItem_listRightImage = 15;
        public static final int listItem_listRightSubText = 19;
        public static final int listItem_listRightText = 13;
        public static final int listItem_listShowArrow = 11;
        public static final int listItem_listShowCheck = 16;
        public static final int listItem_tableStyle = 1;
        public static final int[] sixCharInputBox = {788594688, 788594789};
        public static final int sixCharInputBox_bgGroup = 0;
        public static final int sixCharInputBox_withKeyboard = 1;
        /**
         * The 19 ids are 788594790–788594807 at 0–17, skipping 788594808 (IconView's iconImageSize),
         * then backIconColor (788594809) at 18.
         */
        public static final int[] titleBar = {788594790, 788594791, 788594792, 788594793, 788594794, 788594795, 788594796, 788594797, 788594798, 788594799, 788594800, 788594801, 788594802, 788594803, 788594804, 788594805, 788594806, 788594807, 788594809};
        public static final int titleBar_backIconColor = 18;
        public static final int titleBar_backgroundDrawable = 0;
        public static final int titleBar_leftIconColor = 6;
        public static final int titleBar_leftIconResid = 4;
        public static final int titleBar_leftIconSize = 7;
        public static final int titleBar_leftIconUnicode = 5;
        public static final int titleBar_leftText = 8;
        public static final int titleBar_leftTextColor = 9;
        public static final int titleBar_leftTextSize = 10;
        public static final int titleBar_rightIconColor = 13;
        public static final int titleBar_rightIconResid = 11;
        public static final int titleBar_rightIconSize = 14;
        public static final int titleBar_rightIconUnicode = 12;
        public static final int titleBar_rightText = 15;
        public static final int titleBar_rightTextColor = 16;
        public static final int titleBar_rightTextSize = 17;
        public static final int titleBar_titleText = 1;
        public static final int titleBar_titleTextColor = 3;
        public static final int titleBar_titleTextSize = 2;

        public styleable() {
            // Never true; only keeps a reference to ClassVerifier
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }
}
