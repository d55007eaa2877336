package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.TopContainerData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.TopBannerContainer;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

/**
 * Shows the TopContainerBlock's single TopContainerData row in a TopBannerContainer.
 */
public class TopContainerDelegate extends DynamicDelegate<List<IDelegateData>> {

    public TopContainerDelegate(TemplateModel templateModel, int viewType) {
        super(templateModel, viewType);
    }

    @Override
    public Class<? extends IDelegateData> getVerifiedClass() {
        return TopContainerData.class;
    }

    @Override
    public void onBindViewHolder(@NonNull List<IDelegateData> items, int position, @NonNull RecyclerView.ViewHolder viewHolder) {
        TopContainerHolder holder = (TopContainerHolder) viewHolder;
        TopContainerData data = (TopContainerData) items.get(position);
        if (holder != null && data != null) {
            holder.refreshView(data);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        TopBannerContainer topBannerContainer = new TopBannerContainer(viewGroup.getContext());
        // The view is set up from the model once, at creation. Binding only passes new data.
        topBannerContainer.init(model);
        return new TopContainerHolder(topBannerContainer);
    }

    class TopContainerHolder extends RecyclerView.ViewHolder {

        public TopContainerHolder(View itemView) {
            super(itemView);
        }

        public void refreshView(TopContainerData data) {
            ((TopBannerContainer) itemView).refreshView(data);
        }
    }
}
