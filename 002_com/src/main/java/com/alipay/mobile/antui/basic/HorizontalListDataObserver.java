/*
 * Keeps an AUHorizontalListView in step with its adapter's data set. onInvalidated resets the
 * counts and selection, and first saves the list's instance state when ids are stable. onChanged
 * records the new count and then either restores that saved state or remembers sync state. Both
 * mark the data changed, check focus and request layout.
 */
package com.alipay.mobile.antui.basic;

import android.database.DataSetObserver;
import android.os.Parcelable;

final class HorizontalListDataObserver extends DataSetObserver {
    final AUHorizontalListView listView;
    /**
     * Held from an invalidation until a later change takes the list from zero items to some.
     */
    private Parcelable savedState;

    private HorizontalListDataObserver(AUHorizontalListView listView) {
        this.savedState = null;
        this.listView = listView;
    }

    HorizontalListDataObserver(AUHorizontalListView listView, byte b) {
        this(listView);
    }

    @Override
    public final void onChanged() {
        listView.mDataChanged = true;
        listView.mOldItemCount = listView.mItemCount;
        listView.mItemCount = listView.getAdapter().getCount();
        // Example: invalidation with 5 items sets the count to 0; a change to 8 items then sees
        // old 0 and new 8, restores the saved state once and drops it.
        if (listView.mHasStableIds && this.savedState != null && listView.mOldItemCount == 0 && listView.mItemCount > 0) {
            listView.onRestoreInstanceState(this.savedState);
            this.savedState = null;
        } else {
            listView.rememberSyncState();
        }
        listView.checkFocus();
        listView.requestLayout();
    }

    @Override
    public final void onInvalidated() {
        listView.mDataChanged = true;
        if (listView.mHasStableIds) {
            this.savedState = listView.onSaveInstanceState();
        }
        listView.mOldItemCount = listView.mItemCount;
        listView.mItemCount = 0;
        listView.mSelectedPosition = -1;
        // Long.MIN_VALUE serves as the no-row id alongside position -1.
        listView.mSelectedRowId = Long.MIN_VALUE;
        listView.mNextSelectedPosition = -1;
        listView.mNextSelectedRowId = Long.MIN_VALUE;
        listView.mNeedSync = false;
        listView.checkFocus();
        listView.requestLayout();
    }
}
