package com.alipay.android.phone.o2o.o2ocommon;

/**
 * Style identifiers, passed as a Dialog theme or as a view's default style. They are not valid
 * with getString or getDrawable.
 */
public final class R$style {
    public static final int commentStarRatingBarForPay = 1678376960;
    public static final int driftingDialog = 1678376961;
    public static final int filterMenuStyle = 1678376962;
    public static final int sortMenuStyle = 1678376963;
    public static final int starRatingBar = 1678376964;
    public static final int voucherDialogTheme = 1678376965;
}
