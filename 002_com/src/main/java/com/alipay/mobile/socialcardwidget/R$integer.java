package com.alipay.mobile.socialcardwidget;

public final class R$integer {
    /**
     * The only integer resource, type 0x05: 0x65050000. R$string.action_num_unit is a separate ID.
     */
    public static final int action_num_unit_int = 1694826496;
}
