package com.alipay.android.phone.home.appgroup;

/**
 * The local state of an app drag on the group grid: the holder of the dragged item, read back by
 * the drag listener to move the item and to switch the holder's view state.
 */
public class ItemDragInfo {
    final AppGroupViewHolder holder;

    ItemDragInfo(AppGroupViewHolder holder) {
        this.holder = holder;
    }
}
