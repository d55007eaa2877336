/*
 * Builds and binds ad banner rows in a RecyclerView list from ViewPageData items.
 * onCreateViewHolder creates an AdScrollBannerView from the delegate's template model and its
 * header template, applies the container parameters from mViewParam, sets the default height and
 * wraps the view in an AdScrollHolder. onBindViewHolder casts the item at the given position and
 * passes it, with the container's horizontal padding, to the holder. The holder redraws only when
 * a different data object arrives.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.attras.ViewParam;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ViewPageData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.BlockConstants;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.AdScrollBannerView;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.util.ViewParamUtil;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

public class AdScrollBannerDelegate extends DynamicDelegate<List<IDelegateData>> {
    /**
     * May be null; getOffset then returns 0 and the container parameters are applied with whatever
     * ViewParamUtil does for null.
     */
    private ViewParam mViewParam;

    public AdScrollBannerDelegate(TemplateModel templateModel, ViewParam viewParam, int viewType){
        super(templateModel, viewType);
        mViewParam = viewParam;
    }

    // Total horizontal padding of the container.
    private int getOffset(){
        int offset = 0;
        // Either a null mViewParam or null padding leaves the offset at 0; with paddingLeft 12 and
        // paddingRight 16 the offset is 28.
        if(mViewParam!=null && mViewParam.padding != null){
            offset = mViewParam.padding.paddingLeft + mViewParam.padding.paddingRight;
        }
        return offset;
    }

    @Override
    public Class<? extends IDelegateData> getVerifiedClass() {
        // onBindViewHolder casts each item to this class without a check, so an item of another
        // type at this view type throws ClassCastException.
        return ViewPageData.class;
    }

    @Override
    public void onBindViewHolder(@NonNull List<IDelegateData> items, int position, @NonNull RecyclerView.ViewHolder viewHolder) {
        AdScrollHolder holder = (AdScrollHolder)viewHolder;
        // A null item passes the cast and is then skipped by the check below.
        ViewPageData viewPageData = (ViewPageData)items.get(position);
        if(holder != null && viewPageData != null){
            // The offset is recomputed from mViewParam on every bind and is not cached.
            holder.refreshView(viewPageData, getOffset());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        AdScrollBannerView adScrollBannerView = new AdScrollBannerView(viewGroup.getContext(),model, BlockConstants.getHeaderTemplate(model));
        ViewParamUtil.setContainerParam(adScrollBannerView,mViewParam);
        adScrollBannerView.initDefaultHeight();
        return new AdScrollHolder(adScrollBannerView);
    }

    class AdScrollHolder extends RecyclerView.ViewHolder{
        /**
         * The last data object drawn, compared by reference only.
         */
        ViewPageData mAdvertisement;

        public AdScrollHolder(View itemView) {
            super(itemView);
        }

        public void refreshView(ViewPageData advertisement, int offset){
            // Rebinding the same instance, for example when a row scrolls back into view, skips
            // the redraw. A new but equal object still redraws, and a changed offset with the same
            // object is not applied.
            if(advertisement == mAdvertisement){
                return;
            }
            mAdvertisement = advertisement;
            ((AdScrollBannerView)itemView).refreshView(mAdvertisement, offset);
        }
    }
}
