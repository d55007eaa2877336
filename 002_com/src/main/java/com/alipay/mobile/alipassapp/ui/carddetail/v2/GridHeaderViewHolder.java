/*
 * Holds the title TextView of a grid group header row, looked up once in the constructor so
 * binding only sets text; built for view type 1.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.alipassapp.R;

final class GridHeaderViewHolder extends RecyclerView.ViewHolder {
    TextView titleView;
    final CardCoverContent content;

    GridHeaderViewHolder(CardCoverContent content, View view) {
        super(view);
        this.content = content;
        this.titleView = (TextView) view.findViewById(R.id.tv_grid_action_title);
    }
}
