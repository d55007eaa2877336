/*
 * Supplies RecyclerView rows for DynamicAttrData entries by building a grid view, wrapped in a
 * header decorator when the template model names a header template. Layout settings from the full
 * constructor are kept in fields and passed to buildViewContent once for each created holder.
 * Binding then only forwards each entry to the view's refreshView. The holder casts its item view
 * back to PreformBaseAction, so the view built in onCreateViewHolder must be both a View and a
 * PreformBaseAction.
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
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.GridLayoutView;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.HeaderDecorateView;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.util.PreformBaseAction;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

public class GridLayoutViewDelegate extends DynamicDelegate<List<IDelegateData>> {

    private int itemSize;
    private int mColumn;
    private boolean mFillHorizon;
    private ViewParam mViewParam;

    public GridLayoutViewDelegate(int size,ViewParam viewParam, int column, boolean fillHorizon, TemplateModel model, int bizType) {
        super(model,bizType);
        itemSize = size;
        mViewParam = viewParam;
        mColumn = column;
        mFillHorizon = fillHorizon;
    }

    /**
     * With this constructor the layout fields keep their defaults, so buildViewContent receives
     * itemSize 0, mViewParam null, mColumn 0 and mFillHorizon false.
     */
    public GridLayoutViewDelegate(TemplateModel model, int bizType) {
        super(model,bizType);
    }

    /**
     * The class returned here is the type that onBindViewHolder casts each entry to.
     */
    @Override
    public Class<? extends IDelegateData> getVerifiedClass() {
        return DynamicAttrData.class;
    }

    @Override
    public void onBindViewHolder(@NonNull List<IDelegateData> dataInfo, int position, @NonNull RecyclerView.ViewHolder holder) {
        // Both casts are unchecked, so a holder or entry of another type throws
        // ClassCastException; the null test only skips a null entry.
        GridLayoutViewHolder realHolder = (GridLayoutViewHolder) holder;
        DynamicAttrData data = (DynamicAttrData) dataInfo.get(position);
        if(realHolder != null && data != null) {
            realHolder.refreshView(data);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        String headerTemplateName = BlockConstants.getHeaderTemplate(model);
        PreformBaseAction gridLayoutView = new GridLayoutView(parent.getContext(), null);
        PreformBaseAction destView = gridLayoutView;
        // A null or empty header name keeps the plain grid view as the row.
        if(!TextUtils.isEmpty(headerTemplateName)){
            // The decorator wraps the grid view, so building and later refreshes go through the
            // decorator.
            destView = new HeaderDecorateView(parent.getContext(), gridLayoutView);
        }
        // Layout is fixed once per holder here; changing the fields afterwards does not affect
        // holders that already exist.
        destView.buildViewContent(itemSize,model,headerTemplateName,mViewParam,mColumn,mFillHorizon);
        return new GridLayoutViewHolder(destView);
    }

    static class GridLayoutViewHolder extends RecyclerView.ViewHolder {
        public GridLayoutViewHolder(PreformBaseAction itemView) {
            super((View) itemView);
        }

        public void refreshView(DynamicAttrData dynamicAttrData){
            PreformBaseAction realView = (PreformBaseAction) itemView;
            if(realView != null){
                realView.refreshView(dynamicAttrData);
            }
        }
    }
}
