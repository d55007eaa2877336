/*
 * Adapts the activity's mData list to GroupSectionAdapter so offers are shown in sections. Rows
 * are grouped by each DTO's belongSet, headers are inflated from view_v2_section_header and show
 * belongSetTitle, and creating and binding item views is handed back to the activity's
 * onCreateContent and onBindContent. The adapter keeps no list of its own: size and items are read
 * from activity.mData on each call, so changes there show up only after the adapter is notified.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.GroupSectionAdapter;

final class OffersSectionAdapter extends GroupSectionAdapter {
    final BaseOffersListActivity activity;

    OffersSectionAdapter(BaseOffersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        View sectionView = activity.mInflater.inflate(R.layout.view_v2_section_header, parent, false);
        return new SectionHeaderViewHolder(activity, sectionView);
    }

    @Override
    public final boolean hasHeaders() {
        return true;
    }

    @Override
    public final String getGroupKey(int position) {
        // position indexes mData directly, so it must be below getDataSize().
        return activity.mData.get(position).belongSet;
    }

    @Override
    public final void bindHeader(RecyclerView.ViewHolder vh, Object obj) {
        PassListInfoDTO group = (PassListInfoDTO) obj;
        SectionHeaderViewHolder holder = (SectionHeaderViewHolder) vh;
        //section header
        boolean isShow = !TextUtils.isEmpty(group.belongSetTitle);
        // A null or empty title is still set, and the header is then hidden with GONE so it takes
        // up no space.
        holder.sectionName.setText(group.belongSetTitle);
        //show or hide the header
        holder.sectionName.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        return activity.onCreateContent(parent);
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder vh, Object o, int position) {
        final PassListInfoDTO dto = (PassListInfoDTO) o;
        //开始绑定数据
        activity.mLogger.logDebug("onBindContent:### passId = " + dto.passId);
        activity.onBindContent(vh, dto, position);
    }

    @Override
    public final int getDataSize() {
        return activity.mData.size();
    }

    @Override
    public final Object getItem(int position) {
        return activity.mData.get(position);
    }
}
