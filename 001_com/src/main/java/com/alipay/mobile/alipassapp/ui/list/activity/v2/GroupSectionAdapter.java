/*
 * Builds the section entry list from data exposed through getDataSize, getItem and getGroupKey,
 * grouping runs of adjacent items that share a key. Each item gets a type-2 entry whose position
 * restarts at 0 in every group, and a type-1 header entry comes before each group when hasHeaders
 * is true.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;

public abstract class GroupSectionAdapter<I> extends BaseSectionAdapter<I, I> {
    public GroupSectionAdapter() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public abstract int getDataSize();

    public abstract String getGroupKey(int i);

    public abstract I getItem(int i);

    // Rebuilds the entry list; a new group starts wherever the group key changes
    @Override
    public final void rebuild() {
        this.items.clear();
        int dataSize = getDataSize();
        // With zero or negative size the list stays empty after the clear.
        if (dataSize > 0) {
            int i = 0;
            int i2 = 0;
            while (i < dataSize) {
                I item = getItem(i);
                // i3 is this item's index within its group. For keys A,A,B the item positions are
                // 0,1,0.
                int i3 = i2;
                // Keys are compared only with the previous item, so A,B,A forms three groups
                // rather than two.
                if (i == 0 || !TextUtils.equals(getGroupKey(i), getGroupKey(i - 1))) {
                    if (hasHeaders()) {
                        this.items.add(new SectionEntry<>(item, item, 1, i2));
                    }
                    i3 = 0;
                }
                this.items.add(new SectionEntry<>(item, item, 2, i3));
                if (i != dataSize - 1) {
                    TextUtils.equals(getGroupKey(i + 1), getGroupKey(i));
                }
                i++;
                i2 = i3 + 1;
            }
        }
    }
}
