package com.alipay.android.phone.o2o.comment.dynamic.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alipay.android.phone.o2o.comment.dynamic.delegateData.SummaryData;
import com.alipay.android.phone.o2o.comment.dynamic.model.SimpleViewHolder;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.TemplateView;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

/**
 * Draws the comment summary header with the block's template. ItemContentDelegate draws a comment
 * row the same way.
 */
public class CommentHeadDelegate extends DynamicDelegate<List> {

    public CommentHeadDelegate(TemplateModel model, int viewType) {
        super(model, viewType);
    }

    @Override
    public Class getVerifiedClass() {
        return SummaryData.class;
    }

    @Override
    public void onBindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder holder) {
        ((TemplateView) holder.itemView).bind(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        TemplateView templateView = new TemplateView(parent.getContext());
        templateView.init(model);
        templateView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SimpleViewHolder(templateView);
    }
}
