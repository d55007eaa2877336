/*
 * Shows a CDP advertisement as one row of a list. The delegate claims any position whose item is a
 * CdpDataModel and inflates a row that holds an APAdvertisementView. On each bind the holder shows
 * the ad through the hosting Activity, and the delegate attaches a click tracker. The same
 * tracking id is used for the view tag set when the holder is created, for the click log, and for
 * the exposure log, which is sent for one space code only.
 */
package com.alipay.android.phone.o2o.comment.publish.delegate.adpterdelegate;

import android.app.Activity;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.o2o.comment.personal.model.CdpDataModel;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;

import java.util.List;

/**
 * Delegate for the 'Cdp Advertisement Module' of the comment result list
 */
public class AdvertisementAdapterDelegate extends AdapterDelegate {
    /**
     * Taken from the activity once in the constructor and reused for every row this delegate
     * inflates.
     */
    private LayoutInflater     inflater;

    /**
     * Used only as the context for the click log.
     */
    Activity  activity;
    public AdvertisementAdapterDelegate(Activity activity, int viewType) {
        super(viewType);
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        // Casts to a raw List, so the adapter's item collection must be a List or a
        // ClassCastException is thrown.
        return isForViewType((List) items, position);
    }

    public boolean isForViewType(List items, int position) {
        // The row type is chosen only by the item's runtime class. A position outside the list
        // throws from List.get.
        return items.get(position) instanceof CdpDataModel;
    }

    @Override
    public void onBindViewHolder(Object items, int position, ViewHolder holder) {
        onBindViewHolder((List) items, position, holder);
    }

    public void onBindViewHolder(List items, int position, ViewHolder holder) {
        // The cast assumes the holder was created by this delegate's onCreateViewHolder.
        AdvertisementViewHolder advertisementViewHolder = (AdvertisementViewHolder) holder;
        if (advertisementViewHolder != null) {
            advertisementViewHolder.refreshView(items.get(position));
            // A new listener is attached on every bind and replaces the previous one, so a
            // recycled row never logs twice per click.
            advertisementViewHolder.adView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpmMonitorWrap.behaviorClick(activity, "a13.b46.c358.d465");
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still lets the layout params resolve.
        return new AdvertisementViewHolder(inflater.inflate(R.layout.list_item_comment_result_ad, parent, false));
    }

    static class AdvertisementViewHolder extends ViewHolder {
        public APAdvertisementView adView;

        public AdvertisementViewHolder(View itemView) {
            super(itemView);
            adView = (APAdvertisementView) itemView.findViewById(R.id.ad_operating);
            // The tag is set once per holder, not on each bind.
            SpmMonitorWrap.setViewSpmTag("a13.b46.c358.d465", adView);
        }

        public void refreshView(Object object) {
            // The view is hidden first, so a recycled row stays hidden unless the item is a
            // CdpDataModel and the context is an Activity.
            adView.setVisibility(View.GONE);
            if (this.adView != null && object instanceof CdpDataModel && itemView.getContext() instanceof Activity) {
                adView.setVisibility(View.VISIBLE);
                adView.showAd((Activity) this.itemView.getContext(), ((CdpDataModel) object).cdpInfo);
                // Exposure is logged only when the space code equals "EVALUATE_SUCCESS_CMS". A
                // null space code makes TextUtils.equals return false, so the ad is shown without
                // an exposure log.
                if (TextUtils.equals(((CdpDataModel) object).mSpaceCode, "EVALUATE_SUCCESS_CMS")) {
                    SpmMonitorWrap.behaviorExpose(itemView.getContext(), "a13.b46.c358.d465", null);
                }
            }
        }
    }
}
