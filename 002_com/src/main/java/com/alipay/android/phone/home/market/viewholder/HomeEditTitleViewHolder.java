/*
 * Holds a title row of the edit list; it keeps only the item view and binds nothing itself.
 */
package com.alipay.android.phone.home.market.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HomeEditTitleViewHolder extends RecyclerView.ViewHolder{

    public HomeEditTitleViewHolder(View itemView) {
        super(itemView);
    }
}
