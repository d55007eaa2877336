package com.alipay.android.phone.wallet.o2ointl;

/**
 * Style IDs have type byte 0x09. RatingStarStyle is entry 5 and VoucherLoading is entry 6, so the
 * order of the fields here is not the entry order.
 */
public final class R$style {
    public static final int AppBaseTheme = 1778974720;
    public static final int AppTheme = 1778974721;
    public static final int RatingBar_Star = 1778974722;
    public static final int RatingBar_Star_Large = 1778974723;
    public static final int RatingBar_Star_Small = 1778974724;
    public static final int VoucherLoading = 1778974726;
    public static final int RatingStarStyle = 1778974725;
    public static final int VoucherLoadingWhite = 1778974727;
}
