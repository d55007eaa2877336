package com.alipay.android.phone.o2o.comment.ui;

/**
 * This is a dimension resource id. Convert it to pixels through Resources before use.
 */
public final class R$dimen {
  public static final int comment_recent_image_pop = 0x77060000;
}
