package com.alipay.mobile.accountauthbiz;

public final class R$attr {
    /**
     * bgColor has the highest entry here (0x03), so it sits last in the ClipWindowView array even
     * though its name sorts first.
     */
    public static final int bgColor = 0x73010003;
    public static final int borderWidth = 0x73010000;
    public static final int clipMargin = 0x73010001;
    public static final int windowShape = 0x73010002;
}
