/*
 * Binds OrderDetailDataModel entries in a mixed list to O2OOrderItemView rows that lay themselves
 * out. The delegate builds the view in code and, on each bind, hands it the model together with
 * the sourceName fixed at construction.
 */
package com.alipay.android.phone.o2o.comment.personal.delegate.adapterdelegate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.o2o.comment.personal.model.OrderDetailDataModel;
import com.alipay.android.phone.o2o.comment.personal.widget.O2OOrderItemView;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;
import android.app.Activity;

import java.util.List;

/**
 * 订单Item
 */
public class OrderAdapterDelegate extends AdapterDelegate<List<Object>> {
    private Activity activity;
    /**
     * Passed unchanged to every updateView call.
     */
    private String sourceName;

    public OrderAdapterDelegate(Activity activity, int viewType, String sourceName) {
        super(viewType);
        this.activity = activity;
        this.sourceName = sourceName;
    }

    @Override
    public boolean isForViewType(List<Object> item, int position) {
        return item.get(position) instanceof OrderDetailDataModel;
    }

    @Override
    public void onBindViewHolder(final List items, final int position, RecyclerView.ViewHolder holder) {
        OrderViewHolder viewHolder = (OrderViewHolder) holder;
        OrderDetailDataModel orderDetailDataModel = (OrderDetailDataModel) items.get(position);
        // If any piece is null the update is skipped, leaving the recycled view showing its
        // previous order.
        if (viewHolder != null && viewHolder.o2OOrderItemView != null && orderDetailDataModel != null) {
            viewHolder.o2OOrderItemView.updateView(orderDetailDataModel, sourceName);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Built in code rather than inflated, so no parent layout params are applied here.
        O2OOrderItemView view = new O2OOrderItemView(activity);
        return new OrderViewHolder(view);
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {

        public O2OOrderItemView o2OOrderItemView;

        public OrderViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder only builds this holder around an
            // O2OOrderItemView.
            o2OOrderItemView = (O2OOrderItemView) itemView;
        }
    }


}
