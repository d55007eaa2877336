/*
 * Binds the CardPassListView's cards list to RecyclerView rows. Each row shows an
 * AvailablePassInfo's title, description and button text, and becomes tappable only when the pass
 * has a button URL.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.AvailablePassInfo;
import com.alipay.mobile.alipassapp.R;

final class PassListAdapter extends RecyclerView.Adapter {

    final CardPassListView view;

    PassListAdapter(CardPassListView view) {
        this.view = view;
    }

    @Override
    public final int getItemCount() {
        // A null cards list yields zero rows, so onBindViewHolder is not called and never reads
        // the null list.
        return view.cards == null ? 0 : view.cards.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PassItemViewHolder viewHolder = (PassItemViewHolder) holder;
        AvailablePassInfo info = (AvailablePassInfo) view.cards.get(position);

        viewHolder.titleView.setText(info.title);
        viewHolder.descView.setText(info.desc);
        viewHolder.getView.setText(info.btnText);
        if (!TextUtils.isEmpty(info.btnUrl)) {
            viewHolder.itemView.setOnClickListener(new PassItemClickListener(viewHolder, info, position));
        } else {
            // Holders are recycled, so the listener must be cleared explicitly. Otherwise a row
            // without a URL would keep the listener from an earlier pass and open that pass's URL.
            viewHolder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView =
                view.inflater.inflate(R.layout.view_card_pass_item, parent, false);
        return new PassItemViewHolder(itemView);
    }
}
