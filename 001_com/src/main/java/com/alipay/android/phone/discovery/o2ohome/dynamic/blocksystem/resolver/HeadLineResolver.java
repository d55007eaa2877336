/*
 * Builds and styles the tab headers of a headline block and reports the block's exposure. A caller
 * passes the title data through setData. Then getItemView inflates one tab per label from the
 * template named under "tab", splits the screen width evenly among the labels and adds each tab to
 * its parent. setSelectStatus later restyles a tab and swaps its icon, while resolve sends the
 * exposure event from the block data with no holder from prepare.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTabsTitleData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTitleData;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.ILabelItemGetter;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar.LabelItem;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleView;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.Actor;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiBinder;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiInflater;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.internal.RUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.ImageLoader;
import com.alipay.mobile.common.logging.LogCatLog;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.HashMap;
import java.util.Map;

public class HeadLineResolver implements ILabelItemGetter, IResolver {

    /**
     * Set by setData and read by getItemView for the tab layout and the label count, so setData
     * must run before any tab is built.
     */
    private PageTitleData mTitleData;

    public HeadLineResolver() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public View getItemView(ViewGroup parent, LabelItem item, boolean isSelected) {

        String layout = mTitleData.templateConfig.getString("tab");
        View titleView = PutiInflater.from(parent.getContext()).inflate(layout, parent, false, "LORREZO@PageWithTabsBlock.item", "");

        ((TextView) titleView.findViewWithTag("checkedText")).setText(item.name);
        // Only the tab with _index 1 gets the base spm id and a 1px #dddddd divider, inserted
        // first in the LabelTitleView two levels above the parent and pinned to its bottom. Other
        // tabs append their index, so _index 3 gives "a13.b42.c300_3".
        if(item._index == 1) {
            item.spmId = "a13.b42.c300";
            SpmMonitorWrap.setViewSpmTag(item.spmId, titleView);
            LabelTitleView containner = (LabelTitleView) parent.getParent().getParent();
            View line = new View(containner.getContext());
            line.setBackgroundColor(Color.parseColor("#dddddd"));
            containner.addView(line, 0, new FrameLayout.LayoutParams(-1, 1, Gravity.BOTTOM));
        }else{
            item.spmId = "a13.b42.c300_"+item._index;
            SpmMonitorWrap.setViewSpmTag(item.spmId, titleView);
        }

        // Icons are hidden on a screen under 750px wide or with more than four labels, e.g. a
        // 720px screen or five labels.
        if(CommonUtils.getScreenWidth() < 750 || mTitleData.mLabels.size()>4){
            //窄屏或标签过多时不显示图标
            LogCatLog.d("testlong","width:" + CommonUtils.getScreenWidth());
            titleView.findViewWithTag("icon").setVisibility(View.GONE);
        }

        PutiBinder.from().bind(titleView, item, new Actor());

        // Each tab takes an equal share of the screen width, so 1080px over 4 labels gives 270px
        // per tab. The parent's padding is cleared so the shares fill the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils.getScreenWidth()/mTitleData.mLabels.size(), -2);
        parent.setPadding(0,0,0,0);
        parent.addView(titleView, params);

        return titleView;
    }

    public Object getConfig() {
        return null;
    }

    @Override
    public void setData(PageTitleData titleData) {
        mTitleData = titleData;
    }

    /**
     * No holder is built, so resolve gets a null holder and works from the view and data alone.
     */
    @Override
    public ResolverHolder prepare(View view, Object o) {
        return null;
    }

    /**
     * Expects PageTabsTitleData. When any label exists, the first label's name goes into the event
     * params as "title". The tag "travelHeadline" both tags the view with its own id and exposes
     * it, while any other tag exposes the base id without tagging the view. The method always
     * returns true.
     */
    public boolean resolve(View view, ResolverHolder resolverHolder, Object o) {

        PageTabsTitleData tabTitleData = (PageTabsTitleData)o;

        Map<String, String> extParams = new HashMap<>();
        if(tabTitleData.mLabels.size()>0){
            extParams.put("title", tabTitleData.mLabels.get(0).name);
        }
        if("travelHeadline".equals(tabTitleData.templateConfig.getString("tag"))) {
            SpmMonitorWrap.setViewSpmTag("a13.b42.c300_9", view);
            SpmMonitorWrap.behaviorExpose(view.getContext(), "a13.b42.c300_9", extParams);
        }else{
            SpmMonitorWrap.behaviorExpose(view.getContext(), "a13.b42.c300", extParams);
        }

        return true;
    }

    @Override
    public boolean resolve(TemplateContext templateContext, ResolverHolder resolverHolder) {
        return resolve(templateContext.rootView, resolverHolder, templateContext.data);
    }

    /**
     * When selected, the tab gets the headline_title_select drawable, resolved by name inside the
     * o2ohome bundle, and orange #FF5500 text. When unselected, it loses the background and turns
     * grey #888888.
     */
    @Override
    public void setSelectStatus(View targetView, boolean isSelected) {

        TextView checkText = (TextView) targetView.findViewWithTag("checkedText");
        View tabWrap = ((View) targetView.findViewWithTag("tabWrap"));
        if (isSelected) {

            int bgColor = RUtils.getResource("com.alipay.android.phone.discovery.o2ohome", targetView.getContext(),
                    "@drawable/headline_title_select");
            Drawable drawable = targetView.getResources().getDrawable(bgColor);
            tabWrap.setBackgroundDrawable(drawable);
            checkText.setTextColor(Color.parseColor("#FF5500"));
        } else {
            tabWrap.setBackgroundDrawable(null);
            checkText.setTextColor(Color.parseColor("#888888"));
        }

        ImageView icon= (ImageView) targetView.findViewWithTag("icon");
        // The view's tag must hold its LabelItem, whose selected or unselected icon URL is loaded
        // with no placeholder or fixed size.
        LabelItem item = (LabelItem) targetView.getTag();
        String iconUrl = isSelected?item.selectedIcon:item.unSelectIcon;
        ImageLoader.loadImage("com.alipay.android.phone.discovery.o2ohome", icon, iconUrl, 0, 0,0,"O2O_home");
    }
}
