/*
 * Delegate for a plain page title row. It creates a TemplateView initialised with the delegate's
 * model, sized full width and content height, and wraps it in a CommonViewHolder. Each
 * PageTitleData is bound straight into that template. PageTabsTitleDelegate extends it and
 * overrides both holder methods.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.CommonViewHolder;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTitleData;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.block.TemplateView;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

public class PageTitleDelegate extends DynamicDelegate<List<IDelegateData>> {


    public PageTitleDelegate(TemplateModel model, int type) {
        super(model, type);
    }

    @Override
    public Class<? extends IDelegateData> getVerifiedClass() {
        return PageTitleData.class;
    }

    @Override
    public void onBindViewHolder(@NonNull List<IDelegateData> list, int position, @NonNull RecyclerView.ViewHolder holder) {
        // The cast holds because onCreateViewHolder makes the TemplateView itself the item view. A
        // subclass that builds a different item view has to override this method too.
        PageTitleData labelTitleData = (PageTitleData) list.get(position);
        ((TemplateView)holder.itemView).bind(labelTitleData);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        TemplateView view = new TemplateView(parent.getContext());
        view.init(model);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CommonViewHolder(view);
    }

}
