package com.alipay.android.phone.o2o.comment.ui;

public final class R$styleable {
  public static final int[] O2OCommentImgGridLayout = {
    0x77010000
  };
  public static final int O2OCommentImgGridLayout_grid_margin = 0;
  /**
   * Index 0 reads item_color and index 1 reads item_selector_color. Reordering this array changes
   * what each index returns.
   */
  public static final int[] PraiseListView = {
    0x77010001, 0x77010002
  };
  public static final int PraiseListView_item_color = 0;
  public static final int PraiseListView_item_selector_color = 1;
}
