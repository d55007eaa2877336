/*
 * Renders the tab title row. The holder finds a LabelTitleView tagged "labelView" inside the
 * template and wires click and scroll listeners to it. Those listeners write into whichever
 * PageTabsTitleData was bound last, because they read it through the holder rather than holding
 * the data. On each bind the labels are rebuilt with the stored selected label, and the saved
 * horizontal scroll is restored afterwards.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTabsTitleData;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleView;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.block.TemplateView;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

public class PageTabsTitleDelegate extends PageTitleDelegate {


    public PageTabsTitleDelegate(TemplateModel model, int type) {
        super(model, type);
    }

    @Override
    public Class<? extends IDelegateData> getVerifiedClass() {
        return PageTabsTitleData.class;
    }

    @Override
    public void onBindViewHolder(@NonNull List<IDelegateData> list, int position, @NonNull RecyclerView.ViewHolder holder) {
        PageTabsTitleData labelTitleData = (PageTabsTitleData) list.get(position);
        ((PageTabsHolder)holder).bind(labelTitleData);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        TemplateView view = new TemplateView(parent.getContext());
        view.init(model);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PageTabsHolder(view, model);
    }

    public static class PageTabsHolder extends RecyclerView.ViewHolder {

        public LabelTitleView labelTitleView;
        public PageTabsTitleData mTitleLabelData;
        public PageTabsHolder(View itemView,TemplateModel model) {
            super(itemView);
            // Without a view tagged "labelView", labelTitleView stays null, no listeners are
            // wired, and bind only stores the data.
            this.labelTitleView = (LabelTitleView) itemView.findViewWithTag("labelView");
            if (labelTitleView != null) {
                // getBooleanValue returns false when "showSingleLabel" is absent.
                labelTitleView.setSingleLabelShow(model.templateConfig.getBooleanValue("showSingleLabel"));
                labelTitleView.setItemClickListener(new TitleItemClickListener(this));
                labelTitleView.addLabelScrollListener(new TitleScrollListener(this));
            }
        }

        public void bind (PageTabsTitleData labelTitleData) {
            // Stored first so the listeners and the posted scroll runnable read this row's data.
            mTitleLabelData = labelTitleData;
            if (labelTitleView != null) {
                // The item getter is set and the template bound before initTitleView builds the
                // labels with the stored mLabelId.
                labelTitleView.setLabelItemGetter(mTitleLabelData.mLabelGetter);
                TemplateView templateView = (TemplateView) itemView;
                templateView.bind(labelTitleData);
                labelTitleView.initTitleView(mTitleLabelData.mLabels, mTitleLabelData.mLabelId);
                //restore scroll pos after return
                labelTitleView.post(new TitleScrollRunnable(this));
            }
        }
    }

}
