/*
 * Shows a fixed load-more footer, inflated from a layout, for LoadMoreData entries. Binding does
 * nothing, so every such row looks the same and holders need no state.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.LoadMoreData;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

public class LoadMoreDelegate extends DynamicDelegate<List<IDelegateData>> {

    public LoadMoreDelegate(TemplateModel model, int bizType) {
        super(model,bizType);
    }

    @Override
    public Class<? extends IDelegateData> getVerifiedClass() {
        return LoadMoreData.class;
    }

    @Override
    public void onBindViewHolder(@NonNull List<IDelegateData> dataInfo, int position, @NonNull RecyclerView.ViewHolder holder) {
        //no model
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing the parent with attachToRoot false gives the view layout params from the parent
        // without adding it; the RecyclerView attaches it itself.
        View content = inflater.inflate(R.layout.kb_view_load_more_node, parent, false);

        // The holder only keeps the inflated view, since there is nothing to update on bind.
        return new LoadMoreHolder(content);
    }

    static class LoadMoreHolder extends RecyclerView.ViewHolder {

        public LoadMoreHolder(View itemView) {
            super(itemView);
        }
    }
}
