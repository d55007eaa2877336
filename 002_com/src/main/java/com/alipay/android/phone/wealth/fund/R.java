package com.alipay.android.phone.wealth.fund;

public final class R {

    /**
     * Each value is a packed resource ID, 0xPPTTEEEE: package byte, type byte, entry index.
     * TextColorBlack is 453378048 = 0x1B060000, so package 0x1B, type 0x06 (color), entry 0. Entries
     * run from 0 to 32 with no gaps, in ASCII name order, which puts uppercase names first. Values
     * must match the compiled resource table; an ID with no entry there makes Resources lookups throw
     * NotFoundException.
     */
    public static final class color {
        /**
         * These are static final ints set from literals, so they are compile-time constants. Java
         * copies them into every class that reads them, so a changed value takes effect only after
         * those classes are recompiled.
         */
        public static final int text_color_tip = 453378072;
        public static final int TextColorBlack = 453378048;
        public static final int TextColorGrayThree = 453378049;
        public static final int blue_notice = 453378050;
        public static final int filter_list_select_color = 453378063;
        public static final int fund_line_color = 453378064;
        public static final int fund_main_bg = 453378065;
        public static final int fund_text_dark_color = 453378066;
        public static final int fund_text_light_color = 453378067;
        public static final int white = 453378075;
        public static final int transparent = 453378074;
        public static final int text_light_gray = 453378073;
        public static final int record_item_note = 453378071;
        public static final int record_item_divider = 453378070;
        public static final int record_item_date = 453378069;
        public static final int record_item_balance = 453378068;
        public static final int yeb_text_gray = 453378080;
        public static final int yeb_orange_text = 453378079;
        public static final int yeb_orange = 453378078;
        public static final int yeb_chart_paint_color = 453378077;
        public static final int yeb_chart_bg = 453378076;
        public static final int color_link_blue = 453378062;
        public static final int color_FF554B = 453378059;
        public static final int color_E8E8E8 = 453378058;
        public static final int color_CCCCCC = 453378057;
        public static final int color_BBBBBB = 453378056;
        public static final int color_999999 = 453378055;
        public static final int color_666666 = 453378054;
        public static final int color_333333 = 453378053;
        public static final int color_2E2E2E = 453378052;
        /**
         * This is a resource ID, not an ARGB color. 453378060 is 0x1B06000C, so passing it straight to
         * a color setter paints alpha 0x1B. Resolve it through Resources first. The hex in the name is
         * only a name.
         */
        public static final int color_aaffffff = 453378060;
        public static final int color_2772FF = 453378051;
        public static final int color_d20c0c = 453378061;
        public static final int fund_y_bottom_color = 453378081;
        public static final int yeb_chart_asix_color = 453378082;
    }

    /**
     * Dimension IDs are type 0x07, e.g. asset_item_height 453443584 = 0x1B070000 (entries 0 to 7).
     * Resolve them to pixels before using them as sizes.
     */
    public static final class dimen {
        public static final int fund_common_margin = 453443587;
        public static final int home_icon_dimen = 453443589;
        public static final int large_assets_manager_left_padding = 453443590;
        public static final int normal_assets_manager_left_padding = 453443591;
        public static final int asset_item_height = 453443584;
        public static final int fund_common_padding = 453443588;
        public static final int default_sub_row_margin = 453443586;
        public static final int bankcard_select_offset_width = 453443585;
    }

    /**
     * Drawable IDs share package byte 0x1B and type byte 0x02. alipay_icon_adding is 453115904 =
     * 0x1B020000, and entries run without gaps up to yeb_titlebar_more 453115973 = 0x1B020045, 70 in
     * all. Entries are in ASCII name order, so fund_blue_botton_bg_press (index 15) sorts just before
     * fund_blue_button_bg_normal (16). Every value must point at the same entry in the compiled table.
     * One past the last index is not a drawable, and lookups with it throw
     * Resources.NotFoundException.
     */
    public static final class drawable {
        public static final int btn_bg_press_padding = 453115910;
        public static final int gray_background = 453115938;
        public static final int green_gray = 453115940;
        public static final int green_green = 453115941;
        public static final int fund_list_item_bg_normal = 453115927;
        public static final int fund_item_bg_selector = 453115926;
        public static final int fund_coupon_checkbox_normal = 453115922;
        public static final int fund_coupon_icon = 453115924;
        public static final int fund_main_about = 453115930;
        public static final int fund_main_bottom_blue_selector = 453115931;
        public static final int fund_main_title_bg = 453115932;
        public static final int fund_delete_icon = 453115925;
        public static final int btn_bg_press = 453115909;
        public static final int btn_bg_normal_padding = 453115908;
        public static final int fund_list_item_bg_press = 453115928;
        public static final int yeb_titlebar_more = 453115973;
        public static final int fund_transfer_out_success = 453115934;
        public static final int fund_transfer_out_warn = 453115937;
        public static final int fund_transfer_out_tocard_limit_help_icon = 453115936;
        public static final int list_selected_color = 453115946;
        public static final int fund_auto_transfer_out_default = 453115918;
        public static final int fund_auto_transfer_in_default = 453115917;
        public static final int warn = 453115966;
        /**
         * The name select also appears in R$string, at 453312700 = 0x1B0500BC. The type byte differs,
         * so the two values never match and cannot stand in for each other.
         */
        public static final int select = 453115959;
        public static final int trade_list_empty = 453115965;
        public static final int title_progress_bar = 453115964;
        public static final int progress_spinner_black_bg = 453115953;
        public static final int progress_spinner_black = 453115952;
        public static final int red_gray = 453115957;
        public static final int yeb_asset_manager = 453115969;
        public static final int yeb_chart_pop_bg = 453115970;
        public static final int yeb_records_press = 453115972;
        public static final int ok_gray = 453115949;
        public static final int yeb_records_normal = 453115971;
        public static final int asset_manager_point = 453115906;
        public static final int yeb_arraw_right = 453115968;
        public static final int select_disabled = 453115960;
        public static final int fund_blue_button_bg_normal = 453115920;
        public static final int btn_bg_normal = 453115907;
        public static final int fund_blue_botton_bg_press = 453115919;
        public static final int round_corner = 453115958;
        public static final int white_background = 453115967;
        public static final int fund_coupon_cell_checkbox_bg = 453115921;
        public static final int calc_begin = 453115911;
        public static final int calc_finish = 453115912;
        public static final int profit_begin = 453115950;
        public static final int profit_finish = 453115951;
        public static final int radiobox_color_selector = 453115956;
        public static final int radiobox_button_selector = 453115955;
        public static final int checkbox_checked = 453115915;
        public static final int notice_warning_question = 453115948;
        public static final int fund_coupon_checkbox_pressed = 453115923;
        public static final int fund_transfer_in_result_img = 453115933;
        public static final int subsub_btn_color = 453115963;
        public static final int sub_button_auto_transfer_item = 453115962;
        public static final int info_wait_large_gray = 453115945;
        public static final int appicon = 453115905;
        public static final int green_red = 453115942;
        public static final int select_notselect = 453115961;
        public static final int notice_blue_bg = 453115947;
        public static final int channel_choose_account = 453115913;
        public static final int channel_choose_add_bank = 453115914;
        public static final int alipay_icon_adding = 453115904;
        public static final int fund_transfer_out_success_bg = 453115935;
        public static final int info_fail = 453115943;
        public static final int info_ok = 453115944;
        public static final int pullrefresh_progress = 453115954;
        public static final int dot_selected = 453115916;
        public static final int gray_gray = 453115939;
        public static final int fund_list_item_bg_selector = 453115929;
        public static final int fund_main_info_logo = 453115974;
        public static final int icon_result_info = 453115975;
        public static final int titlebar_help_selector = 453115976;
        public static final int titlebar_record_selector = 453115977;
        public static final int titlebar_trade_record_selector = 453115978;
        public static final int yeb_eye_close = 453115979;
        public static final int yeb_eye_open = 453115980;
    }

    /**
     * View IDs are type 0x09. selectRadioButton is 453574656 = 0x1B090000 and checkCodeView is
     * 453574869 = 0x1B0900D5, so entries 0 to 213 are all used. Unlike the other types here, entry
     * order does not follow name order. findViewById returns null, rather than throwing, when no view
     * in the inflated hierarchy carries the ID. A wrong or stale value therefore shows up later as a
     * NullPointerException at the first use of the view.
     */
    public static final class id {
        public static final int CCardLayout = 453574764;
        public static final int DCardLayout = 453574763;
        public static final int DetailInfoItemCanvas = 453574746;
        /**
         * actionBar (453574775, entry 0x77) and action_bar (453574676, entry 0x14) are separate IDs. A
         * view declared with one is never found by the other. The same holds for titleBar/title_bar,
         * confirmBtn/confirm_btn and pullRefreshView/pull_refresh_view.
         */
        public static final int actionBar = 453574775;
        public static final int action_bar = 453574676;
        public static final int adbannerview = 453574826;
        public static final int addBtn = 453574675;
        public static final int addMoreCard = 453574768;
        public static final int add_card_warn = 453574769;
        public static final int agreeLayout = 453574700;
        public static final int agreeTxt = 453574798;
        public static final int amount = 453574862;
        public static final int amountLimitTipTextView = 453574795;
        public static final int amount_tip_img = 453574816;
        public static final int amount_tip_text = 453574818;
        public static final int amount_tip_time_text = 453574819;
        public static final int arriveListView = 453574856;
        public static final int arriveListViewBottom = 453574857;
        public static final int arrow = 453574771;
        public static final int autoTransferToCard = 453574706;
        public static final int balanceTransferTip = 453574684;
        public static final int bankLogoView = 453574770;
        public static final int bankcardName = 453574772;
        public static final int bankcardTail = 453574773;
        public static final int bankcardType = 453574774;
        public static final int bar_container = 453574753;
        /**
         * Each numbered group (bizItem, bizDate, bizStatus) steps by 3: bizItem1 is 453574661 and
         * bizItem2 is 453574664. This spacing comes from table layout, not from any rule, so look up
         * each ID by name rather than by arithmetic.
         */
        public static final int bizDate1 = 453574662;
        public static final int bizDate2 = 453574665;
        public static final int bizDate3 = 453574668;
        public static final int bizItem1 = 453574661;
        public static final int bizItem2 = 453574664;
        public static final int bizItem3 = 453574667;
        public static final int bizItemList = 453574715;
        public static final int bizStatus1 = 453574663;
        public static final int bizStatus2 = 453574666;
        public static final int bizStatus3 = 453574669;
        public static final int bottomBlockLeftIcon = 453574805;
        public static final int bottomInstLayout = 453574672;
        public static final int bottomInstLogo = 453574673;
        public static final int bottomInstServiceDest = 453574674;
        public static final int bottomLine = 453574670;
        public static final int bottomTipText = 453574844;
        public static final int bottom_tip_block_layout = 453574804;
        public static final int bottom_tip_block_tip = 453574807;
        public static final int bottom_tip_block_title = 453574806;
        public static final int box_container = 453574814;
        public static final int btnConfirm = 453574703;
        public static final int btn_tansfer_confirm = 453574843;
        public static final int btn_tansfer_confirm_card = 453574858;
        public static final int btn_tansfer_out_no_card = 453574832;
        public static final int canTransferInServiceTip = 453574698;
        public static final int canTransferOutServiceTip = 453574725;
        public static final int cateContainer = 453574867;
        public static final int charge_bottom_tip = 453574788;
        public static final int checkBoxTextview = 453574702;
        public static final int checkCodeView = 453574869;
        public static final int confirmBtn = 453574683;
        public static final int confirm_btn = 453574803;
        public static final int contentLayout = 453574738;
        public static final int content_layout = 453574752;
        public static final int couponCellLayout = 453574809;
        public static final int currentTotalAmount = 453574863;
        public static final int dailyLimitNoticeText = 453574792;
        public static final int dailyLimitTip = 453574801;
        public static final int dailyLimitTipLayout = 453574800;
        public static final int dailyTotalAmountLimitLayout = 453574790;
        public static final int date_view = 453574754;
        /**
         * delete and edit are also R$string names. The view ID edit is 453574720 = 0x1B090040, while
         * the string is 453312547 = 0x1B050023. The same name in different types yields different
         * values.
         */
        public static final int delete = 453574718;
        public static final int desc = 453574659;
        public static final int descView = 453574657;
        public static final int divider = 453574783;
        public static final int edit = 453574720;
        public static final int editTransferAmount = 453574696;
        public static final int editTransferDate = 453574697;
        public static final int editTransferInMemo = 453574699;
        public static final int editTransferOutMemo = 453574726;
        public static final int edit_transfer_amount = 453574842;
        public static final int flow = 453574865;
        public static final int flowBox = 453574727;
        public static final int flowIcon = 453574742;
        public static final int flowLine = 453574687;
        public static final int flowLineContainer = 453574743;
        public static final int flowLineLayout = 453574686;
        public static final int flowOne = 453574685;
        public static final int flowOneTip = 453574690;
        public static final int flowOneTitle = 453574689;
        public static final int flowParent = 453574864;
        public static final int flowTip = 453574740;
        public static final int flowTitle = 453574739;
        public static final int flowTwo = 453574688;
        public static final int flowTwoTip = 453574692;
        public static final int flowTwoTitle = 453574691;
        public static final int flow_box = 453574815;
        public static final int fragmentContainer = 453574707;
        public static final int freeze_list_view = 453574745;
        public static final int fundTransferInCardChoose = 453574693;
        public static final int fundTransferInInputLayout = 453574695;
        public static final int fundTransferOutCardChoose = 453574722;
        public static final int fundTransferOutInputLayout = 453574723;
        public static final int fund_autoswitch_warn = 453574680;
        public static final int fund_income_description = 453574757;
        public static final int fund_income_help_container = 453574758;
        public static final int fund_income_top_row = 453574756;
        public static final int fund_income_value = 453574759;
        public static final int fund_no_card_err = 453574766;
        public static final int fund_no_card_err_warn_txt = 453574767;
        public static final int fund_setting_part2 = 453574677;
        public static final int fund_super_transfer_tip = 453574681;
        public static final int fund_transfer_auto_link = 453574682;
        public static final int fund_transfer_autoswitch = 453574678;
        public static final int fund_transfer_leftamount = 453574679;
        public static final int fund_transfer_out_check_confirm = 453574835;
        public static final int fund_transfer_out_check_sms = 453574834;
        public static final int fund_transfer_out_no_card_warn0 = 453574830;
        public static final int fund_transfer_out_no_card_warn1 = 453574831;
        public static final int fund_transfer_out_success = 453574836;
        public static final int fund_transfer_out_success1 = 453574837;
        public static final int fund_transfer_out_success2 = 453574838;
        /**
         * The suffix does not follow ID order: success3 is 453574840 and success4 is 453574839. Do not
         * pair these views with a loop over consecutive values.
         */
        public static final int fund_transfer_out_success3 = 453574840;
        public static final int fund_transfer_out_success4 = 453574839;
        public static final int fund_transfer_out_warn_txt = 453574833;
        public static final int go_to_my_coupon = 453574671;
        public static final int hasCardViewContainer = 453574845;
        public static final int icon = 453574731;
        public static final int inputAmountBox = 453574848;
        public static final int inputAmountLayout = 453574847;
        public static final int ivCouponCellRightCheckBox = 453574734;
        public static final int ivCouponListCloseImageView = 453574736;
        public static final int ivDailyLimitProcessView = 453574791;
        public static final int line1 = 453574714;
        public static final int line2 = 453574717;
        public static final int line3 = 453574719;
        public static final int lineLayout = 453574741;
        public static final int llDailyLimitLeftQuestionLink = 453574793;
        public static final int llTransferinCouponContainer = 453574735;
        public static final int llTransferinCouponList = 453574737;
        public static final int ll_charge_input = 453574784;
        public static final int loadProgress = 453574724;
        public static final int loadingLayout = 453574778;
        public static final int mainContainer = 453574705;
        public static final int monthPicker = 453574762;
        public static final int noCardViewContainer = 453574860;
        public static final int nobankAmountUrlLinkTextview = 453574796;
        public static final int nocardLayout = 453574765;
        public static final int normalTipView = 453574850;
        public static final int opTime = 453574861;
        public static final int operateBtnLayout = 453574716;
        public static final int pager = 453574829;
        public static final int partTransOutToCardLimitContainer = 453574851;
        public static final int payChannelCellView = 453574794;
        public static final int popupRoot = 453574866;
        public static final int profit_arrive_tip_text = 453574822;
        public static final int profit_arrive_tip_time_text = 453574823;
        public static final int profit_start_tip_text = 453574820;
        public static final int profit_start_tip_time_text = 453574821;
        public static final int protocolBtn = 453574799;
        public static final int pullRefreshView = 453574776;
        public static final int pull_refresh_view = 453574744;
        public static final int readAgreeTxt = 453574701;
        public static final int resultBox = 453574728;
        public static final int resultTipView = 453574729;
        public static final int resultView = 453574730;
        public static final int scroll_box = 453574813;
        public static final int selectCardView = 453574846;
        public static final int selectRadioButton = 453574656;
        public static final int settingListView = 453574721;
        public static final int success_box = 453574824;
        public static final int success_img = 453574825;
        public static final int switchTab = 453574828;
        public static final int tableArrow = 453574711;
        public static final int tableIconView = 453574710;
        public static final int tableLeftText = 453574713;
        public static final int tableRightText = 453574712;
        public static final int tip = 453574732;
        public static final int tip_box = 453574817;
        public static final int title = 453574658;
        public static final int titleBar = 453574704;
        public static final int titleView = 453574709;
        public static final int title_bar = 453574751;
        public static final int toLoadLayout = 453574779;
        public static final int topTextView = 453574761;
        public static final int topView = 453574760;
        public static final int tradeListView = 453574777;
        public static final int trade_amount = 453574749;
        public static final int trade_arrow = 453574750;
        public static final int trade_date = 453574748;
        public static final int trade_type = 453574747;
        public static final int transferAllView = 453574849;
        public static final int transferInAgreementLayout = 453574797;
        public static final int transferInAllView = 453574787;
        public static final int transferInCardLimitTip = 453574694;
        public static final int transferMethodDesc = 453574855;
        public static final int transferMethodTitle = 453574854;
        public static final int transferRecordLayout = 453574660;
        public static final int transfer_fee = 453574786;
        public static final int transfer_fund_form = 453574789;
        public static final int transfer_in_charge_input_layout = 453574785;
        public static final int transfer_out_success_warn = 453574841;
        public static final int trasnferInCouponLeftTitle = 453574810;
        public static final int trasnferInCouponRightArraw = 453574812;
        public static final int trasnferInCouponRightTip = 453574811;
        public static final int tvCouponCellLeftTitle = 453574733;
        public static final int tvNoTrade = 453574780;
        public static final int tvPartTransOutToCardLimitTextInfo = 453574852;
        public static final int tvPartTransOutToCardLimitTextLink = 453574853;
        public static final int tvReload = 453574781;
        public static final int tvSeeHelp = 453574802;
        public static final int tvTransferOutBottomInfoTip = 453574859;
        public static final int value = 453574708;
        public static final int value_view = 453574755;
        public static final int viewpagerContainer = 453574827;
        public static final int warnTextView = 453574868;
        public static final int week_rate = 453574782;
        public static final int yuebaoTransferinDailyLimitAd = 453574808;
        public static final int actionBtn = 453574870;
        public static final int amount_limit_tip = 453574871;
        public static final int amount_limit_tip_box = 453574872;
        public static final int amount_tip = 453574873;
        public static final int amount_tip2 = 453574874;
        public static final int assetInfoLayout = 453574875;
        public static final int assetManagerLayout = 453574876;
        public static final int auDreamPlanTipText = 453574877;
        public static final int availableAmountLayout = 453574878;
        public static final int availableAmountText = 453574879;
        public static final int bizStatusLayout1 = 453574880;
        public static final int bizStatusLayout2 = 453574881;
        public static final int bizStatusLayout3 = 453574882;
        public static final int bottom_tip = 453574883;
        public static final int btn_dialog_agree = 453574884;
        public static final int btn_dialog_cancel = 453574885;
        public static final int chartLayout = 453574886;
        public static final int chartViewLayout = 453574887;
        public static final int chartViewStub = 453574888;
        public static final int confirm = 453574889;
        public static final int descContainer = 453574890;
        public static final int estimate_arrive_tip = 453574891;
        public static final int freezeAmountLayout = 453574892;
        public static final int freezeAmountText = 453574893;
        public static final int fundHelpContainer = 453574894;
        public static final int fundTradeIn = 453574895;
        public static final int fundTradeOut = 453574896;
        public static final int gotoFixedDeposit = 453574897;
        public static final int incomTipText = 453574898;
        public static final int incomeHistoricalLayout = 453574899;
        public static final int incomeHistoricalText = 453574900;
        public static final int incomeWeekRateLayout = 453574901;
        public static final int incomeWeekRateText = 453574902;
        public static final int incomesHidenEye = 453574903;
        public static final int infoTitle = 453574904;
        public static final int lastIncomeText = 453574905;
        public static final int lastIncomeTextLayout = 453574906;
        public static final int noChartImageView = 453574907;
        public static final int noLastIncomeText = 453574908;
        public static final int notifyText = 453574909;
        public static final int operateBtnViewStup = 453574910;
        public static final int recommendfundTitle = 453574911;
        public static final int recommendfundTitleIcon = 453574912;
        public static final int rlDreamPlanLayout = 453574913;
        public static final int scrollContainer = 453574914;
        public static final int splitLine1 = 453574915;
        public static final int splitLine2 = 453574916;
        public static final int splitLine3 = 453574917;
        public static final int tenThousandIncomeLayout = 453574918;
        public static final int tenThousandIncomeText = 453574919;
        public static final int topViewStub = 453574920;
        public static final int totalAmount = 453574921;
        public static final int totalAmountLayout = 453574922;
        public static final int totalAmountText = 453574923;
        public static final int totalAmountTitle = 453574924;
        public static final int totalIncomeLayout = 453574925;
        public static final int totalIncomeText = 453574926;
        public static final int transferOutAmount = 453574927;
        public static final int transfer_channel = 453574928;
        public static final int tv_dialog_avaibleamount = 453574929;
        public static final int tv_dialog_contracts = 453574930;
        public static final int tv_dialog_large_amount = 453574931;
        public static final int tv_increase_credit = 453574932;
        public static final int tv_transfer_out_bottom_info_tip = 453574933;
        public static final int yuebaoHomepageAd = 453574934;
        public static final int yuebaoHomepageRecommendfund = 453574935;
    }

    /**
     * Layout IDs are type 0x03. arrive_item_view is 453181440 = 0x1B030000 and sms_check is 453181489
     * = 0x1B030031, 50 entries in name order. They are meant for inflation. Passing one to
     * findViewById matches no view, because view IDs carry type byte 0x09.
     */
    public static final class layout {
        public static final int fund_main_topview = 453181468;
        public static final int fund_trade_record = 453181473;
        public static final int fund_freeze_record = 453181461;
        public static final int fund_trade_record_list_footer = 453181475;
        public static final int fund_freeze_record_item = 453181462;
        public static final int fund_flow_item = 453181460;
        public static final int fund_trade_record_item = 453181474;
        public static final int fund_mask_desc_item_view = 453181469;
        public static final int default_list_loading_more = 453181444;
        public static final int fund_auto_transfer_out_list = 453181453;
        public static final int fund_auto_transfer_out_setting = 453181454;
        public static final int fund_auto_transfer_in_setting = 453181450;
        public static final int fund_auto_transfer_list_item = 453181452;
        public static final int fund_auto_transfer_kv_item = 453181451;
        public static final int fund_auto_transfer_out_to_card = 453181455;
        public static final int fund_auto_transfer_result = 453181456;
        public static final int fund_auto_transfer_in = 453181449;
        public static final int fund_auto_transfer_flow_result_view = 453181448;
        public static final int fund_transfer_charge_layout = 453181476;
        public static final int fund_income_title_layout = 453181467;
        public static final int fund_income_list = 453181464;
        public static final int fund_income_record_item = 453181466;
        public static final int fund_income_list_footer = 453181465;
        public static final int fund_auto_transfer_balance_setting = 453181447;
        public static final int ext_title_bar = 453181445;
        public static final int fund_coupon_cell_item_layout = 453181458;
        public static final int fund_coupon_list_dialog_container = 453181459;
        public static final int popup_category_popup_layout = 453181488;
        public static final int fund_auto_transfer_result_view = 453181457;
        public static final int fund_transfer_in_result = 453181479;
        public static final int fund_transfer_in = 453181477;
        public static final int fund_auto_transfer_add_button = 453181446;
        public static final int fund_transfer_out_new = 453181480;
        public static final int fund_transfer_in_coupon_cell = 453181478;
        public static final int fund_month_picker = 453181470;
        public static final int fund_select_card_view = 453181472;
        public static final int fund_select_card_list_layout = 453181471;
        public static final int fund_transfer_out_to_alipay = 453181485;
        public static final int fund_transfer_out_no_card = 453181481;
        public static final int fund_transfer_out_to_card = 453181486;
        public static final int fund_transfer_out_success_normal = 453181484;
        public static final int arrive_item_view = 453181440;
        public static final int bankcardlist_itemview = 453181442;
        public static final int fund_transfer_record_detail = 453181487;
        public static final int sms_check = 453181489;
        public static final int fund_transfer_out_sms_check = 453181482;
        /**
         * fund_transfer_out_success (index 43) and fund_transfer_out_success_normal (index 44) are
         * separate layouts. R$id also has a fund_transfer_out_success, at 453574836, which is a view
         * ID in a different type and cannot be inflated.
         */
        public static final int fund_transfer_out_success = 453181483;
        public static final int bottom_inst_layout = 453181443;
        public static final int asset_manager_item_view = 453181441;
        public static final int fund_freeze_record_item_header = 453181463;
        public static final int dialog_increase_credit = 453181490;
        public static final int family_fund_remove_subcard = 453181491;
        public static final int family_fund_transfer_out = 453181492;
        public static final int familyaccount_fund_main = 453181493;
        public static final int fund_auto_transfer_out_list_item = 453181494;
        public static final int fund_main = 453181495;
        public static final int fund_mask = 453181496;
    }

    /**
     * String IDs are type 0x05. WarningIdCardEmpty is 453312512 = 0x1B050000 and yeb_money_default is
     * 453312757 = 0x1B0500F5, so entries 0 to 245 are all used. Resources.getString throws
     * NotFoundException for an ID with no entry, so these values must match the compiled table
     * exactly.
     */
    public static final class string {
        /**
         * Entries 0 to 224 follow ASCII name order, so these two uppercase names take indices 0 and 1,
         * ahead of add at 2.
         */
        public static final int WarningIdCardEmpty = 453312512;
        public static final int WarningInvalidIdCard = 453312513;
        public static final int add = 453312514;
        public static final int add_bank_card = 453312515;
        public static final int add_bank_card_mobile_no = 453312516;
        public static final int add_bank_card_mobile_no_hint = 453312517;
        public static final int add_bank_card_no = 453312518;
        public static final int add_bank_card_step2_realname_hit = 453312519;
        public static final int add_bankcard_social_id = 453312520;
        public static final int add_bankcard_step2_title = 453312521;
        public static final int add_useful_pay_channel = 453312522;
        public static final int agree_and_ensure = 453312523;
        public static final int all = 453312524;
        public static final int asset_manager = 453312525;
        /**
         * balance_load sits between asset_manager (453312525) and bank_category (453312526) by name,
         * but its index is 229 (453312741 = 0x1B0500E5). Do not infer an index from alphabetical
         * position.
         */
        public static final int balance_load = 453312741;
        public static final int bank_category = 453312526;
        public static final int biz_is_closing_warn_txt = 453312527;
        public static final int btn_confim_pay_fund_text = 453312742;
        public static final int btn_confim_sign_fund_text = 453312528;
        public static final int btn_confim_transfer_fund_text = 453312529;
        public static final int btn_transfer_fund_text = 453312530;
        public static final int btn_turn_out_fund_text = 453312531;
        public static final int cancel = 453312532;
        public static final int card_amount_exceed = 453312533;
        public static final int cbankcard = 453312534;
        public static final int ccr_warning_not_support_camera = 453312535;
        public static final int change = 453312536;
        public static final int channel_amount_exceed = 453312537;
        public static final int channel_canot_select = 453312538;
        public static final int charge_title = 453312539;
        public static final int check_mobile_no_length_err = 453312540;
        public static final int complete = 453312541;
        public static final int coupon = 453312542;
        public static final int coupon_choose = 453312543;
        public static final int dbankcard = 453312544;
        /**
         * The string delete is 453312545 = 0x1B050021, while the view ID delete in R$id is 453574718 =
         * 0x1B09003E. Each is valid only for its own lookup kind.
         */
        public static final int delete = 453312545;
        public static final int display_amount = 453312546;
        public static final int dream_plan = 453312743;
        public static final int dream_plan_default_tip = 453312744;
        public static final int edit = 453312547;
        public static final int edit_transfer_amount_hint = 453312548;
        public static final int ensure = 453312549;
        public static final int ev_transfer_fee_err_msg = 453312550;
        public static final int family_account_mask_dot = 453312551;
        public static final int faq = 453312552;
        public static final int fund_add_card = 453312553;
        public static final int fund_apply_account = 453312554;
        public static final int fund_apply_account_tip = 453312555;
        public static final int fund_auto_transfer_balance = 453312556;
        public static final int fund_back = 453312557;
        public static final int fund_balance = 453312558;
        public static final int fund_bank_card_last = 453312559;
        public static final int fund_can_not_transfer_to = 453312560;
        public static final int fund_close_account = 453312561;
        public static final int fund_complete_infomation = 453312562;
        public static final int fund_confirm_to_close_familyaccount = 453312563;
        public static final int fund_consumption = 453312564;
        public static final int fund_continue = 453312565;
        /**
         * From index 225 on (fund_coupon_deduction, 453312737 = 0x1B0500E1), name order starts over.
         * 225 to 228 form one sorted run and 229 to 245 another.
         */
        public static final int fund_coupon_deduction = 453312737;
        public static final int fund_day_of_month = 453312566;
        public static final int fund_detail = 453312567;
        public static final int fund_freeze = 453312568;
        public static final int fund_freeze_detail_warn = 453312569;
        public static final int fund_from_recharge_title = 453312570;
        public static final int fund_goto_certify = 453312571;
        public static final int fund_help = 453312572;
        public static final int fund_i_know = 453312573;
        public static final int fund_income = 453312574;
        public static final int fund_income_expense_detail = 453312575;
        public static final int fund_index_title = 453312576;
        public static final int fund_insurance_tip = 453312577;
        public static final int fund_knows = 453312578;
        public static final int fund_last_card_no = 453312579;
        public static final int fund_left_amount_title = 453312580;
        public static final int fund_max_transfer_in_limit = 453312738;
        public static final int fund_money_change_msg = 453312581;
        public static final int fund_money_freeze = 453312582;
        public static final int fund_more = 453312745;
        public static final int fund_no_card_warn = 453312583;
        public static final int fund_no_income_data = 453312584;
        public static final int fund_not_enough_amount = 453312585;
        public static final int fund_o_certify_agree = 453312586;
        public static final int fund_open_account = 453312587;
        public static final int fund_open_infomation = 453312588;
        public static final int fund_partner = 453312739;
        public static final int fund_period = 453312589;
        public static final int fund_please_confirm_account_info = 453312590;
        public static final int fund_read_rule = 453312591;
        public static final int fund_real_time = 453312592;
        public static final int fund_register_check_code1 = 453312593;
        public static final int fund_register_check_code2 = 453312594;
        public static final int fund_register_transfer_in_success = 453312595;
        public static final int fund_register_transfer_in_warn2 = 453312596;
        public static final int fund_register_transfer_out_success = 453312597;
        public static final int fund_register_transfer_over_btn = 453312598;
        public static final int fund_retry = 453312599;
        public static final int fund_setting = 453312600;
        public static final int fund_setting_default_zero_yuan = 453312601;
        public static final int fund_shake_title = 453312602;
        public static final int fund_show_all = 453312603;
        public static final int fund_sign_agree_alipay_fund_treaty = 453312604;
        public static final int fund_sign_agree_alipay_treaty = 453312605;
        public static final int fund_sign_agree_tianhong_treaty = 453312606;
        public static final int fund_sign_title = 453312607;
        public static final int fund_text_ten_thousands_profit = 453312608;
        public static final int fund_text_week_profit_rate = 453312609;
        public static final int fund_title_nearest_month_profit = 453312610;
        public static final int fund_title_nearest_week_profit = 453312611;
        public static final int fund_title_ten_thousands_profit = 453312612;
        public static final int fund_title_total_profit = 453312613;
        public static final int fund_title_week_profit_rate = 453312614;
        public static final int fund_total_amount = 453312615;
        public static final int fund_total_hide_total_money = 453312616;
        public static final int fund_transfer_in_amount_hint = 453312617;
        public static final int fund_transfer_in_amount_limit = 453312618;
        public static final int fund_transfer_in_auto = 453312619;
        public static final int fund_transfer_in_auto_agreement_agreement_name = 453312620;
        public static final int fund_transfer_in_auto_agreement_alipay = 453312621;
        public static final int fund_transfer_in_auto_agreement_tianhong = 453312622;
        public static final int fund_transfer_in_auto_agreement_view = 453312623;
        public static final int fund_transfer_in_auto_protocol = 453312624;
        public static final int fund_transfer_in_auto_yu = 453312625;
        public static final int fund_transfer_in_channel = 453312626;
        public static final int fund_transfer_in_date = 453312627;
        public static final int fund_transfer_in_date_hint = 453312628;
        public static final int fund_transfer_in_limit_desc = 453312629;
        public static final int fund_transfer_in_limit_tip = 453312630;
        public static final int fund_transfer_in_memo_hint = 453312631;
        public static final int fund_transfer_in_money_text = 453312632;
        public static final int fund_transfer_in_non_bank_amount_limit = 453312633;
        public static final int fund_transfer_in_open_title4 = 453312634;
        public static final int fund_transfer_in_open_title5 = 453312635;
        public static final int fund_transfer_in_register_step2_warn = 453312636;
        public static final int fund_transfer_in_warn0 = 453312637;
        public static final int fund_transfer_in_warn_close = 453312638;
        public static final int fund_transfer_in_warn_open1 = 453312639;
        public static final int fund_transfer_in_warn_open2 = 453312640;
        public static final int fund_transfer_out = 453312641;
        public static final int fund_transfer_out_amount = 453312642;
        public static final int fund_transfer_out_amount_hint = 453312643;
        public static final int fund_transfer_out_arrive_date = 453312644;
        public static final int fund_transfer_out_auto = 453312645;
        public static final int fund_transfer_out_auto_protocol = 453312646;
        public static final int fund_transfer_out_card_type_quick = 453312647;
        public static final int fund_transfer_out_channel = 453312648;
        public static final int fund_transfer_out_date_hint = 453312649;
        public static final int fund_transfer_out_imm_btn = 453312650;
        public static final int fund_transfer_out_memo_hint = 453312651;
        public static final int fund_transfer_out_of_money = 453312746;
        public static final int fund_transfer_out_over_money = 453312652;
        public static final int fund_transfer_out_over_tot_money = 453312653;
        public static final int fund_transfer_out_send_sms_warn1 = 453312654;
        public static final int fund_transfer_out_send_sms_warn2 = 453312655;
        public static final int fund_transfer_out_to_alipay = 453312656;
        public static final int fund_transfer_out_to_bank = 453312657;
        public static final int fund_transfer_record_detail = 453312658;
        public static final int fund_transfer_title = 453312659;
        public static final int fund_week_profit_rate = 453312660;
        public static final int get_back_passwd = 453312661;
        public static final int goto_fixeddeposit = 453312662;
        public static final int hide_amount = 453312663;
        public static final int home_money_yuan = 453312664;
        public static final int illegal_cert_no = 453312665;
        public static final int input_pay_password = 453312666;
        public static final int lastNumber = 453312667;
        public static final int loading_dot = 453312668;
        public static final int memo = 453312669;
        public static final int modify = 453312670;
        public static final int money_input_check_exceed_permit = 453312671;
        public static final int money_input_check_format_error = 453312672;
        public static final int money_input_check_too_little = 453312673;
        public static final int money_unit_renminbi = 453312747;
        public static final int money_yuan = 453312674;
        public static final int month_pay = 453312748;
        public static final int more_financial = 453312675;
        public static final int more_setting = 453312749;
        public static final int my_visitor = 453312750;
        public static final int need_new_version_cert_no = 453312676;
        public static final int new_express_ccdc_area_ext_not_exist_err = 453312677;
        public static final int new_express_ccdc_area_group_not_exist_err = 453312678;
        public static final int new_express_ccdc_area_mapping_not_exist_err = 453312679;
        public static final int new_express_ccdc_card_blank_err = 453312680;
        public static final int new_express_ccdc_card_check_err = 453312681;
        public static final int new_express_ccdc_card_not_support_err = 453312682;
        public static final int new_express_ccdc_service_access_err = 453312683;
        public static final int new_express_ccdc_sys_err = 453312684;
        public static final int new_express_check_network = 453312685;
        public static final int new_express_debit = 453312686;
        public static final int new_express_id = 453312687;
        public static final int new_express_input_card_no = 453312688;
        public static final int new_express_name = 453312689;
        public static final int new_express_name_out_range_err = 453312690;
        public static final int new_express_real_name_empty_err = 453312691;
        public static final int new_express_service_info = 453312692;
        public static final int new_express_sign_choose_term = 453312693;
        public static final int new_version_express_id = 453312694;
        public static final int next_step = 453312695;
        public static final int outtype_normal = 453312751;
        public static final int outtype_quick = 453312752;
        public static final int please_input_available_amount = 453312696;
        public static final int please_select_arrive_type = 453312697;
        public static final int read_agreement = 453312698;
        public static final int repay_load = 453312753;
        public static final int security_auto_input_checkcode = 453312699;
        public static final int see_help = 453312754;
        public static final int select = 453312700;
        public static final int select_card = 453312701;
        public static final int trade_detail = 453312755;
        public static final int trade_into_my_life = 453312702;
        public static final int trade_record_no_trade = 453312703;
        public static final int trade_record_no_trade_consume = 453312704;
        public static final int trade_record_no_trade_freeze = 453312705;
        public static final int trade_record_no_trade_profits = 453312706;
        public static final int trade_record_no_trade_purchase = 453312707;
        public static final int trade_record_no_trade_redeem = 453312708;
        public static final int trade_record_reload = 453312709;
        public static final int transfer_amount = 453312710;
        public static final int transfer_amount_desc = 453312711;
        public static final int transfer_charge_title_text = 453312712;
        public static final int transfer_fee_text = 453312713;
        public static final int transfer_in_all = 453312714;
        public static final int transfer_in_charge_hint = 453312715;
        public static final int transfer_in_freeze = 453312716;
        public static final int transfer_out_all = 453312740;
        public static final int transfer_out_amount_exceed = 453312717;
        public static final int transfer_out_channel_desc = 453312718;
        public static final int transfer_out_channel_title = 453312719;
        public static final int transferout_biz_null_tip = 453312720;
        public static final int tv_alipay_account_text = 453312721;
        public static final int tv_fund_id_text = 453312722;
        public static final int tv_historical_income_text = 453312723;
        public static final int tv_income_per_ten_thousand_text = 453312724;
        public static final int tv_info_num_text = 453312725;
        public static final int tv_real_name_text = 453312726;
        public static final int tv_service_provider_text = 453312727;
        public static final int tv_total_enable_fee_text = 453312728;
        public static final int tv_total_fee_text = 453312729;
        public static final int tv_transf_fund_msg_text = 453312730;
        public static final int tv_yesterday_income_text = 453312731;
        public static final int update_text = 453312756;
        public static final int user_identity = 453312732;
        public static final int user_realName = 453312733;
        public static final int user_realName_null = 453312734;
        public static final int verify_tip = 453312735;
        /**
         * yeb_chart_no_data_now, at 453312736 = 0x1B0500E0, is the last entry of the first
         * name-ordered run.
         */
        public static final int yeb_chart_no_data_now = 453312736;
        public static final int yeb_money_default = 453312757;
        public static final int fund_large_amount = 453312758;
        public static final int fund_large_amount_open_error_tip = 453312759;
        public static final int fund_large_amount_title = 453312760;
        public static final int fund_register_transfer_in_money_t = 453312761;
        public static final int fund_transfer_in_large_amount_open_tip = 453312762;
    }

    /**
     * Style IDs are type 0x08, e.g. color_2E2E2E_14 at 453509120 = 0x1B080000, with 11 entries in name
     * order. Apply them as styles or themes. The hex in a name is not a color value.
     */
    public static final class style {
        public static final int dark_text_14 = 453509126;
        public static final int dark_text_16 = 453509127;
        public static final int gray_text_12 = 453509129;
        public static final int gray_text_14 = 453509130;
        public static final int couponCheckboxTheme = 453509124;
        public static final int couponFullscreenDialog = 453509125;
        public static final int fund_icon_text_style = 453509128;
        public static final int color_2E2E2E_14 = 453509120;
        public static final int color_333333_14 = 453509121;
        public static final int color_BBBBBB_14 = 453509122;
        public static final int color_CCCCCC_14 = 453509123;
        public static final int dialog_fund_income = 453509131;
    }

    public static final class anim {
        public static final int appear_anim = 453640192;
        public static final int disappear_anim = 453640193;
        public static final int move_anim = 453640194;
    }
}
