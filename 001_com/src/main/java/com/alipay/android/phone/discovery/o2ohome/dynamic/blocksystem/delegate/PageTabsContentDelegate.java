/*
 * Renders tabbed page content. Each row is a vertical LinearLayout with a TemplateView as its
 * first child. Binding pushes the row's JSON into the template and then manages three optional
 * overlays: a headline tip, a last-refresh bar and an update-count tip. Each overlay is created on
 * the first bind that needs it and kept on the holder for later binds. Some state in
 * PageWithTabsData is used up during bind, so those tips show once per data change rather than on
 * every rebind.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageWithTabsData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.HeadLineLastRefresh;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.HeadLineTip;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.HeadLineUpdateTip;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.block.TemplateView;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

public class PageTabsContentDelegate extends PageContentDelegate {

    public PageTabsContentDelegate(TemplateModel model, int type) {
        super(model, type);
    }

    @Override
    public Class<? extends IDelegateData> getVerifiedClass() {
        return PageWithTabsData.class;
    }

    @Override
    public void onBindViewHolder(@NonNull List<IDelegateData> list, int position, @NonNull RecyclerView.ViewHolder holder) {
        PageWithTabsData pageWithTabsData = (PageWithTabsData) list.get(position);
        ((PageContentViewHolder) holder).bind(pageWithTabsData);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The wrapper lets the last-refresh bar be appended below the template later, while the
        // template stays the first child.
        LinearLayout linearLayout = new LinearLayout(parent.getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TemplateView templateView = new TemplateView(parent.getContext());
        templateView.init(model);
        templateView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(templateView);
        return new PageContentViewHolder(linearLayout, templateView);

    }

    /**
     * Holds the template, its wrapper and the tip views; each tip field stays null until a bind
     * first needs that tip.
     */
    public static class PageContentViewHolder extends RecyclerView.ViewHolder {

        TemplateView mTemplate;
        LinearLayout mParent;
        HeadLineTip headLineTip;
        HeadLineUpdateTip headLineUpdateTip;
        HeadLineLastRefresh headLineRefreshTip;

        public PageContentViewHolder(LinearLayout parent, TemplateView template) {
            super(parent);
            mParent = parent;
            mTemplate = template;
        }

        public void bind(PageWithTabsData pageWithTabsData) {
            mTemplate.bind(pageWithTabsData.obj);
            // The headline tip is added to the template hidden, then showTip runs with the current
            // label id each time the flag is set.
            if (pageWithTabsData.showHeadLineTip){
                if (null == headLineTip){
                    headLineTip = new HeadLineTip(itemView.getContext());
                    headLineTip.setVisibility(View.GONE);
                    mTemplate.addView(headLineTip, FrameLayout.LayoutParams.MATCH_PARENT, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                }
                headLineTip.showTip(pageWithTabsData.mLabelId);
                //this method is called onBindView, so set this false.
                pageWithTabsData.showHeadLineTip = false;
            }

            // Without an "ext" key, all ext-driven tips are skipped and any existing tip views
            // keep their previous state.
            if (pageWithTabsData.obj.containsKey("ext")){
                //顶部时间
                long lastShowTime = pageWithTabsData.obj.getJSONObject("ext").getLongValue("lastShowTime");
                // getLongValue gives 0 for a missing or null lastShowTime, so such rows take the
                // else branch. For example, lastShowTime 0 with an existing bar calls
                // showTip(labelId, false, 0), and with no bar yet nothing is created. The bar goes
                // into mParent below the template, not into the template itself.
                if (lastShowTime > 0){
                    if (null == headLineRefreshTip){
                        headLineRefreshTip = new HeadLineLastRefresh(itemView.getContext());
                        mParent.addView(headLineRefreshTip, LinearLayout.LayoutParams.MATCH_PARENT, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    }
                    headLineRefreshTip.showTip(pageWithTabsData.mLabelId, true, lastShowTime);
                } else if (null != headLineRefreshTip){
                    headLineRefreshTip.showTip(pageWithTabsData.mLabelId, false, 0);
                }

                //刷新提示
                if (!pageWithTabsData.fromCache){
                    String updateNumber = pageWithTabsData.obj.getJSONObject("ext").getString("updateNumber");
                    // A missing or empty updateNumber leaves any earlier update tip as it was,
                    // with no call made to it.
                    if (!TextUtils.isEmpty(updateNumber)) {
                        if (null == headLineUpdateTip) {
                            headLineUpdateTip = new HeadLineUpdateTip(itemView.getContext());
                            headLineUpdateTip.setVisibility(View.GONE);
                            mTemplate.addView(headLineUpdateTip, FrameLayout.LayoutParams.MATCH_PARENT, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                        }
                        headLineUpdateTip.showTip(updateNumber);
                        //remove updateNumber after showing, or update each time return this view.
                        pageWithTabsData.obj.getJSONObject("ext").remove("updateNumber");
                    }
                }
            }
        }

    }
}
