package com.alipay.mobile.socialcardwidget.layouthelper;

/**
 * Lays out one range of the adapter's items: the cells of one card. VirtualLayoutManager gives
 * each helper its range, in the order of its helper list.
 */
public abstract class LayoutHelper {
    private int itemCount;
    private int rangeStart = -1;
    private int rangeEnd = -1;

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getItemCount() {
        return itemCount;
    }

    /**
     * First and last adapter position of the helper's items; both -1 while it has no range.
     */
    public void setRange(int start, int end) {
        this.rangeStart = start;
        this.rangeEnd = end;
    }

    public int getRangeStart() {
        return rangeStart;
    }

    public int getRangeEnd() {
        return rangeEnd;
    }

    public boolean isInRange(int position) {
        return position >= rangeStart && position <= rangeEnd;
    }
}
