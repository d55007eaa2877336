/*
 * Shows a recommendation load-more row. It inflates the row layout, binds its title, and tags the
 * container and the button with SPM ids. It logs an exposure each time the row is bound. A click
 * logs the event and then opens the row's URL.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.dynamic.delegate.holder.CommonViewHolder;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.R;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.data.RecommendLoadMoreData;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.util.BehaviourBuilder;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

public class RecommendLoadMoreDelegate extends DynamicDelegate<List<IDelegateData>> {
    public RecommendLoadMoreDelegate(TemplateModel templateModel, int viewType) {
        super(templateModel, viewType);
    }

    @Override
    public Class<? extends IDelegateData> getVerifiedClass() {
        // onBindViewHolder casts the item to this class, so this delegate only works for
        // RecommendLoadMoreData items.
        return RecommendLoadMoreData.class;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        return new CommonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_load_more, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<IDelegateData> dataList, int position, @NonNull RecyclerView.ViewHolder holder) {

        // The item at this position must be a RecommendLoadMoreData, or the cast throws.
        final RecommendLoadMoreData data = (RecommendLoadMoreData) dataList.get(position);
        View container = holder.itemView.findViewById(R.id.load_more_container);
        TextView loadMore = (TextView) holder.itemView.findViewById(R.id.load_more);

        final String CONTAINER_SPM_ID = "a108.b553.c2226";
        // The button's id is the container's id with one more segment added.
        final String LOAD_ID = "a108.b553.c2226.d2462";

        //曝光
        BehaviourBuilder.setViewSpmTag(container, CONTAINER_SPM_ID);
        // The exposure is logged on every bind, so a row that scrolls out and back in is logged
        // again.
        BehaviourBuilder.newInstance(CONTAINER_SPM_ID).exposure(holder.itemView.getContext());

        //点击
        BehaviourBuilder.setViewSpmTag(loadMore, LOAD_ID);

        loadMore.setText(data.title);
        // The listener is set again on each bind. A recycled holder therefore opens the URL of the
        // data it is showing now.
        loadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BehaviourBuilder.newInstance(LOAD_ID).click(v.getContext());
                // When ShopRecommendBlock builds the data, jumpUrl is non-empty.
                AlipayUtils.executeUrl(data.jumpUrl);
            }
        });
    }
}
