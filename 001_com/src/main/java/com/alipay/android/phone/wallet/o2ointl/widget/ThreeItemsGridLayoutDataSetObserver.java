/*
 * Forwards both change and invalidation events from the adapter to
 * ThreeItemsGridLayout.onDataSetChanged, which rebuilds the children at once instead of waiting
 * for the next measure pass.
 */
package com.alipay.android.phone.wallet.o2ointl.widget;

import android.database.DataSetObserver;

import com.alipay.android.hackbyte.ClassVerifier;

class ThreeItemsGridLayoutDataSetObserver extends DataSetObserver {
    final ThreeItemsGridLayout gridLayout;

    ThreeItemsGridLayoutDataSetObserver(ThreeItemsGridLayout gridLayout) {
        this.gridLayout = gridLayout;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public void onChanged() {
        this.gridLayout.onDataSetChanged();
    }

    public void onInvalidated() {
        this.gridLayout.onDataSetChanged();
    }
}
