package com.alipay.mobile.socialcardwidget.layouthelper;

/**
 * Lays out one range of the adapter's items: the cells of one card. VirtualLayoutManager takes
 * the helpers' ranges one after another, in the order of its helper list.
 */
public abstract class LayoutHelper {
    private int itemCount;

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getItemCount() {
        return itemCount;
    }
}
