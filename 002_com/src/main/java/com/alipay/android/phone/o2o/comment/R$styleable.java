package com.alipay.android.phone.o2o.comment;

/**
 * Each int[] lists values from R$attr, and each _name index is a position in that array. For
 * example, PraiseListView_item_selector_color = 1 reads 1996554242, so reordering an array without
 * its indices reads the wrong attribute.
 */
public final class R$styleable {
    public static final int[] O2OCommentImgGridLayout = {1996554240};
    public static final int O2OCommentImgGridLayout_grid_margin = 0;
    public static final int[] PraiseListView = {1996554241, 1996554242};
    public static final int PraiseListView_item_color = 0;
    public static final int PraiseListView_item_selector_color = 1;
}
