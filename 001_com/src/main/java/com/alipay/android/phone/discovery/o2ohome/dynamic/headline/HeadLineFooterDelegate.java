/*
 * Renders the end-of-list footer: it inflates a fixed layout into a CommonViewHolder, binds
 * nothing, and declares HeadLineFooter as the data class it handles.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.CommonViewHolder;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

public class HeadLineFooterDelegate extends DynamicDelegate<List<IDelegateData>> {

    public HeadLineFooterDelegate(TemplateModel model, int viewType) {
        super(model, viewType);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false, because the RecyclerView attaches item views itself.
        return new CommonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.kb_head_line_footer, parent, false));
    }

    /**
     * The footer layout is static, so there is no per-item data to bind.
     */
    @Override
    public void onBindViewHolder(@NonNull List<IDelegateData> data, int pos, @NonNull RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public Class<? extends IDelegateData> getVerifiedClass() {
        return HeadLineFooter.class;
    }
}
