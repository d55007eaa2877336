package com.alipay.android.phone.o2o.comment.ui;

/**
 * Style ids for setTheme, dialog constructors or a style attribute. Entries run from 0x00 to 0x07
 * in name order.
 */
public final class R$style {
  public static final int bigStarRatingBar = 0x77080000;
  public static final int commentSubRatingBar = 0x77080001;
  public static final int dialog_comment_compare = 0x77080002;
  public static final int mykoubei_comment_choice_publish = 0x77080003;
  public static final int mykoubei_comment_details_style1 = 0x77080004;
  public static final int mykoubei_comment_details_style2 = 0x77080005;
  public static final int mykoubei_personal_relativelayout_line_style = 0x77080006;
  public static final int starRatingBar = 0x77080007;
}
