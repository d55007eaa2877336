/*
 * Shows the "more" entry row of the list for positions whose item is a MoreDataModel. Binding
 * shows the wrapper only when the model has a non-empty moreUrl. A tap then opens that URL, logs
 * the click with the shop id and finishes the hosting activity. An exposure log with the same
 * shop-id map is sent each time a visible row is bound, and rows without a URL are hidden.
 */
package com.alipay.android.phone.o2o.comment.publish.delegate.adpterdelegate;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.alipay.android.phone.o2o.comment.personal.model.MoreDataModel;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;
import com.alipay.mobile.commonui.widget.APTextView;
import android.app.Activity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Delegate for the 'Remain Module' of the comment result list
 */
public class MoreAdapterDelegate extends AdapterDelegate {
    /**
     * The activity that is finished after a successful tap. The listener checks it for null before
     * finishing.
     */
    Activity        activity;
    private LayoutInflater     inflater;

    public MoreAdapterDelegate(Activity activity, int viewType) {
        super(viewType);
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        return isForViewType((List)items, position);
    }

    public boolean isForViewType(List items, int position) {
        return items.get(position) instanceof MoreDataModel;
    }

    @Override
    public void onBindViewHolder(Object items, int position, ViewHolder holder) {
        onBindViewHolder((List)items, position, holder);
    }

    public void onBindViewHolder(List items, int position, final ViewHolder holder) {
        MoreViewHolder moreViewHolder = (MoreViewHolder) holder;
        // The cast relies on isForViewType having matched a MoreDataModel. A null model takes the
        // else branch and hides the row.
        final MoreDataModel model = (MoreDataModel) items.get(position);
        if (model != null && !TextUtils.isEmpty(model.moreUrl)) {
            // One map is shared by the exposure log and the click log, so both report the same
            // shop id. HashMap accepts a null shopId.
            final Map<String, String> map = new HashMap<String, String>();
            map.put("shopid", model.shopId);
            moreViewHolder.moreWrap.setVisibility(View.VISIBLE);
            moreViewHolder.moreWrap.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that CommonUtils.isFastClick reports as too quick are ignored, so a
                    // burst of taps opens the URL only once.
                    if (!CommonUtils.isFastClick()) {
                        AlipayUtils.executeUrl(model.moreUrl);
                        SpmMonitorWrap.behaviorClick(v.getContext(), "a13.b46.c10389.d19001", map);
                        if (activity != null) {
                            // Finishing after executeUrl closes the result screen behind the page
                            // just opened.
                            activity.finish();
                        }
                    }
                }
            });
            SpmMonitorWrap.setViewSpmTag("a13.b46.c10389", moreViewHolder.moreWrap);
            // This runs on every bind, so a row that scrolls back into view and is rebound logs
            // exposure again.
            SpmMonitorWrap.behaviorExpose(moreViewHolder.moreWrap.getContext(), "a13.b46.c10389", map);
        } else {
            // Sets GONE explicitly because a recycled holder may still be visible from an earlier
            // item with a URL.
            moreViewHolder.moreWrap.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new MoreViewHolder(inflater.inflate(R.layout.list_item_comment_result_more, parent, false));
    }

    static class MoreViewHolder extends ViewHolder {
        private APTextView moreText;
        View moreWrap;

        public MoreViewHolder(View itemView) {
            super(itemView);
            moreText = (APTextView) itemView.findViewById(R.id.more_btn);
            moreWrap = itemView.findViewById(R.id.more_wrap);
            // The label does not depend on the item, so it is set once when the holder is created.
            moreText.setText(itemView.getResources().getString(R.string.more_wait_comment));
        }

    }

}
