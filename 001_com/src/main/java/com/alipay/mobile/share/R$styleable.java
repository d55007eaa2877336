package com.alipay.mobile.share;

/**
 * Each int[] lists the attribute IDs for one custom view, and each Name_attr constant is an index
 * into that array. A TypedArray obtained with one of these arrays returns values in array order,
 * so every index must equal the position of its attribute. The arrays are kept in ascending order,
 * which that lookup relies on.
 */
public final class R$styleable {
    /**
     * Twelve attributes, so the valid indices are 0 to 11. For example, BCLI_left_image = 6 reads
     * entry 6, which is 704708621, and BCLI_change_backgroud = 11 reads the last one, 704708626.
     */
    public static final int[] BankCardListItemView = {704708615, 704708616, 704708617, 704708618, 704708619, 704708620,
            704708621, 704708622, 704708623, 704708624, 704708625, 704708626};
    public static final int BankCardListItemView_BCLI_change_backgroud = 11;
    /**   the left image  */
    public static final int BankCardListItemView_BCLI_left_image = 6;
    /**   the description of left  */
    public static final int BankCardListItemView_BCLI_left_text = 2;
    /**   the description of left second line  */
    public static final int BankCardListItemView_BCLI_left_text_2 = 3;
    public static final int BankCardListItemView_BCLI_left_text_3 = 4;
    public static final int BankCardListItemView_BCLI_left_text_4 = 5;
    /**   the right bottom image  */
    public static final int BankCardListItemView_BCLI_right_bottom_image = 7;
    /**   the right image  */
    public static final int BankCardListItemView_BCLI_right_image = 9;
    public static final int BankCardListItemView_BCLI_right_top_text = 8;
    public static final int BankCardListItemView_BCLI_show_arrow = 1;
    public static final int BankCardListItemView_BCLI_show_togglebutton = 10;
    public static final int BankCardListItemView_BCLI_tableType = 0;
    /**
     * A single attribute, so flow_tip_view_type is index 0.
     */
    public static final int[] FlowTipView = {704708627};
    /**   tip view type  */
    public static final int FlowTipView_flow_tip_view_type = 0;
    /**
     * Its only ID, 704708614, is also the second entry of sixCharInputBox. Both views therefore
     * read the same attribute, at index 0 here and index 1 there.
     */
    public static final int[] PwdInputBox = {704708614};
    /**   with keyboard  */
    public static final int PwdInputBox_withKeyboard = 0;
    /**
     * Nine attributes, indices 0 to 8. Indices 0 to 3 match BankCardListItemView by name, but the
     * IDs and later positions differ, so indices cannot be swapped between the two views.
     */
    public static final int[] RepaymentStatusView = {704708628, 704708629, 704708630, 704708631, 704708632, 704708633,
            704708634, 704708635, 704708636};
    public static final int RepaymentStatusView_RS_change_backgroud = 8;
    public static final int RepaymentStatusView_RS_left_text = 2;
    public static final int RepaymentStatusView_RS_left_text_2 = 3;
    public static final int RepaymentStatusView_RS_right_text = 4;
    public static final int RepaymentStatusView_RS_right_text_2 = 5;
    public static final int RepaymentStatusView_RS_right_text_3 = 6;
    public static final int RepaymentStatusView_RS_show_arrow = 1;
    public static final int RepaymentStatusView_RS_show_togglebutton = 7;
    public static final int RepaymentStatusView_RS_tableType = 0;
    public static final int[] RoundAngleImageView = {704708637, 704708638, 704708639, 704708640, 704708641};
    /**   circle background color  */
    public static final int RoundAngleImageView_circleBackground = 4;
    /**   circle padding  */
    public static final int RoundAngleImageView_circlePadding = 3;
    /**   圆角半径的高度  */
    public static final int RoundAngleImageView_roundHeight = 1;
    /**   圆角半径的宽度  */
    public static final int RoundAngleImageView_roundWidth = 0;
    /**   show round  */
    public static final int RoundAngleImageView_showRound = 2;
    /**
     * Two attributes: maxlength at 0 and showInputTarget at 1.
     */
    public static final int[] SearchBar = {704708642, 704708643};
    public static final int SearchBar_maxlength = 0;
    public static final int SearchBar_showInputTarget = 1;
    public static final int[] TextViewWithCheckBox = {704708644, 704708645, 704708646};
    public static final int TextViewWithCheckBox_rightcheckBoxDefaultChecked = 1;
    public static final int TextViewWithCheckBox_showType = 2;
    public static final int TextViewWithCheckBox_textViewWithCheckBoxleftText = 0;
    public static final int[] TwoTextView = {704708647, 704708648, 704708649, 704708650, 704708651, 704708652};
    public static final int TwoTextView_ttLeftText = 0;
    public static final int TwoTextView_ttLeftTextColor = 4;
    public static final int TwoTextView_ttLeftTextSize = 2;
    public static final int TwoTextView_ttRightText = 1;
    public static final int TwoTextView_ttRightTextColor = 5;
    public static final int TwoTextView_ttRightTextSize = 3;
    /**
     * Four attributes, indices 0 to 3. checked is 2 and enabled is 3, while linkText sits at 1.
     */
    public static final int[] checkboxWithLinkText = {704708653, 704708654, 704708655, 704708656};
    public static final int checkboxWithLinkText_checkBoxText = 0;
    public static final int checkboxWithLinkText_checked = 2;
    public static final int checkboxWithLinkText_enabled = 3;
    public static final int checkboxWithLinkText_linkText = 1;
    public static final int[] checkcode_sender = {704708657};
    /**   whether show CheckCodeInputBox  */
    public static final int checkcode_sender_showInputBox = 0;
    public static final int[] emojiAttr = {704708658, 704708659};
    /**   emoji size  */
    public static final int emojiAttr_emojiSize = 1;
    /**   support emoji  */
    public static final int emojiAttr_supportEmoji = 0;
    public static final int[] framework_keyboardEditText = {704708660};
    public static final int framework_keyboardEditText_framework_keyboardEdittext_keyboardId = 0;
    /**
     * Four attributes, 704708610 to 704708613, lower than any ID outside the shared entries.
     * Indices 0 to 3 follow that order.
     */
    public static final int[] framework_pullrefresh_overview = {704708610, 704708611, 704708612, 704708613};
    /**   Refresh箭头  */
    public static final int framework_pullrefresh_overview_framework_pullrefresh_indicator_downDrawable = 0;
    /**   Release箭头  */
    public static final int framework_pullrefresh_overview_framework_pullrefresh_indicator_upDrawable = 1;
    /**   Refresh过程中的旋转圈  */
    public static final int framework_pullrefresh_overview_framework_pullrefresh_progressDrawable = 2;
    /**   文字颜色  */
    public static final int framework_pullrefresh_overview_framework_pullrefresh_textColor = 3;
    /**
     * Nineteen attributes, indices 0 to 18. The first ID, 704708608, is shared with
     * sixCharInputBox, which is why bgGroup is index 0 in both. The rest run from 704708661 to
     * 704708678, one apart.
     */
    public static final int[] genericInputBox = {704708608, 704708661, 704708662, 704708663, 704708664, 704708665,
            704708666, 704708667, 704708668, 704708669, 704708670, 704708671, 704708672, 704708673, 704708674,
            704708675, 704708676, 704708677, 704708678};
    /**   background group  */
    public static final int genericInputBox_bgGroup = 0;
    public static final int genericInputBox_bgType = 18;
    public static final int genericInputBox_extraImgButtonBg = 15;
    public static final int genericInputBox_funcBtnBg = 6;
    /**   function button visiable attr  */
    public static final int genericInputBox_funcBtnVisiable = 7;
    public static final int genericInputBox_inputHint = 9;
    public static final int genericInputBox_inputHintTextColor = 10;
    /**   input id  */
    public static final int genericInputBox_inputId = 5;
    /**   input name  */
    public static final int genericInputBox_inputName = 1;
    /**   input Name text size  */
    public static final int genericInputBox_inputNameTextSize = 2;
    public static final int genericInputBox_inputTextColor = 4;
    /**   input text size  */
    public static final int genericInputBox_inputTextSize = 3;
    /**   input type attr  */
    public static final int genericInputBox_inputType = 13;
    public static final int genericInputBox_inputUnit = 14;
    public static final int genericInputBox_isAlipayMoney = 12;
    /**   always hide  */
    public static final int genericInputBox_isAlwayHide = 8;
    /**   is bold  */
    public static final int genericInputBox_isBold = 17;
    public static final int genericInputBox_maxLength = 11;
    public static final int genericInputBox_separateList = 16;
    public static final int[] noIconTableview = {704708679, 704708680, 704708681, 704708682};
    /**   item center text  */
    public static final int noIconTableview_center_tv_text = 1;
    public static final int noIconTableview_isClickable = 3;
    /**   item left text  */
    public static final int noIconTableview_left_tv_text = 0;
    /**   item right text  */
    public static final int noIconTableview_right_tv_text = 2;
    /**
     * This holds two IDs taken from other views: 704708608, which is genericInputBox bgGroup, and
     * 704708614, which is PwdInputBox withKeyboard. Ascending order puts bgGroup at 0 and
     * withKeyboard at 1.
     */
    public static final int[] sixCharInputBox = {704708608, 704708614};
    /**   background group  */
    public static final int sixCharInputBox_bgGroup = 0;
    public static final int sixCharInputBox_withKeyboard = 1;
    public static final int[] subSwitchTab = {704708683, 704708684, 704708685, 704708686, 704708687, 704708688};
    public static final int subSwitchTab_left_is_pressed = 3;
    public static final int subSwitchTab_left_tab_text = 0;
    public static final int subSwitchTab_middle_is_pressed = 4;
    public static final int subSwitchTab_middle_tab_text = 1;
    public static final int subSwitchTab_right_is_pressed = 5;
    public static final int subSwitchTab_right_tab_text = 2;
    /**
     * Four attributes. tabCount is index 0 and tab1Text to tab3Text are 1 to 3, so the text for
     * tab N is at index N.
     */
    public static final int[] switchTab = {704708689, 704708690, 704708691, 704708692};
    /**   the text of first tab  */
    public static final int switchTab_tab1Text = 1;
    /**   the text of second tab  */
    public static final int switchTab_tab2Text = 2;
    /**   the text of the third tab  */
    public static final int switchTab_tab3Text = 3;
    /**   the count of the tab  */
    public static final int switchTab_tabCount = 0;
    /**
     * Seventeen attributes, indices 0 to 16, with change_backgroud at 16 as the last. The
     * left_image size values, 10 and 11, come right after left_image at 9.
     */
    public static final int[] tableView = {704708693, 704708694, 704708695, 704708696, 704708697, 704708698, 704708699,
            704708700, 704708701, 704708702, 704708703, 704708704, 704708705, 704708706, 704708707, 704708708,
            704708709};
    public static final int tableView_arrow_type = 5;
    public static final int tableView_change_backgroud = 16;
    public static final int tableView_left_image = 9;
    public static final int tableView_left_imageHeight = 11;
    public static final int tableView_left_imageWidth = 10;
    public static final int tableView_left_largeSize = 12;
    public static final int tableView_left_text = 6;
    public static final int tableView_left_text_2 = 7;
    public static final int tableView_left_text_3 = 8;
    public static final int tableView_right_image = 14;
    public static final int tableView_right_text = 13;
    public static final int tableView_right_text_first = 3;
    public static final int tableView_show_arrow = 2;
    public static final int tableView_show_togglebutton = 15;
    public static final int tableView_sticky = 4;
    public static final int tableView_tableStyle = 1;
    public static final int tableView_tableType = 0;
    /**
     * Ten attributes, indices 0 to 9. showBackButton at 9 reads the last entry, 704708719.
     */
    public static final int[] titleBar = {704708710, 704708711, 704708712, 704708713, 704708714, 704708715, 704708716,
            704708717, 704708718, 704708719};
    /**   titleBar icon  */
    public static final int titleBar_genericButtonIcon = 2;
    /**   titleBar Text  */
    public static final int titleBar_genericButtonText = 1;
    /**   titleBar icon  */
    public static final int titleBar_leftButtonIcon = 4;
    /**   title bar left text  */
    public static final int titleBar_leftText = 3;
    /**   titleBar icon  */
    public static final int titleBar_rightButtonIcon = 6;
    public static final int titleBar_rightText = 5;
    /**   is show back button  */
    public static final int titleBar_showBackButton = 9;
    /**   is show generic button  */
    public static final int titleBar_showGenericButton = 8;
    /**   whether it is showing the subSwitchTab  */
    public static final int titleBar_showSwitch = 7;
    /**   titleBar Text  */
    public static final int titleBar_titleText = 0;
}
