/*
 * Rebuilds the adapter's layout entries when the adapter reports a general change and the recycler
 * view's header count has moved. The cached headerCount is stored first, so a later onChanged with
 * the same count returns early. Positions restart at the new header count, and an empty or null
 * source list leaves the old entries in place.
 */
package com.alipay.mobile.socialcardwidget.businesscard.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

final class CardDataObserver extends RecyclerView.AdapterDataObserver {
    final RecyclerCardAdapter adapter;

    CardDataObserver(RecyclerCardAdapter paramRecyclerCardAdapter) {
        this.adapter = paramRecyclerCardAdapter;
    }

    @Override
    public final void onChanged() {
        if ((this.adapter.recyclerView == null) || (this.adapter.headerCount == this.adapter.recyclerView.getHeaderCount()))
            return;
        this.adapter.headerCount = this.adapter.recyclerView.getHeaderCount();
        List localList1 = this.adapter.cardDataManager.getSourceCards();
        if ((localList1 == null) || (localList1.size() == 0))
            return;
        this.adapter.layoutEntries.clear();
        this.adapter.cardLayoutMap.clear();
        RecyclerCardAdapter localRecyclerCardAdapter = this.adapter;
        int i = this.adapter.headerCount;
        localRecyclerCardAdapter.nextPosition = i;
        ArrayList localArrayList = new ArrayList();
        // Any cards buildLayoutEntries returns are removed from the source data, and the layout
        // helpers it collects are then applied.
        List localList2 = this.adapter.buildLayoutEntries(localList1, this.adapter.layoutEntries, this.adapter.cardLayoutMap, localArrayList);
        if ((localList2 != null) && (!localList2.isEmpty()))
            this.adapter.cardDataManager.removeListFromSource(localList2);
        this.adapter.applyLayoutHelpers(localArrayList);
    }
}
