/*
 * Holds a section header row. Its tv_section_name TextView is looked up once, when the holder is
 * created, so bindHeader in OffersSectionAdapter can set the title without searching the view
 * again.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.alipassapp.R;

public final class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView sectionName;
    final BaseOffersListActivity activity;

    public SectionHeaderViewHolder(BaseOffersListActivity activity, View view) {
        super(view);
        this.activity = activity;
        sectionName = (TextView) view.findViewById(R.id.tv_section_name);
    }
}
