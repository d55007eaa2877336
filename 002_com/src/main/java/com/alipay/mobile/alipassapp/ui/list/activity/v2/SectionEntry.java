package com.alipay.mobile.alipassapp.ui.list.activity.v2;

/**
 * One row of a sectioned list: a section header (viewType 1) or an item (viewType 2). position is
 * the index of the item within its section.
 */
public final class SectionEntry<S, I> {
    public final S header;
    public final I item;
    public final int viewType;
    public final int position;

    public SectionEntry(S header, I item, int viewType, int position) {
        this.header = header;
        this.item = item;
        this.viewType = viewType;
        this.position = position;
    }
}
