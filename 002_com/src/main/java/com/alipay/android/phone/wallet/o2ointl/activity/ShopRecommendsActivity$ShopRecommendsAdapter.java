/*
 * Feeds a RecyclerView with recommendation rows, one per list entry, and creates their
 * RecommendsItemSegment holders. Every holder is given the owning activity's recommendsCallback,
 * so image clicks go back to the activity.
 */
package com.alipay.android.phone.wallet.o2ointl.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oRecommendInfo;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.holder.RecommendsItemSegment;

import java.util.List;

class ShopRecommendsActivity$ShopRecommendsAdapter extends RecyclerView.Adapter<RecommendsItemSegment> {
    /**
     * Built from the first parent's context and reused for every later holder.
     */
    private LayoutInflater inflater;
    final ShopRecommendsActivity activity;
    private final int mode;
    private final List<O2oRecommendInfo> recommends;

    ShopRecommendsActivity$ShopRecommendsAdapter(ShopRecommendsActivity shopRecommendsActivity, List<O2oRecommendInfo> list, int i) {
        this.activity = shopRecommendsActivity;
        this.mode = i;
        this.recommends = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        return this.recommends != null ? this.recommends.size() : 0;
    }

    @Override
    public int getItemViewType(int i) {
        // Every position reports the same type, so all rows share the mode from the constructor (0
        // or 2 when built by the activity).
        return this.mode;
    }

    @Override
    public void onBindViewHolder(RecommendsItemSegment recommendsItemSegment, int i) {
        O2oRecommendInfo o2oRecommendInfo;
        if (this.recommends != null) {
            o2oRecommendInfo = this.recommends.get(i);
        } else {
            o2oRecommendInfo = null;
        }
        recommendsItemSegment.setRecommendInfo(o2oRecommendInfo);
    }

    @Override
    public RecommendsItemSegment onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(viewGroup.getContext());
        }
        // The holder also receives the mode, so it can pick its layout from it.
        return new RecommendsItemSegment(this.inflater, viewGroup, this.mode).setCallback(this.activity.recommendsCallback);
    }
}
