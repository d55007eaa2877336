/*
 * Shows a SpaceInfo row as a MerchantAdvertisement view. The delegate is built from either the
 * comment activity or the comment fragment, and onCreateViewHolder takes the ad widget helper from
 * whichever one was given. onBindViewHolder passes the row to the holder's showAd only on the
 * first bind of this delegate instance. Later binds leave the view as it is.
 */
package com.alipay.android.phone.o2o.comment.personal.delegate.adapterdelegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alipay.android.phone.o2o.comment.personal.activity.DynamicMyCommentActivity;
import com.alipay.android.phone.o2o.comment.personal.fragment.DynamicMyCommentFragment;
import com.alipay.android.phone.o2o.comment.personal.util.O2OBatchAdWidgetHelper;
import com.alipay.android.phone.o2o.comment.personal.widget.MerchantAdvertisement;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;

import java.util.List;

public class DynamicCommentPersonalH5AdapterDelegate extends AdapterDelegate<List> {
    /**
     * Set after the first bind; once true, no later bind on any holder of this delegate calls
     * showAd.
     */
    private boolean bound;
    /**
     * Exactly one of activity and fragment is non-null, depending on which constructor was used.
     */
    private DynamicMyCommentActivity activity;
    private DynamicMyCommentFragment fragment;

    public DynamicCommentPersonalH5AdapterDelegate(DynamicMyCommentActivity activity, int areaId) {
        super(areaId);
        this.activity = activity;
    }
    public DynamicCommentPersonalH5AdapterDelegate(DynamicMyCommentFragment fragment, int areaId) {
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
            PersonalViewHolder viewHolder = (PersonalViewHolder) holder;
            viewHolder.refreshView(items.get(position));

            bound = true;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentView) {
        MerchantAdvertisement merchantAdvertisement ;
        // The activity takes precedence. The fragment branch passes getActivity(), which is null
        // while the fragment is not attached.
        if(activity !=  null){
            O2OBatchAdWidgetHelper widgetHelper = activity.getAdWidgetHelper();
            merchantAdvertisement  = new MerchantAdvertisement(activity,widgetHelper);
        } else {
            O2OBatchAdWidgetHelper widgetHelper = fragment.getAdWidgetHelper();
            merchantAdvertisement  = new MerchantAdvertisement(fragment.getActivity(),widgetHelper);

        }

        merchantAdvertisement.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        PersonalViewHolder viewHolder = new PersonalViewHolder(merchantAdvertisement);
        return viewHolder;
    }

    /**
     * Keeps a typed reference to the ad view so refreshView can reach it without casting itemView.
     */
    static class PersonalViewHolder extends RecyclerView.ViewHolder {
        MerchantAdvertisement mMerchantAd;

        public PersonalViewHolder(MerchantAdvertisement merchantAd) {
            super(merchantAd);
            mMerchantAd = merchantAd;
        }

        protected void refreshView(Object item) {
            // The cast matches isForViewType, which accepts only SpaceInfo rows.
            mMerchantAd.showAd((SpaceInfo) item);
        }
    }
}
