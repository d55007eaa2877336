/*
 * Forwards both change and invalidation events from the adapter to
 * TagsLayout.notifyDataSetChanged, which only requests layout, so either event leads to a full
 * rebuild on the next measure.
 */
package com.alipay.android.phone.wallet.o2ointl.widget;

import android.database.DataSetObserver;

import com.alipay.android.hackbyte.ClassVerifier;

class TagsLayoutDataSetObserver extends DataSetObserver {
    final TagsLayout tagsLayout;

    TagsLayoutDataSetObserver(TagsLayout tagsLayout) {
        this.tagsLayout = tagsLayout;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public void onChanged() {
        this.tagsLayout.notifyDataSetChanged();
    }

    public void onInvalidated() {
        this.tagsLayout.notifyDataSetChanged();
    }
}
