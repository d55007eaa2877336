/*
 * Renders PageData entries with a TemplateView that is set up from the delegate's template model.
 * Each view is set up once when created and gets the entry's obj on every bind.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.CommonViewHolder;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageData;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.block.TemplateView;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

public class PageContentDelegate extends DynamicDelegate<List<IDelegateData>> {
    public PageContentDelegate(TemplateModel model, int bizType) {
        super(model,bizType);
    }

    @Override
    public Class<? extends IDelegateData> getVerifiedClass() {
        return PageData.class;
    }

    @Override
    public void onBindViewHolder(@NonNull List<IDelegateData> dataInfo, int position, @NonNull RecyclerView.ViewHolder holder) {

        // Unlike the other delegates, there is no null check: the holder must come from
        // onCreateViewHolder below and the entry must be a non-null PageData.
        CommonViewHolder realHolder = (CommonViewHolder)holder;
        PageData data = (PageData)dataInfo.get(position);
        TemplateView templateView = (TemplateView)realHolder.itemView;
        templateView.bind(data.obj);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {

        TemplateView content = new TemplateView(parent.getContext());
        // The template model is applied once per view; later binds only change the bound data.
        content.init(model);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Full width with wrapped height, so the template content decides the row height.
        content.setLayoutParams(params);

        return new CommonViewHolder(content);
    }
}
