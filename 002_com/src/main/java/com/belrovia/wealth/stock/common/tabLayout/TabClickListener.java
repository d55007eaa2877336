/*
 * Handles a tap on one tab cell: it marks the cell selected, asks the title listener to move the
 * pager, and redraws every cell.
 */
package com.belrovia.wealth.stock.common.tabLayout;

import android.view.View;

final class TabClickListener implements View.OnClickListener {
    final int position;
    final AFWSTabLayoutAdapter adapter;

    TabClickListener(AFWSTabLayoutAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View view) {
        // Set first so that the redraw shows the new selection even when no title listener is
        // attached.
        this.adapter.selectedPosition = position;
        if(adapter.titleListener !=null){
            adapter.titleListener.selectTab(position);
        }
        adapter.notifyDataSetChanged();
    }
}
