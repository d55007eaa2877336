package com.alipay.android.phone.o2o.comment;

/**
 * Style type 0x08 has eight entries, 0x77080000 (bigStarRatingBar) to 0x77080007 (starRatingBar),
 * in name order.
 */
public final class R$style {
    public static final int bigStarRatingBar = 1997012992;
    public static final int commentSubRatingBar = 1997012993;
    public static final int dialog_comment_compare = 1997012994;
    public static final int mykoubei_comment_choice_publish = 1997012995;
    public static final int mykoubei_comment_details_style1 = 1997012996;
    public static final int mykoubei_comment_details_style2 = 1997012997;
    public static final int mykoubei_personal_relativelayout_line_style = 1997012998;
    public static final int starRatingBar = 1997012999;
}
