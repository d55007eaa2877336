/*
 * Supplies RecyclerView rows for DynamicAttrData entries as a horizontally scrolling view,
 * optionally wrapped in a header decorator. The constructor reads scroll-bar, visible-count and
 * item-width settings from the template config. onCreateViewHolder passes them to buildViewContent
 * and tags the returned content view with a monitoring spm when one is found. Binding only
 * forwards each entry to the view's refreshView.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.attras.ViewParam;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.DynamicAttrData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.BlockConstants;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.HeaderDecorateView;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.HorizonScrollLayoutView;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.util.PreformBaseAction;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.lorrezo.android.block.BlockMonitor;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

public class HorizontalScrollLayoutViewDelegate extends DynamicDelegate<List<IDelegateData>> {

    /**
     * Defaults to 3 and is replaced only by a configured value greater than zero.
     */
    private int canScrollNum = 3;
    private int itemSize;
    private int itemWidth;
    private ViewParam mViewParam;
    private boolean scrollBarsEnabled = false;

    public HorizontalScrollLayoutViewDelegate(int size,ViewParam viewParam, TemplateModel model, int bizType) {
        super(model,bizType);
        itemSize = size;
        mViewParam = viewParam;
        // The model must not be null, since its templateConfig is read here; when the config is
        // null, all three settings keep their defaults.
        if(model.templateConfig!=null){
            Boolean showScrollBar = model.templateConfig.getBoolean("scrollBarsEnabled");
            if(showScrollBar!=null){
                scrollBarsEnabled = showScrollBar;
            }

            Integer canScrollNumInner = model.templateConfig.getInteger("canScrollNum");
            // Zero or negative values are ignored, so a configured -1 leaves canScrollNum at 3.
            if(canScrollNumInner!=null && canScrollNumInner>0){
                canScrollNum = canScrollNumInner;
            }

            // The local variable shadows the field, hence this.itemWidth below; unlike
            // canScrollNum, any value is accepted, including 0 or negative.
            Integer itemWidth = model.templateConfig.getInteger("itemWidth");
            if(itemWidth!=null){
                this.itemWidth = itemWidth;
            }
        }
    }

    @Override
    public Class<? extends IDelegateData> getVerifiedClass() {
        return DynamicAttrData.class;
    }

    @Override
    public void onBindViewHolder(@NonNull List<IDelegateData> dataInfo, int position, @NonNull RecyclerView.ViewHolder holder) {
        HorizontalScrollViewHolder realHolder = (HorizontalScrollViewHolder) holder;
        DynamicAttrData data = (DynamicAttrData) dataInfo.get(position);
        if(realHolder != null && data != null) {
            realHolder.refreshView(data);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        String headerTemplateName = BlockConstants.getHeaderTemplate(model);
        PreformBaseAction horizonView = new HorizonScrollLayoutView(parent.getContext());
        PreformBaseAction destView = horizonView;
        if(!TextUtils.isEmpty(headerTemplateName)){
            destView = new HeaderDecorateView(parent.getContext(), horizonView);
        }
        // The returned ViewGroup is the built content view, used only for spm tagging below.
        ViewGroup contentView = destView.buildViewContent(itemSize,model,headerTemplateName,mViewParam,
                scrollBarsEnabled,canScrollNum, itemWidth);
        String spm = BlockMonitor.checkNativeSpm(model);
        // With no spm for this model, the content view is left untagged.
        if(!TextUtils.isEmpty(spm)){
            SpmMonitorWrap.setViewSpmTag(spm,contentView);
        }
        // The holder wraps destView, which is the decorator when a header exists, so refreshes
        // reach the header too.
        return new HorizontalScrollViewHolder(destView);
    }

    static class HorizontalScrollViewHolder extends RecyclerView.ViewHolder {

        public HorizontalScrollViewHolder(PreformBaseAction view) {
            super((View) view);
        }

        public void refreshView(DynamicAttrData dynamicAttrData) {
            PreformBaseAction realItemView = (PreformBaseAction) itemView;
            if(realItemView != null){
                realItemView.refreshView(dynamicAttrData);
            }
        }

    }
}
