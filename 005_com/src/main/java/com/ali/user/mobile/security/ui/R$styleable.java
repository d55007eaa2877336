package com.ali.user.mobile.security.ui;

/**
 * Attribute sets for the custom views. Each int[] lists R$attr ids, and each <set>_<attr> constant
 * is an index into that array, used with TypedArray getters after obtainStyledAttributes. For
 * example, genericInputBox_bgGroup is 15, and genericInputBox[15] is 2030108687, which is
 * R$attr.bgGroup.
 */
public final class R$styleable
{

    /**
     * Entries run in ascending order. The index constants are valid only for this exact order, so
     * adding or moving an attribute means renumbering every genericInputBox_ constant.
     */
    public static final int[] genericInputBox = {
        2030108672, 2030108673, 2030108674, 2030108675, 2030108676, 2030108677, 2030108678, 2030108679, 2030108680, 2030108681, 
        2030108682, 2030108683, 2030108684, 2030108685, 2030108686, 2030108687
    };
    public static final int genericInputBox_bgGroup = 15;
    public static final int genericInputBox_bgType = 14;
    public static final int genericInputBox_inputHint = 5;
    public static final int genericInputBox_inputHintTextColor = 6;
    public static final int genericInputBox_inputName = 1;
    public static final int genericInputBox_inputNameImage = 0;
    public static final int genericInputBox_inputNameTextSize = 2;
    public static final int genericInputBox_inputTextColor = 4;
    public static final int genericInputBox_inputTextSize = 3;
    public static final int genericInputBox_inputType = 10;
    public static final int genericInputBox_inputUnit = 11;
    public static final int genericInputBox_isAlipayMoney = 8;
    public static final int genericInputBox_isBold = 13;
    public static final int genericInputBox_maxLength = 7;
    public static final int genericInputBox_separateList = 12;
    public static final int genericInputBox_specialFuncImg = 9;
    public static final int[] tableView = {
        2030108688, 2030108689, 2030108690, 2030108691, 2030108692, 2030108693, 2030108694, 2030108695, 2030108696, 2030108697, 
        2030108698, 2030108699, 2030108700, 2030108701, 2030108702, 2030108703, 2030108704
    };
    public static final int tableView_arrow_type = 5;
    /**
     * change_backgroud takes the last slot, 16, so tableView holds 17 entries. Index 17 on the raw
     * array throws ArrayIndexOutOfBoundsException.
     */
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
     * autoCompleteTextView is the attribute set's name. R$layout.autocompletetextview differs in
     * case and is a separate entry.
     */
    public static final int[] autoCompleteTextView = {
        2030108718, 2030108719, 2030108720, 2030108721, 2030108722, 2030108723
    };
    public static final int autoCompleteTextView_arrowVisiable = 3;
    public static final int autoCompleteTextView_autoInputHint = 4;
    public static final int autoCompleteTextView_autoInputHintColor = 5;
    public static final int autoCompleteTextView_inputcolor = 2;
    public static final int autoCompleteTextView_nameFlag = 1;
    public static final int autoCompleteTextView_nameFlagImage = 0;
    public static final int[] checkboxWithLinkText = {
        2030108725, 2030108726, 2030108727, 2030108728
    };
    public static final int checkboxWithLinkText_checkBoxText = 0;
    public static final int checkboxWithLinkText_checked = 2;
    public static final int checkboxWithLinkText_enabled = 3;
    public static final int checkboxWithLinkText_linkText = 1;
    /**
     * checkcode_sender has a single attribute, so its only valid index is 0.
     */
    public static final int[] checkcode_sender = {
        2030108724
    };
    public static final int checkcode_sender_showInputBox = 0;
    public static final int[] titleBar = {
        2030108705, 2030108706, 2030108707, 2030108708, 2030108709, 2030108710, 2030108711, 2030108712, 2030108713, 2030108714, 
        2030108715, 2030108716, 2030108717
    };
    public static final int titleBar_genericButtonIcon = 4;
    public static final int titleBar_genericButtonText = 3;
    public static final int titleBar_leftButtonIcon = 6;
    public static final int titleBar_leftText = 5;
    public static final int titleBar_rightButtonIcon = 8;
    public static final int titleBar_rightText = 7;
    public static final int titleBar_showBackButton = 11;
    public static final int titleBar_showBackButtonText = 12;
    public static final int titleBar_showGenericButton = 10;
    public static final int titleBar_showSwitch = 9;
    public static final int titleBar_titleText = 0;
    public static final int titleBar_titleTextColor = 2;
    public static final int titleBar_titleTextSize = 1;
    /**
     * crop_width takes slot 0 because 2030108731 is smaller than 2030108732, even though R$attr
     * declares crop_height first.
     */
    public static final int[] CropImageView = {
        2030108731, 2030108732
    };
    public static final int CropImageView_crop_height = 1;
    public static final int CropImageView_crop_width = 0;
    /**
     * Here too, value order decides the slot: border_width (2030108729) takes slot 0 and
     * border_color takes slot 1.
     */
    public static final int[] CircleImageView = {
        2030108729, 2030108730
    };
    public static final int CircleImageView_border_color = 1;
    public static final int CircleImageView_border_width = 0;

}
