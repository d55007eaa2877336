/*
 * RecyclerView holder for one pass row. It keeps the root view and the title, description and
 * action-button text views, each found once by id.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.alipassapp.R;

final class PassItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Root view of the row, which PassListAdapter uses to attach or clear the row's click
     * listener.
     */
    public View itemView;
    TextView titleView;
    TextView descView;
    TextView getView;

    public PassItemViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.titleView = (TextView) itemView.findViewById(R.id.tv_pass_title);
        this.descView = (TextView) itemView.findViewById(R.id.tv_pass_desc);
        this.getView = (TextView) itemView.findViewById(R.id.tv_get);
    }
}
