/*
 * Rebuilds the adapter's rows from a list of AuxiliaryGridItem. It groups items by groupTitle in
 * the order each title first appears, then adds a header row for each titled group followed by
 * that group's items, and notifies the adapter. As a Runnable it can be posted to the thread that
 * owns the RecyclerView.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.text.TextUtils;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.AuxiliaryGridItem;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

final class GridRefreshTask implements Runnable {
    final List items;
    final GridActionAdapter adapter;

    GridRefreshTask(GridActionAdapter adapter, List items) {
        this.adapter = adapter;
        this.items = items;
    }

    public void run() {
        // LinkedHashMap keeps the groups in first-seen order, so the items of one group are
        // gathered together even when they are scattered in the input.
        LinkedHashMap<String, List> groupMap = new LinkedHashMap<String, List>();
        //get group
        for (int i = 0; i < items.size(); i++) {
            AuxiliaryGridItem item = (AuxiliaryGridItem) items.get(i);
            String groupTitle = item.groupTitle;
            if (TextUtils.isEmpty(((AuxiliaryGridItem) items.get(i)).groupTitle)) {
                // Items with no title share one sentinel group that gets no header; an item whose
                // title is literally that sentinel joins the same group.
                groupTitle = "emptyGroupTitle";
            }
            if (!groupMap.containsKey(groupTitle)) {
                groupMap.put(groupTitle, new LinkedList());
            }
            groupMap.get(groupTitle).add(item);
        }

        // Old rows are dropped so that the refill replaces the list instead of adding to it.
        adapter.items.clear();
        // i numbers item rows across all groups and skips headers. Group A with 2 items and group
        // B with 1 give header A, item 0, item 1, header B, item 2.
        int i = 0;
        for (Map.Entry entry : groupMap.entrySet()) {
            if (!TextUtils.equals("emptyGroupTitle", (CharSequence) entry.getKey())) {
                GridRow row = new GridRow();
                row.type = 1;
                row.groupTitle = (String) entry.getKey();
                adapter.items.add(row);
            }

            for (AuxiliaryGridItem gridItem : (List<AuxiliaryGridItem>) entry.getValue()) {
                GridRow row = new GridRow();
                row.type = 2;
                row.item = gridItem;
                adapter.items.add(row);
                row.index = i ++;
            }
        }

        // One full refresh after the rebuild, since every row position may have moved.
        adapter.notifyDataSetChanged();
    }
}
