/*
 * Shows a SpaceInfo ad row in the order-comment list as a MerchantAdvertisement. The delegate is
 * built from either the order activity or the order fragment. onCreateViewHolder makes a new
 * O2OBatchAdWidgetHelper for each view, tags the view for SPM tracking and wraps it in a holder.
 * onBindViewHolder shows the ad and installs a click logger only on the first bind of this
 * delegate instance, and the bound flag keeps later binds from changing the view.
 */
package com.alipay.android.phone.o2o.comment.personal.delegate.adapterdelegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.o2o.comment.personal.activity.DynamicMyOrderActivity;
import com.alipay.android.phone.o2o.comment.personal.fragment.DynamicMyOrderCommentFragment;
import com.alipay.android.phone.o2o.comment.personal.util.O2OBatchAdWidgetHelper;
import com.alipay.android.phone.o2o.comment.personal.widget.MerchantAdvertisement;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;

import java.util.List;

public class DynamicOrderAdvertiseAdapterDelegate extends AdapterDelegate<List> {
    /**
     * Becomes true after the first bind; from then on onBindViewHolder does nothing for this
     * holder or any other.
     */
    private boolean bound;
    /**
     * Exactly one of activity and fragment is non-null, depending on which constructor was used.
     */
    DynamicMyOrderActivity activity;
    private DynamicMyOrderCommentFragment fragment;

    public DynamicOrderAdvertiseAdapterDelegate(DynamicMyOrderActivity activity, int areaId) {
        super(areaId);
        this.activity = activity;
    }
    public DynamicOrderAdvertiseAdapterDelegate(DynamicMyOrderCommentFragment fragment, int areaId) {
        super(areaId);
        this.fragment = fragment;
    }

    @Override
    public boolean isForViewType(List items, int position) {

        return items.get(position) instanceof SpaceInfo;
    }

    @Override
    public void onBindViewHolder(List items, int position, @NonNull RecyclerView.ViewHolder holder) {
        if (!bound) {
            OrderAdvertiseViewHolder viewHolder = (OrderAdvertiseViewHolder) holder;
            viewHolder.refreshView(items.get(position));
            // The click only records behaviour under the same SPM id that onCreateViewHolder tags
            // on the view. The host is resolved at click time: the activity if set, else the
            // fragment's current activity.
            viewHolder.adView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpmMonitorWrap.behaviorClick(activity != null ? activity : fragment.getActivity(), "a13.b44.c102.d174");
                }
            });
            bound = true;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentView) {
        MerchantAdvertisement merchantAdvertisement ;
        // Unlike the personal comment delegate, this one creates a new helper for each created
        // view instead of taking one from the host.
        O2OBatchAdWidgetHelper widgetHelper = new O2OBatchAdWidgetHelper();
        if(activity !=  null){
             merchantAdvertisement  = new MerchantAdvertisement(activity,widgetHelper);
        }  else {
             merchantAdvertisement  = new MerchantAdvertisement(fragment.getActivity(),widgetHelper);

        }
        merchantAdvertisement.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The tag is set when the view is created, so it is in place before the first bind.
        SpmMonitorWrap.setViewSpmTag("a13.b44.c102.d174", merchantAdvertisement);
        OrderAdvertiseViewHolder viewHolder = new OrderAdvertiseViewHolder(merchantAdvertisement);
        return viewHolder;
    }

    static class OrderAdvertiseViewHolder extends RecyclerView.ViewHolder {
        MerchantAdvertisement adView;

        public OrderAdvertiseViewHolder(MerchantAdvertisement merchantAd) {
            super(merchantAd);
            adView = merchantAd;
        }

        protected void refreshView(Object item) {
            // The cast matches isForViewType, which accepts only SpaceInfo rows.
            adView.showAd((SpaceInfo) item);
        }
    }
}
