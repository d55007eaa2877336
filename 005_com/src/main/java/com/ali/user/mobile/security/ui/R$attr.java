package com.ali.user.mobile.security.ui;

/**
 * Attribute ids for the custom views' XML attributes. Every value here also appears in an
 * R$styleable array, so changing one means updating that array and its index constants as well.
 */
public final class R$attr
{

    /**
     * Declaration order is not value order. arrowVisiable is 2030108721, while arrow_type,
     * declared three lines later, is 2030108693. Nothing may assume that neighbouring fields hold
     * adjacent numbers.
     */
    public static final int arrowVisiable = 2030108721;
    public static final int autoInputHint = 2030108722;
    public static final int autoInputHintColor = 2030108723;
    public static final int arrow_type = 2030108693;
    public static final int bgGroup = 2030108687;
    public static final int bgType = 2030108686;
    /**
     * border_color is declared before border_width, but its value is one higher (2030108730
     * against 2030108729). That is why it takes slot 1 in CircleImageView.
     */
    public static final int border_color = 2030108730;
    public static final int crop_height = 2030108732;
    public static final int crop_width = 2030108731;
    public static final int left_text = 2030108694;
    public static final int right_text = 2030108701;
    public static final int left_text_2 = 2030108695;
    public static final int left_text_3 = 2030108696;
    public static final int left_image = 2030108697;
    public static final int left_imageWidth = 2030108698;
    public static final int left_imageHeight = 2030108699;
    public static final int left_largeSize = 2030108700;
    public static final int show_togglebutton = 2030108703;
    public static final int right_image = 2030108702;
    public static final int change_backgroud = 2030108704;
    public static final int rightText = 2030108712;
    public static final int leftText = 2030108710;
    public static final int titleText = 2030108705;
    public static final int titleTextColor = 2030108707;
    public static final int titleTextSize = 2030108706;
    public static final int genericButtonText = 2030108708;
    public static final int genericButtonIcon = 2030108709;
    public static final int leftButtonIcon = 2030108711;
    public static final int rightButtonIcon = 2030108713;
    public static final int showSwitch = 2030108714;
    public static final int showGenericButton = 2030108715;
    public static final int showBackButton = 2030108716;
    public static final int showBackButtonText = 2030108717;
    public static final int nameFlagImage = 2030108718;
    public static final int nameFlag = 2030108719;
    public static final int inputcolor = 2030108720;
    public static final int specialFuncImg = 2030108681;
    public static final int inputTextColor = 2030108676;
    public static final int inputType = 2030108682;
    public static final int maxLength = 2030108679;
    public static final int inputHintTextColor = 2030108678;
    public static final int separateList = 2030108684;
    public static final int isAlipayMoney = 2030108680;
    public static final int inputTextSize = 2030108675;
    public static final int isBold = 2030108685;
    public static final int inputUnit = 2030108683;
    public static final int inputNameImage = 2030108672;
    public static final int inputNameTextSize = 2030108674;
    public static final int inputName = 2030108673;
    public static final int inputHint = 2030108677;
    public static final int tableType = 2030108688;
    public static final int tableStyle = 2030108689;
    /**
     * checked and enabled are read through checkboxWithLinkText slots 2 and 3, not by this raw
     * number.
     */
    public static final int checked = 2030108727;
    public static final int checkBoxText = 2030108725;
    public static final int linkText = 2030108726;
    public static final int enabled = 2030108728;
    public static final int showInputBox = 2030108724;
    public static final int border_width = 2030108729;
    public static final int right_text_first = 2030108691;
    public static final int show_arrow = 2030108690;
    public static final int sticky = 2030108692;
}
