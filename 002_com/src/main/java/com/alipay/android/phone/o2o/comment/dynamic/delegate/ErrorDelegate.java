package com.alipay.android.phone.o2o.comment.dynamic.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alipay.android.phone.o2o.comment.dynamic.delegateData.ErrorData;
import com.alipay.android.phone.o2o.comment.dynamic.model.SimpleViewHolder;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

/**
 * Shows the comment list's error row as a flow tip: its type and text, and a "try once again"
 * action that runs the retry listener when the error offers an action.
 */
public class ErrorDelegate extends DynamicDelegate<List> {

    public ErrorDelegate(TemplateModel model, int viewType) {
        super(model, viewType);
    }

    @Override
    public Class getVerifiedClass() {
        return ErrorData.class;
    }

    @Override
    public void onBindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder holder) {
        ErrorData data = (ErrorData) items.get(position);
        APFlowTipView flowTipView = (APFlowTipView) holder.itemView;
        flowTipView.resetFlowTipType(data.flowTipType);
        flowTipView.setTips(data.errorMsg);
        if (data.hasAction && data.reTryListener != null) {
            flowTipView.setAction(flowTipView.getContext().getString(R.string.try_once_again), data.reTryListener);
        } else {
            flowTipView.setNoAction();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        APFlowTipView flowTipView = new APFlowTipView(parent.getContext());
        flowTipView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SimpleViewHolder(flowTipView);
    }
}
