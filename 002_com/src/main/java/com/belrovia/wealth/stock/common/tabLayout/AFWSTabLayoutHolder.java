/*
 * Holds a tab cell's title text view and selection view, found once by id so that binding needs no
 * further lookups.
 */
package com.belrovia.wealth.stock.common.tabLayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrovia.wealth.stock.R;

public class AFWSTabLayoutHolder extends RecyclerView.ViewHolder {
    public TextView titleView ;
    public View itemView;
    public View selectionView ;

    public AFWSTabLayoutHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        titleView = (TextView) itemView.findViewById(R.id.tablayout_item_title_tv);
        selectionView  = itemView.findViewById(R.id.tablayout_item_selection_view);
    }
}
