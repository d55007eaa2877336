/*
 * Renders a RecommendTitleData row as a single TextView title. onCreateViewHolder inflates the
 * title layout, and onBindViewHolder reads the row's data from the shared list and sets its text.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.dynamic.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.R;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.dynamic.data.RecommendTitleData;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.dynamic.delegate.holder.CommonViewHolder;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

/**
 * 可复用的标题
 *
 */
public class RecommendTitleDelegate extends DynamicDelegate<List<IDelegateData>> {

    public RecommendTitleDelegate(TemplateModel templateModel, int start) {
        super(templateModel, start);
    }

    @Override
    public void onBindViewHolder(@NonNull List<IDelegateData> delegateDataList, int start, @NonNull RecyclerView.ViewHolder holder) {
        // The entry at position start must be a RecommendTitleData, otherwise this cast throws
        // ClassCastException.
        RecommendTitleData data = (RecommendTitleData)delegateDataList.get(start);
        // Looks the view up on every bind, so the inflated layout must contain a TextView with id
        // title.
        TextView tv = (TextView) holder.itemView.findViewById(com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.R.id.title);
        tv.setText(data.title);
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Passing false leaves attaching the row to parent to the RecyclerView.
        return new CommonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_title, parent, false));
    }

    /**
     * Declares the data class this delegate accepts, which matches the cast in onBindViewHolder.
     */
    public Class<? extends IDelegateData> getVerifiedClass() {
        return RecommendTitleData.class;
    }
}
