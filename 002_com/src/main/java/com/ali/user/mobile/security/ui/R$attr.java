package com.ali.user.mobile.security.ui;

/**
 * Attribute IDs do not follow field order: bgGroup is 2030108696 while highlightBg is 2030108672.
 * The styleable arrays list these IDs in ascending order, so their indices follow the numbers, not
 * the names.
 */
public final class R$attr {
    public static final int bgGroup = 2030108696;
    public static final int bgType = 2030108695;
    public static final int boxCount = 2030108680;
    public static final int boxSize = 2030108683;
    public static final int checkBoxText = 2030108684;
    public static final int checked = 2030108686;
    public static final int enabled = 2030108687;
    public static final int highlightBg = 2030108672;
    public static final int inputHint = 2030108677;
    public static final int inputHintSize = 2030108689;
    public static final int inputHintTextColor = 2030108678;
    public static final int inputName = 2030108673;
    public static final int inputNameImage = 2030108688;
    public static final int inputNameTextSize = 2030108674;
    public static final int inputTextColor = 2030108676;
    public static final int inputTextSize = 2030108675;
    public static final int inputType = 2030108682;
    public static final int inputUnit = 2030108692;
    public static final int isAlipayMoney = 2030108691;
    public static final int isBold = 2030108694;
    public static final int linkText = 2030108685;
    public static final int maxLength = 2030108690;
    public static final int normalBg = 2030108679;
    public static final int separateList = 2030108693;
    public static final int specialFuncImg = 2030108681;
}
