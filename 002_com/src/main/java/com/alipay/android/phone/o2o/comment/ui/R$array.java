package com.alipay.android.phone.o2o.comment.ui;

/**
 * The value is the id of the submit_score_list array, not its items.
 */
public final class R$array {
  public static final int submit_score_list = 0x77040000;
}
