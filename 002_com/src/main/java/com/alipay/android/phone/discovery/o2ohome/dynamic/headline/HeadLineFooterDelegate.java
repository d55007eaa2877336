/*
 * Renders HeadLineFooter items as a static inflated footer layout. It is registered in
 * HeadLineAdapter.init with no template, and it binds nothing because the footer carries no data.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.CommonViewHolder;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

public class    HeadLineFooterDelegate extends DynamicDelegate<List>{
    public HeadLineFooterDelegate(TemplateModel template, int viewType) {
        super(template, viewType);
    }

    @Override
    public Class getVerifiedClass() {
        return HeadLineFooter.class;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {

        // The parent supplies layout params, and attachToRoot stays false because the RecyclerView
        // attaches the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.kb_head_line_footer, parent, false);

        return new CommonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List pItems, int position, RecyclerView.ViewHolder pViewHolder) {

    }
}
