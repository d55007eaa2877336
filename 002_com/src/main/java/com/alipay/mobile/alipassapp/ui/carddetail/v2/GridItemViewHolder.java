/*
 * Caches the label, hint and icon views of one grid action item so GridActionAdapter can bind
 * without repeated lookups. The content reference lets binding attach click actions through
 * CardCoverContent.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.alipassapp.R;

final class GridItemViewHolder extends RecyclerView.ViewHolder {
    TextView labelView;
    TextView hintView;
    ImageView iconView;
    final CardCoverContent content;

    GridItemViewHolder(CardCoverContent content, View view) {
        super(view);
        this.content = content;
        this.labelView = (TextView) view.findViewById(R.id.tv_grid_action_item_label);
        this.hintView = (TextView) view.findViewById(R.id.tv_grid_action_item_hint);
        this.iconView = (ImageView) view.findViewById(R.id.v_grid_action_icon);
    }
}
