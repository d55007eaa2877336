package com.alipay.android.safepaysdk;

public final class R$styleable {
    /**
     * Attr ids are sorted ascending, as obtainStyledAttributes requires. The labelInput_ constants
     * index this array.
     */
    public static final int[] labelInput = {1610678272, 1610678273, 1610678274, 1610678275, 1610678276};
    public static final int labelInput_isPassword = 3;
    public static final int labelInput_labelName = 0;
    public static final int labelInput_maxInputLength = 4;
    public static final int labelInput_miniInputHint = 2;
    public static final int labelInput_rightIcon = 1;
}
