/*
 * Draws the tab strip of a label page. Each tab view is inflated from the "tab" template in the
 * page data, and a red highlight block sits behind the tabs and slides sideways to follow the
 * selected tab. setData must run before getItemView. getItemView for the item whose _index is 1
 * creates the highlight and records the title bar, so it must run before setSelectStatus;
 * onPageScrolled just returns until then. Every horizontal position is the tab's left edge minus
 * the bar's scroll offset. The resolver methods bind nothing and return null or false.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTitleData;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.ILabelItemGetter;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.IViewPagerScroll;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleView;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.Actor;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiBinder;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiInflater;
import com.alipay.mobile.common.logging.LogCatLog;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.HashMap;

public class MayLikeDetailResolver implements ILabelItemGetter, IViewPagerScroll, IResolver{
    /**
     * Title bar holding the tabs. It is set only while building the tab with _index 1 and is read
     * by the scroll and selection callbacks.
     */
    LabelTitleBar mLabelTitleBar;
    PageTitleData mTitleData;
    /**
     * Highlight block drawn behind the selected tab. Like the title bar, it is created only for
     * _index 1.
     */
    View hotPoint;
    @Override
    public View getItemView(ViewGroup parent, LabelTitleBar.LabelItem labelItem, boolean isSelected) {
        String layout = mTitleData.templateConfig.getString("tab");
        View itemView = PutiInflater.from(parent.getContext()).inflate(layout, parent, false, "LORREZO@MayLikeDetailResolver.item", "");
        PutiBinder.from().bind(itemView, labelItem, new Actor());
        // Up to four tabs share the screen width evenly, so three tabs on a 1080px screen get
        // 360px each. With five or more, each tab is a fixed 83dp and the strip scrolls.
        int itemWidth = mTitleData.mLabels.size() <= 4 ? (CommonUtils.getScreenWidth() / mTitleData.mLabels.size()) : CommonUtils.dp2Px(83);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        // Setup happens once, on the tab with _index 1, which attaches the highlight and a scroll
        // listener to the title bar.
        if(labelItem._index == 1){
            LabelTitleView ltv = (LabelTitleView) (parent.getParent()).getParent();//注意：标签外面还包了一层布局
            ltv.setBackgroundColor(Color.parseColor("#383D48"));
            hotPoint = new View(ltv.getContext());
            hotPoint.setBackgroundColor(Color.parseColor("#FF3B4F"));
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(itemWidth, CommonUtils.dp2Px(53));
            // Inserting at index 0 puts the highlight first in drawing order, so it lies under the
            // tabs. It takes the tab width and a 53dp height.
            ltv.addView(hotPoint, 0, lp);

            mLabelTitleBar = (LabelTitleBar) parent.getParent();
            mLabelTitleBar.addLabelScrollListener(new LabelTitleBar.LabelScrollListener() {
                @Override
                public void onScrollChanged(int l) {
                    View temp = mLabelTitleBar.getSelectedView();
                    if(temp != null){
                        LogCatLog.d("testlong","onScrollChanged "+l+","+temp.getLeft());
                        // Keeps the highlight under the selected tab while the strip scrolls: its
                        // x is the tab's left edge minus the scroll amount l.
                        hotPoint.setTranslationX(temp.getLeft() - l);
                    }
                }
            });
        }

        parent.addView(itemView, layoutParams);
        return itemView;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        if (mLabelTitleBar == null) {
            return;
        }
        View temp = mLabelTitleBar.getLabelAt(i);
        if(hotPoint != null && temp != null){
            // Moves the highlight by tab i's width scaled by the page offset v. A tab at left 200
            // with width 270, v = 0.5 and scrollX 100 puts it at 200 + 135 - 100 = 235.
            int moveLen = (int)(temp.getWidth()*v);
            LogCatLog.d("testlong","onPageScrolled "+(temp.getLeft()+moveLen));
            hotPoint.setTranslationX(temp.getLeft()+moveLen - mLabelTitleBar.getScrollX());
        }
    }

    @Override
    public void setData(PageTitleData pageTitleData) {
        mTitleData = pageTitleData;
    }

    @Override
    public void setSelectStatus(View itemView, boolean isSelected) {
        // The tab's LabelItem comes from the view tag. Only selection moves the highlight and
        // reports an exposure whose tracking id ends with the tab index; deselection does nothing.
        LabelTitleBar.LabelItem labelItem = (LabelTitleBar.LabelItem)itemView.getTag();
        if(isSelected){
            LogCatLog.d("testlong","setSelectStatus [#"+labelItem._index+"]="+(itemView.getLeft()-mLabelTitleBar.getScrollX()));
            hotPoint.setTranslationX(itemView.getLeft()-mLabelTitleBar.getScrollX());

            SpmMonitorWrap.setViewSpmTag("a13.b42.c2251_" + labelItem._index, itemView);
            SpmMonitorWrap.behaviorExpose(itemView.getContext(),"a13.b42.c2251_" + labelItem._index,new HashMap<String, String>());
        }
    }

    public Object getConfig() {
        return null;
    }

    @Override
    public ResolverHolder prepare(View view, Object o) {
        return null;
    }

    public boolean resolve(View view, ResolverHolder resolverHolder, Object o) {
        return false;
    }


    /**
     * Passes the template's root view and data to the view-based resolve, which leaves the view
     * unchanged and returns false.
     */
    @Override
    public boolean resolve(TemplateContext context, ResolverHolder resolverHolder) {
        return resolve(context.rootView, resolverHolder, context.data);
    }

}
