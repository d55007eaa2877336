package com.alipay.mobile.socialcardwidget;

public final class R$styleable {
    public static final int[] RTextView = {R$attr.richTextAbility};
    /**
     * Index 0 into RTextView reads richTextAbility from the obtained TypedArray. The field is not
     * final, so callers are not compiled against a fixed value.
     */
    public static int RTextView_richTextAbility = 0;
}
