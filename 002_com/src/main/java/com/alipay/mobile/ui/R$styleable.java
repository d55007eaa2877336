package com.alipay.mobile.ui;

/**
 * Each int[] lists the attribute ids for one view, and each int constant named after an array and
 * an attribute is a position in that array. Reading a TypedArray at that position returns that
 * attribute. Ids within an array stay in ascending order, and the positions follow that id order,
 * not name order. Inserting an id shifts every later position for that view.
 */
public final class R$styleable
{
  /**
   * Twenty ids, so valid positions are 0 to 19. The two ranges of ids are kept in ascending order.
   * For example, BCLI_left_text_size is 12 and reads 620822683, the first id of the higher range.
   */
  public static final int[] BankCardListItemView = { 620822528, 620822529, 620822530, 620822531, 620822532, 620822533, 620822534, 620822535, 620822536, 620822537, 620822538, 620822539, 620822683, 620822684, 620822685, 620822686, 620822687, 620822688, 620822689, 620822690 };
  public static final int BankCardListItemView_BCLI_change_backgroud = 0;
  public static final int BankCardListItemView_BCLI_left_image = 1;
  public static final int BankCardListItemView_BCLI_left_text = 2;
  public static final int BankCardListItemView_BCLI_left_text_2 = 3;
  /**
   * The _color and _size positions sit at 12 to 19, after all other attributes, because their ids
   * are larger. So left_text_2 is 3 but left_text_2_color is 17.
   */
  public static final int BankCardListItemView_BCLI_left_text_2_color = 17;
  public static final int BankCardListItemView_BCLI_left_text_2_size = 13;
  public static final int BankCardListItemView_BCLI_left_text_3 = 4;
  public static final int BankCardListItemView_BCLI_left_text_3_color = 18;
  public static final int BankCardListItemView_BCLI_left_text_3_size = 14;
  public static final int BankCardListItemView_BCLI_left_text_4 = 5;
  public static final int BankCardListItemView_BCLI_left_text_4_color = 19;
  public static final int BankCardListItemView_BCLI_left_text_4_size = 15;
  public static final int BankCardListItemView_BCLI_left_text_color = 16;
  public static final int BankCardListItemView_BCLI_left_text_size = 12;
  public static final int BankCardListItemView_BCLI_right_bottom_image = 6;
  public static final int BankCardListItemView_BCLI_right_image = 7;
  public static final int BankCardListItemView_BCLI_right_top_text = 8;
  public static final int BankCardListItemView_BCLI_show_arrow = 9;
  public static final int BankCardListItemView_BCLI_show_togglebutton = 10;
  public static final int BankCardListItemView_BCLI_tableType = 11;
  /**
   * border_width is 0 (620822662) and border_color is 1 (620822703). The smaller id comes first,
   * whatever the names say.
   */
  public static final int[] CircleImageView = { 620822662, 620822703 };
  public static final int CircleImageView_border_color = 1;
  public static final int CircleImageView_border_width = 0;
  /**
   * The two lowest ids come first, so the android_ entries take positions 0 and 1. strokeWidth is
   * 3 and reads 620822708.
   */
  public static final int[] CirclePageIndicator = { 16842948, 16842964, 620822706, 620822708, 620822711, 620822712, 620822713, 620822714, 620822715 };
  public static final int CirclePageIndicator_android_background = 1;
  public static final int CirclePageIndicator_android_orientation = 0;
  public static final int CirclePageIndicator_centered = 2;
  public static final int CirclePageIndicator_fillColor = 4;
  public static final int CirclePageIndicator_pageColor = 5;
  public static final int CirclePageIndicator_radius = 6;
  public static final int CirclePageIndicator_snap = 7;
  public static final int CirclePageIndicator_strokeColor = 8;
  public static final int CirclePageIndicator_strokeWidth = 3;
  public static final int[] CropImageView = { 620822716, 620822717 };
  public static final int CropImageView_crop_height = 1;
  public static final int CropImageView_crop_width = 0;
  public static final int[] FlowTipView = { 620822560, 620822698 };
  public static final int FlowTipView_flow_tip_view_type = 0;
  public static final int FlowTipView_isSimpleMode = 1;
  public static final int[] HorizontalListView = { 16843003, 16843004, 16843051 };
  public static final int HorizontalListView_android_choiceMode = 2;
  public static final int HorizontalListView_android_drawSelectorOnTop = 1;
  public static final int HorizontalListView_android_listSelector = 0;
  /**
   * This view shares several ids with CirclePageIndicator, but at other positions. centered reads
   * 620822706 at position 1 here and at 2 there. A position from one view must never be used with
   * another view's array.
   */
  public static final int[] LinePageIndicator = { 16842964, 620822706, 620822707, 620822708, 620822709, 620822718, 620822719 };
  public static final int LinePageIndicator_android_background = 0;
  public static final int LinePageIndicator_centered = 1;
  public static final int LinePageIndicator_gapWidth = 6;
  public static final int LinePageIndicator_lineWidth = 5;
  public static final int LinePageIndicator_selectedColor = 2;
  public static final int LinePageIndicator_strokeWidth = 3;
  public static final int LinePageIndicator_unselectedColor = 4;
  /**
   * A single id, so the only valid position is 0. The same id 620822644 is position 1 in
   * sixCharInputBox.
   */
  public static final int[] PwdInputBox = { 620822644 };
  public static final int PwdInputBox_withKeyboard = 0;
  public static final int[] RepaymentStatusView = { 620822540, 620822541, 620822542, 620822543, 620822544, 620822545, 620822546, 620822547, 620822548 };
  public static final int RepaymentStatusView_RS_change_backgroud = 0;
  public static final int RepaymentStatusView_RS_left_text = 1;
  public static final int RepaymentStatusView_RS_left_text_2 = 2;
  public static final int RepaymentStatusView_RS_right_text = 3;
  public static final int RepaymentStatusView_RS_right_text_2 = 4;
  public static final int RepaymentStatusView_RS_right_text_3 = 5;
  public static final int RepaymentStatusView_RS_show_arrow = 6;
  public static final int RepaymentStatusView_RS_show_togglebutton = 7;
  public static final int RepaymentStatusView_RS_tableType = 8;
  public static final int[] RoundAngleImageView = { 620822556, 620822557, 620822611, 620822612, 620822617 };
  public static final int RoundAngleImageView_circleBackground = 0;
  public static final int RoundAngleImageView_circlePadding = 1;
  public static final int RoundAngleImageView_roundHeight = 2;
  public static final int RoundAngleImageView_roundWidth = 3;
  public static final int RoundAngleImageView_showRound = 4;
  public static final int[] SearchBar = { 620822598, 620822616 };
  public static final int SearchBar_maxlength = 0;
  public static final int SearchBar_showInputTarget = 1;
  public static final int[] SocialSearchBar = { 620822663, 620822664, 620822665, 620822666, 620822694, 620822720, 620822721, 620822722, 620822723 };
  public static final int SocialSearchBar_ssBackIcon = 7;
  public static final int SocialSearchBar_ssInputHint = 2;
  public static final int SocialSearchBar_ssInputMaxLength = 3;
  public static final int SocialSearchBar_ssInputText = 1;
  public static final int SocialSearchBar_ssMainColor = 4;
  public static final int SocialSearchBar_ssSearchButtonText = 8;
  public static final int SocialSearchBar_ssSearchHintIcon = 6;
  public static final int SocialSearchBar_ssShowSearchButton = 0;
  public static final int SocialSearchBar_ssShowVoiceSearch = 5;
  public static final int[] SocialTagSearchBar = { 620822667, 620822668, 620822669, 620822695 };
  public static final int SocialTagSearchBar_stsInputHint = 1;
  public static final int SocialTagSearchBar_stsInputMaxLength = 2;
  public static final int SocialTagSearchBar_stsInputText = 0;
  public static final int SocialTagSearchBar_stsMainColor = 3;
  /**
   * swipeActionRight is 0 and swipeActionLeft is 1 because 620822608 is the smallest id in the
   * array. The remaining names happen to fall in id order at 2 to 11.
   */
  public static final int[] SwipeListView = { 620822608, 620822623, 620822624, 620822625, 620822626, 620822627, 620822628, 620822629, 620822630, 620822631, 620822632, 620822633 };
  public static final int SwipeListView_swipeActionLeft = 1;
  public static final int SwipeListView_swipeActionRight = 0;
  public static final int SwipeListView_swipeAnimationTime = 2;
  public static final int SwipeListView_swipeBackView = 3;
  public static final int SwipeListView_swipeCloseAllItemsWhenMoveList = 4;
  public static final int SwipeListView_swipeDrawableChecked = 5;
  public static final int SwipeListView_swipeDrawableUnchecked = 6;
  public static final int SwipeListView_swipeFrontView = 7;
  public static final int SwipeListView_swipeMode = 8;
  public static final int SwipeListView_swipeOffsetLeft = 9;
  public static final int SwipeListView_swipeOffsetRight = 10;
  public static final int SwipeListView_swipeOpenOnLongPress = 11;
  public static final int[] TextViewWithCheckBox = { 620822610, 620822619, 620822636 };
  public static final int TextViewWithCheckBox_rightcheckBoxDefaultChecked = 0;
  public static final int TextViewWithCheckBox_showType = 1;
  public static final int TextViewWithCheckBox_textViewWithCheckBoxleftText = 2;
  /**
   * Fifteen ids, positions 0 to 14. selectedColor is 3 here and reads 620822707. That is the same
   * id LinePageIndicator reads at 2 and UnderlinePageIndicator at 1.
   */
  public static final int[] TitlePageIndicator = { 16842901, 16842904, 16842964, 620822707, 620822724, 620822725, 620822726, 620822727, 620822728, 620822729, 620822730, 620822731, 620822732, 620822733, 620822734 };
  public static final int TitlePageIndicator_android_background = 2;
  public static final int TitlePageIndicator_android_textColor = 1;
  public static final int TitlePageIndicator_android_textSize = 0;
  public static final int TitlePageIndicator_clipPadding = 4;
  public static final int TitlePageIndicator_footerColor = 5;
  public static final int TitlePageIndicator_footerIndicatorHeight = 8;
  public static final int TitlePageIndicator_footerIndicatorStyle = 7;
  public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 9;
  public static final int TitlePageIndicator_footerLineHeight = 6;
  public static final int TitlePageIndicator_footerPadding = 10;
  public static final int TitlePageIndicator_linePosition = 11;
  public static final int TitlePageIndicator_selectedBold = 12;
  public static final int TitlePageIndicator_selectedColor = 3;
  public static final int TitlePageIndicator_titlePadding = 13;
  public static final int TitlePageIndicator_topPadding = 14;
  public static final int[] TwoTextView = { 620822638, 620822639, 620822640, 620822641, 620822642, 620822643 };
  public static final int TwoTextView_ttLeftText = 0;
  public static final int TwoTextView_ttLeftTextColor = 1;
  public static final int TwoTextView_ttLeftTextSize = 2;
  public static final int TwoTextView_ttRightText = 3;
  public static final int TwoTextView_ttRightTextColor = 4;
  public static final int TwoTextView_ttRightTextSize = 5;
  /**
   * fades is 2, before fadeDelay (3) and fadeLength (4), because its id 620822735 is the smallest
   * of the three.
   */
  public static final int[] UnderlinePageIndicator = { 16842964, 620822707, 620822735, 620822736, 620822737 };
  public static final int UnderlinePageIndicator_android_background = 0;
  public static final int UnderlinePageIndicator_fadeDelay = 3;
  public static final int UnderlinePageIndicator_fadeLength = 4;
  public static final int UnderlinePageIndicator_fades = 2;
  public static final int UnderlinePageIndicator_selectedColor = 1;
  public static final int[] ViewPagerIndicator = { 620822738, 620822739, 620822740, 620822741, 620822742, 620822743 };
  public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
  public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
  public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
  public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
  public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
  public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
  public static final int[] checkboxWithLinkText = { 620822554, 620822555, 620822558, 620822596 };
  public static final int checkboxWithLinkText_checkBoxText = 0;
  public static final int checkboxWithLinkText_checked = 1;
  public static final int checkboxWithLinkText_enabled = 2;
  public static final int checkboxWithLinkText_linkText = 3;
  /**
   * showInputBox is 0 because its id 620822615 is the smallest. The name order would put it last.
   */
  public static final int[] checkcode_sender = { 620822615, 620822691, 620822692 };
  public static final int checkcode_sender_checkCodeHint = 2;
  public static final int checkcode_sender_checkCodeInputName = 1;
  public static final int checkcode_sender_showInputBox = 0;
  public static final int[] emojiAttr = { 620822645, 620822646, 620822700, 620822701, 620822702 };
  public static final int emojiAttr_dynamicTextSize = 2;
  public static final int emojiAttr_emojiMaxRenderLength = 4;
  public static final int emojiAttr_emojiSize = 1;
  public static final int emojiAttr_supportEmoji = 0;
  public static final int emojiAttr_supportEmotion = 3;
  public static final int[] framework_keyboardEditText = { 620822562 };
  public static final int framework_keyboardEditText_framework_keyboardEdittext_keyboardId = 0;
  public static final int[] framework_pullrefresh_overview = { 620822563, 620822564, 620822565, 620822566 };
  public static final int framework_pullrefresh_overview_framework_pullrefresh_indicator_downDrawable = 0;
  public static final int framework_pullrefresh_overview_framework_pullrefresh_indicator_upDrawable = 1;
  public static final int framework_pullrefresh_overview_framework_pullrefresh_progressDrawable = 2;
  public static final int framework_pullrefresh_overview_framework_pullrefresh_textColor = 3;
  /**
   * Twenty-four ids, positions 0 to 23. bgGroup reads 620822550 at 0, the same id sixCharInputBox
   * reads at 0. lineGroupId is 22 and reads 620822704, which tableView reads at 25.
   */
  public static final int[] genericInputBox = { 620822550, 620822551, 620822559, 620822567, 620822568, 620822571, 620822572, 620822573, 620822574, 620822575, 620822576, 620822577, 620822578, 620822579, 620822580, 620822581, 620822582, 620822597, 620822613, 620822661, 620822693, 620822696, 620822704, 620822744 };
  public static final int genericInputBox_bgGroup = 0;
  public static final int genericInputBox_bgType = 1;
  public static final int genericInputBox_extraImgButtonBg = 2;
  public static final int genericInputBox_funcBtnBg = 3;
  public static final int genericInputBox_funcBtnVisiable = 4;
  public static final int genericInputBox_inputHint = 5;
  public static final int genericInputBox_inputHintTextColor = 6;
  public static final int genericInputBox_inputId = 7;
  /**
   * inputLineColor, inputNameTextColor and lineGroupId take 20 to 22, after maxLength (17).
   * inputNameImage takes 23. Their ids are among the largest here.
   */
  public static final int genericInputBox_inputLineColor = 21;
  public static final int genericInputBox_inputName = 8;
  public static final int genericInputBox_inputNameImage = 23;
  public static final int genericInputBox_inputNameTextColor = 20;
  public static final int genericInputBox_inputNameTextSize = 9;
  public static final int genericInputBox_inputTextColor = 10;
  public static final int genericInputBox_inputTextSize = 11;
  public static final int genericInputBox_inputType = 12;
  public static final int genericInputBox_inputUnit = 13;
  public static final int genericInputBox_isAlipayMoney = 14;
  public static final int genericInputBox_isAlwayHide = 15;
  public static final int genericInputBox_isBold = 16;
  public static final int genericInputBox_lineGroupId = 22;
  public static final int genericInputBox_maxLength = 17;
  public static final int genericInputBox_separateList = 18;
  public static final int genericInputBox_specialFuncImg = 19;
  public static final int[] iconfontView = { 620822652, 620822653, 620822654, 620822655, 620822656, 620822657, 620822658, 620822659, 620822660 };
  public static final int iconfontView_autoColor = 8;
  public static final int iconfontView_autoSize = 7;
  public static final int iconfontView_iconfontBundle = 0;
  public static final int iconfontView_iconfontColor = 6;
  public static final int iconfontView_iconfontFamily = 1;
  public static final int iconfontView_iconfontFonts = 5;
  public static final int iconfontView_iconfontId = 2;
  public static final int iconfontView_iconfontSize = 3;
  public static final int iconfontView_iconfontUnicode = 4;
  public static final int[] noIconTableview = { 620822552, 620822583, 620822595, 620822609 };
  public static final int noIconTableview_center_tv_text = 0;
  public static final int noIconTableview_isClickable = 1;
  public static final int noIconTableview_left_tv_text = 2;
  public static final int noIconTableview_right_tv_text = 3;
  /**
   * This array reuses ids from two other views: bgGroup from genericInputBox and withKeyboard from
   * PwdInputBox. Their positions here (0 and 1) are not the positions those views use.
   */
  public static final int[] sixCharInputBox = { 620822550, 620822644 };
  public static final int sixCharInputBox_bgGroup = 0;
  public static final int sixCharInputBox_withKeyboard = 1;
  public static final int[] subSwitchTab = { 620822589, 620822591, 620822599, 620822600, 620822604, 620822605 };
  public static final int subSwitchTab_left_is_pressed = 0;
  public static final int subSwitchTab_left_tab_text = 1;
  public static final int subSwitchTab_middle_is_pressed = 2;
  public static final int subSwitchTab_middle_tab_text = 3;
  public static final int subSwitchTab_right_is_pressed = 4;
  public static final int subSwitchTab_right_tab_text = 5;
  /**
   * tab1Text to tab3Text take 1 to 3, but tab4Text is 7 and reads 620822699. That is because its
   * id is larger than those of tabTextColor, tabTextSize and buttomLineColor.
   */
  public static final int[] switchTab = { 620822647, 620822648, 620822649, 620822650, 620822672, 620822673, 620822674, 620822699, 620822705, 620822710 };
  public static final int switchTab_buttomLineColor = 6;
  public static final int switchTab_tab1Text = 1;
  public static final int switchTab_tab2Text = 2;
  public static final int switchTab_tab3Text = 3;
  public static final int switchTab_tab4Text = 7;
  public static final int switchTab_tabCount = 0;
  public static final int switchTab_tabTextArray = 8;
  public static final int switchTab_tabTextColor = 4;
  public static final int switchTab_tabTextSize = 5;
  public static final int switchTab_uniformlySpaced = 9;
  /**
   * Twenty-eight ids, positions 0 to 27. lineGroupId is 25 and reads 620822704, the same id
   * genericInputBox reads at 22.
   */
  public static final int[] tableView = { 620822549, 620822553, 620822586, 620822587, 620822588, 620822590, 620822592, 620822593, 620822594, 620822603, 620822606, 620822607, 620822620, 620822621, 620822622, 620822634, 620822635, 620822675, 620822676, 620822677, 620822678, 620822679, 620822680, 620822681, 620822682, 620822704, 620822745, 620822746 };
  /**
   * arrow_icon is 18 while arrow_type is 0. The _size and _color positions (19 to 24) likewise
   * follow their larger ids rather than their text field.
   */
  public static final int tableView_arrow_icon = 18;
  public static final int tableView_arrow_type = 0;
  public static final int tableView_change_backgroud = 1;
  public static final int tableView_left_image = 2;
  public static final int tableView_left_imageHeight = 3;
  public static final int tableView_left_imageWidth = 4;
  public static final int tableView_left_largeSize = 5;
  public static final int tableView_left_text = 6;
  public static final int tableView_left_text_2 = 7;
  public static final int tableView_left_text_2_color = 23;
  public static final int tableView_left_text_2_size = 20;
  public static final int tableView_left_text_3 = 8;
  public static final int tableView_left_text_3_color = 24;
  public static final int tableView_left_text_3_size = 21;
  public static final int tableView_left_text_color = 22;
  public static final int tableView_left_text_size = 19;
  public static final int tableView_lineGroupId = 25;
  public static final int tableView_right_image = 9;
  public static final int tableView_right_text = 10;
  public static final int tableView_right_text_first = 11;
  /**
   * rightimage_round and rightimage_round_size hold the two largest ids, so they take the last
   * positions, 26 and 27.
   */
  public static final int tableView_rightimage_round = 26;
  public static final int tableView_rightimage_round_size = 27;
  public static final int tableView_show_arrow = 12;
  public static final int tableView_show_togglebutton = 13;
  public static final int tableView_sticky = 14;
  public static final int tableView_tableStyle = 15;
  public static final int tableView_tableType = 16;
  public static final int tableView_toggleButtonIcon = 17;
  /**
   * backButtonIcon is 11 and titleTextColor is 12, after titleType (10). Both have the largest ids
   * in this array.
   */
  public static final int[] titleBar = { 620822569, 620822570, 620822584, 620822585, 620822601, 620822602, 620822614, 620822618, 620822637, 620822651, 620822670, 620822671, 620822697 };
  public static final int titleBar_backButtonIcon = 11;
  public static final int titleBar_genericButtonIcon = 0;
  public static final int titleBar_genericButtonText = 1;
  public static final int titleBar_leftButtonIcon = 2;
  public static final int titleBar_leftText = 3;
  public static final int titleBar_rightButtonIcon = 4;
  public static final int titleBar_rightText = 5;
  public static final int titleBar_showBackButton = 9;
  public static final int titleBar_showGenericButton = 6;
  public static final int titleBar_showSwitch = 7;
  public static final int titleBar_titleText = 8;
  public static final int titleBar_titleTextColor = 12;
  public static final int titleBar_titleType = 10;
  /**
   * yearFirst is 0 (620822747) and startDate is 1 (620822748).
   */
  public static final int[] yearMonthPicker = { 620822747, 620822748 };
  public static final int yearMonthPicker_startDate = 1;
  public static int yearMonthPicker_yearFirst = 0;
}
