package com.alipay.mobile.socialcommonsdk;

public final class R$styleable {
    public static final int[] HorizontalListView = {
        0x010100fb, 0x010100fc, 0x0101012b
    };
    /**
     * Never assigned and not final, so it holds 0, the first array position.
     */
    public static int HorizontalListView_android_listSelector;
    public static final int HorizontalListView_android_drawSelectorOnTop = 1;
    public static final int HorizontalListView_android_choiceMode = 2;
}
