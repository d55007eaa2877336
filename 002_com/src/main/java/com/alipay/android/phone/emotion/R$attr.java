package com.alipay.android.phone.emotion;

public final class R$attr {
    /**
     * The same value appears in R$styleable.EmoiDragSortListView, which reads this attribute.
     */
    public static final int emoi_drag_id = 1090584576;
}
