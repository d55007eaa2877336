/*
 * Looks up the app type segment control in the row and publishes it to the shared
 * MarketAppDataHelper as segmentHolder, so code holding the helper can reach it.
 */
package com.alipay.android.phone.home.market.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.android.phone.home.market.util.MarketAppDataHelper;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.antui.segement.AUSegment;

import java.util.List;

public class SegmentViewHolder extends RecyclerView.ViewHolder {

    public List<Object> items;
    public AUSegment segment;

    public SegmentViewHolder(View itemView, MarketAppDataHelper dataHelper) {
        super(itemView);
        segment = (AUSegment) itemView.findViewById(R.id.app_type_segment);
        // Each new holder overwrites the helper's reference, so the helper keeps only the most
        // recently created segment.
        dataHelper.segmentHolder = this.segment;
    }

}
