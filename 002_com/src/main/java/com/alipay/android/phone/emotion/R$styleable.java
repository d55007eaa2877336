package com.alipay.android.phone.emotion;

/**
 * This lists the attribute ids passed to obtainStyledAttributes. Its one entry equals
 * R$attr.emoi_drag_id.
 */
public final class R$styleable {
    public static final int[] EmoiDragSortListView = {1090584576};
    /**
     * The field is not final, so it defaults to 0, which is the index of emoi_drag_id in the array
     * above.
     */
    public static int EmoiDragSortListView_emoi_drag_id;
}
