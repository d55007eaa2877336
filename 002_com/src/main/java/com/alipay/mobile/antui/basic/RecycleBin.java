/*
 * Recycles child views of an AUHorizontalListView. fillActiveViews captures the current children;
 * scrapActiveViews moves them into per-view-type scrap lists and addScrapView scraps single views,
 * both recording the position each came from. getScrapView uses that position to prefer a view
 * that last showed the same item. Views with transient state are kept apart by position rather
 * than scrapped, and views with a negative type are not kept. With one view type only
 * currentScrapViews is used; otherwise scrapViews is indexed by type.
 */
package com.alipay.mobile.antui.basic;

import android.os.Build;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;

import java.util.ArrayList;

final class RecycleBin {
    /**
     * Optional callback told each time a view enters a scrap list.
     */
    AUHorizontalListView.RecyclerListener listener;
    final AUHorizontalListView listView;
    /**
     * The scrap list used when viewTypeCount is 1.
     */
    ArrayList currentScrapViews;
    int viewTypeCount;
    /**
     * Views with transient state keyed by adapter position, created on first use.
     */
    SparseArrayCompat transientStateViews;
    /**
     * Starts empty and only grows; slot i holds the child for position firstActivePosition + i.
     */
    View[] activeViews;
    int firstActivePosition;
    ArrayList[] scrapViews;

    RecycleBin(AUHorizontalListView listView) {
        this.listView = listView;
        this.activeViews = new View[0];
    }

    /**
     * Removes and returns the view scrapped from the given position, else the last one, or null if
     * the list is empty. E.g. with views from positions 3, 7 and 5, asking for 7 takes the middle
     * one, and asking for 9 takes the one from 5.
     */
    static View getScrapView(ArrayList arrayList, int position) {
        int size = arrayList.size();
        if (size > 0) {
            View result;
            for (int i = 0; i < size; i++) {
                result = (View) arrayList.get(i);
                if (((AUHorizontalListView.LayoutParams) result.getLayoutParams()).scrappedFromPosition == position) {
                    arrayList.remove(i);
                    return result;
                }
            }
            return (View) arrayList.remove(size - 1);
        }
        return null;
    }

    /**
     * Caps each type's scrap list at the number of active slots, detaching the extras from the
     * end. E.g. 4 slots and 6 scraps of one type drops 2. It then forgets transient-state entries
     * that no longer have transient state.
     */
    private void pruneScrapViews() {
        int maxViews = this.activeViews.length;
        int viewTypeCount = this.viewTypeCount;
        ArrayList[] scrapViews = this.scrapViews;
        int typeNumber = viewTypeCount;
        for (int typeNumber2 = 0; typeNumber2 < typeNumber; typeNumber2++) {
            ArrayList scrap = scrapViews[typeNumber2];
            int extras = scrap.size() - maxViews;
            int index = scrap.size() - 1;
            for (int j = 0; j < extras; j++) {
                this.listView.removeDetachedView((View) scrap.remove(index), false);
                index--;
            }
        }
        if (this.transientStateViews != null) {
            int i = 0;
            while (i < this.transientStateViews.size()) {
                if (!ViewCompat.hasTransientState((View) this.transientStateViews.valueAt(i))) {
                    this.transientStateViews.removeAt(i);
                    // Step back so the entry shifted into slot i is still checked after removeAt.
                    i--;
                }
                i++;
            }
        }
    }

    /**
     * Detaches and empties every scrap list, last element first, then forgets all transient-state
     * views.
     */
    final void clear() {
        int typeCount = this.viewTypeCount;
        ArrayList scrap;
        int scrapCount;
        if (typeCount == 1) {
            scrap = this.currentScrapViews;
            scrapCount = scrap.size();
            for (int i2 = 0; i2 < scrapCount; i2++) {
                this.listView.removeDetachedView((View) scrap.remove(scrapCount - 1 - i2), false);
            }
        } else {
            typeCount = this.viewTypeCount;
            for (int i2 = 0; i2 < typeCount; i2++) {
                scrap = this.scrapViews[i2];
                scrapCount = scrap.size();
                for (int j = 0; j < scrapCount; j++) {
                    this.listView.removeDetachedView((View) scrap.remove(scrapCount - 1 - j), false);
                }
            }
        }
        if (this.transientStateViews != null) {
            this.transientStateViews.clear();
        }
    }

    /**
     * The array is reallocated only when it is smaller than childCount.
     */
    final void fillActiveViews(int childCount, int firstActivePosition) {
        if (this.activeViews.length < childCount) {
            this.activeViews = new View[childCount];
        }
        this.firstActivePosition = firstActivePosition;
        View[] activeViews = this.activeViews;
        for (int i = 0; i < childCount; i++) {
            activeViews[i] = this.listView.getChildAt(i);
        }
    }

    /**
     * Scraps one view. Views without layout params are ignored, transient-state views are kept by
     * position, and negative types are not kept. All others join their type's scrap list, lose
     * their accessibility delegate on API 14 and up, and are reported to the listener.
     */
    final void addScrapView(View scrap, int position) {
        AUHorizontalListView.LayoutParams lp = (AUHorizontalListView.LayoutParams) scrap.getLayoutParams();
        if (lp != null) {
            // Recorded before the type checks so getScrapView can match on it later.
            lp.scrappedFromPosition = position;
            int viewType = lp.viewType;
            boolean scrapHasTransientState = ViewCompat.hasTransientState(scrap);
            if (viewType < 0 || scrapHasTransientState) {
                if (scrapHasTransientState) {
                    if (this.transientStateViews == null) {
                        this.transientStateViews = new SparseArrayCompat();
                    }
                    this.transientStateViews.put(position, scrap);
                    return;
                }
                return;
            }
            if (this.viewTypeCount == 1) {
                this.currentScrapViews.add(scrap);
            } else {
                this.scrapViews[viewType].add(scrap);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                scrap.setAccessibilityDelegate(null);
            }
            if (this.listener != null) {
                this.listener.onMovedToScrapHeap(scrap);
            }
        }
    }

    /**
     * Moves every active view to scrap, from the last slot to the first, nulling each slot, then
     * prunes the scrap lists.
     */
    final void scrapActiveViews() {
        View[] activeViews = this.activeViews;
        boolean multipleScraps = this.viewTypeCount > 1;
        ArrayList scrapViews = this.currentScrapViews;
        for (int i = activeViews.length - 1; i >= 0; i--) {
            View victim = activeViews[i];
            if (victim != null) {
                AUHorizontalListView.LayoutParams lp = (AUHorizontalListView.LayoutParams) victim.getLayoutParams();
                int whichScrap = lp.viewType;
                activeViews[i] = null;
                boolean scrapHasTransientState = ViewCompat.hasTransientState(victim);
                boolean z = whichScrap >= 0 && !scrapHasTransientState;
                if (z) {
                    ArrayList scrap;
                    if (multipleScraps) {
                        scrap = this.scrapViews[whichScrap];
                    } else {
                        scrap = scrapViews;
                    }
                    // Slot i came from position firstActivePosition + i, e.g. first 10 and slot 3
                    // gives 13.
                    lp.scrappedFromPosition = this.firstActivePosition + i;
                    scrap.add(victim);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        victim.setAccessibilityDelegate(null);
                    }
                    if (this.listener != null) {
                        this.listener.onMovedToScrapHeap(victim);
                    }
                } else if (scrapHasTransientState) {
                    // A transient-state view is detached before being kept under its position.
                    this.listView.removeDetachedView(victim, false);
                    if (this.transientStateViews == null) {
                        this.transientStateViews = new SparseArrayCompat();
                    }
                    this.transientStateViews.put(this.firstActivePosition + i, victim);
                }
            }
        }
        pruneScrapViews();
    }
}
