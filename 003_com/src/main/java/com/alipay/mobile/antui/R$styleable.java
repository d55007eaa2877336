package com.alipay.mobile.antui;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Each int[] lists R$attr ids in ascending order. Each Name_attr constant is the position of that
 * attr in the array called Name and indexes the values read for that array. For example,
 * AUInputBox[21] is 788594727, which is R$attr.bgType, so AUInputBox_bgType is 21. Arrays and
 * index constants must change together.
 */
public final class R$styleable {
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

    public R$styleable() {
        // Never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
