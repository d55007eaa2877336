package com.ali.user.mobile.security.ui;

/**
 * Each int[] lists attribute IDs in ascending order, and each Name_attr constant is an index into
 * that array. For example, BoxInput_boxSize is 3 because boxSize, 2030108683, is the fourth and
 * largest ID in BoxInput. The arrays are mutable and shared, so writing to one changes it for
 * every reader.
 */
public final class R$styleable {
    public static final int[] BoxInput = {2030108672, 2030108679, 2030108680, 2030108683};
    public static final int BoxInput_boxCount = 2;
    public static final int BoxInput_boxSize = 3;
    public static final int BoxInput_highlightBg = 0;
    public static final int BoxInput_normalBg = 1;
    /**
     * checked is index 2 because 2030108686 sorts after checkBoxText (2030108684) and linkText
     * (2030108685).
     */
    public static final int[] checkboxWithLinkText = {2030108684, 2030108685, 2030108686, 2030108687};
    public static final int checkboxWithLinkText_checkBoxText = 0;
    public static final int checkboxWithLinkText_checked = 2;
    public static final int checkboxWithLinkText_enabled = 3;
    public static final int checkboxWithLinkText_linkText = 1;
    /**
     * Index 6 is specialFuncImg (2030108681) and index 8 is inputNameImage (2030108688), because
     * the indices follow the ID values. An attribute whose ID falls between two listed ones would
     * shift every later index.
     */
    public static final int[] genericInputBox = {2030108673, 2030108674, 2030108675, 2030108676, 2030108677, 2030108678, 2030108681, 2030108682, 2030108688, 2030108689, 2030108690, 2030108691, 2030108692, 2030108693, 2030108694, 2030108695, 2030108696};
    public static final int genericInputBox_bgGroup = 16;
    public static final int genericInputBox_bgType = 15;
    public static final int genericInputBox_inputHint = 4;
    public static final int genericInputBox_inputHintSize = 9;
    public static final int genericInputBox_inputHintTextColor = 5;
    public static final int genericInputBox_inputName = 0;
    public static final int genericInputBox_inputNameImage = 8;
    public static final int genericInputBox_inputNameTextSize = 1;
    public static final int genericInputBox_inputTextColor = 3;
    public static final int genericInputBox_inputTextSize = 2;
    public static final int genericInputBox_inputType = 7;
    public static final int genericInputBox_inputUnit = 12;
    public static final int genericInputBox_isAlipayMoney = 11;
    public static final int genericInputBox_isBold = 14;
    public static final int genericInputBox_maxLength = 10;
    public static final int genericInputBox_separateList = 13;
    public static final int genericInputBox_specialFuncImg = 6;
}
