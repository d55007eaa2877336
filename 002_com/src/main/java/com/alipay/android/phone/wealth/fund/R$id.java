package com.alipay.android.phone.wealth.fund;

/**
 * View IDs are type 0x09. selectRadioButton is 453574656 = 0x1B090000 and checkCodeView is
 * 453574869 = 0x1B0900D5, so entries 0 to 213 are all used. Unlike the other types here, entry
 * order does not follow name order. findViewById returns null, rather than throwing, when no view
 * in the inflated hierarchy carries the ID. A wrong or stale value therefore shows up later as a
 * NullPointerException at the first use of the view.
 */
public final class R$id {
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
}
