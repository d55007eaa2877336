/*
 * Builds and styles the tab bar of a headline page. As an ILabelItemGetter it inflates each tab
 * from the template named by the title data's "tab" config, sizes it to the screen, tags it for
 * tracking and later switches its selected look. As an IResolver it logs one exposure for the
 * whole block. setData must be called before getItemView, which reads both the template name and
 * the label count from mTitleData.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTabsTitleData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTitleData;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.ILabelItemGetter;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar.LabelItem;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleView;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.Actor;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiBinder;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.internal.RUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.ImageLoader;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.core.MistLayoutInflater;

import java.util.HashMap;
import java.util.Map;
import android.util.TypedValue;

public class HeadLineResolver implements ILabelItemGetter, IResolver {
    private PageTitleData mTitleData;

    /**
     * Each call appends the new tab to viewGroup with a computed width and also returns it.
     */
    public View getItemView(ViewGroup viewGroup, LabelItem labelItem, boolean selected) {
        String templateName = this.mTitleData.templateConfig.getString("tab");
        View item = MistLayoutInflater.from(viewGroup.getContext()).inflate(templateName, viewGroup, false, "LORREZO@PageWithTabsBlock.item");
        ((TextView) item.findViewWithTag("checkedText")).setText(labelItem.name);
        // The tab with _index 1 gets the bare "a13.b42.c300" id and adds the divider. Other tabs
        // get a suffixed id, e.g. _index 3 gives "a13.b42.c300_3".
        if (labelItem._index == 1) {
            labelItem.spmId = "a13.b42.c300";
            SpmMonitorWrap.setViewSpmTag(labelItem.spmId, item);
            // Expects viewGroup's grandparent to be a LabelTitleView. Gravity 80 is
            // Gravity.BOTTOM, and index 0 puts the divider beneath the other children.
            LabelTitleView parent = (LabelTitleView) viewGroup.getParent().getParent();
            // One-pixel bottom divider under the tab bar
            View divider = new View(parent.getContext());
            divider.setBackgroundColor(Color.parseColor("#dddddd"));
            parent.addView(divider, 0, new FrameLayout.LayoutParams(-1, 1, 80));
        } else {
            labelItem.spmId = "a13.b42.c300_" + labelItem._index;
            SpmMonitorWrap.setViewSpmTag(labelItem.spmId, item);
        }
        int count = this.mTitleData.mLabels.size();
        TextView titleView = (TextView) item.findViewWithTag("checkedText");
        // On screens at least 750 wide, the icon is hidden and the text shrinks to 14dip only when
        // there are more than four tabs. Narrower screens always get the compact, icon-less tab.
        if (CommonUtils.getScreenWidth() >= 750) {
            if (count > 4) {
                item.findViewWithTag("icon").setVisibility(View.GONE);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            }
        } else {
            item.findViewWithTag("icon").setVisibility(View.GONE);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        }
        PutiBinder.from().bind(item, labelItem, new Actor());
        // Up to six tabs share the screen width equally, e.g. 750 / 3 = 250 each. With seven or
        // more, each gets width / 5.5, e.g. 750 / 5.5 = 136, so the row is wider than the screen.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(count > 6 ? (int) (((double) CommonUtils.getScreenWidth()) / 5.5d) : CommonUtils.getScreenWidth() / count, -2);
        viewGroup.setPadding(0, 0, 0, 0);
        viewGroup.addView(item, layoutParams);
        return item;
    }

    public ResolverHolder prepare(View parentView, Object initData) {
        return null;
    }

    public boolean resolve(TemplateContext tc, ResolverHolder holder) {
        PageTabsTitleData titleData = (PageTabsTitleData) tc.data;
        Map<String, String> params = new HashMap();
        // The first label's name goes into the exposure params only when there is at least one
        // label.
        if (titleData.mLabels.size() > 0) {
            params.put("title", ((LabelItem) titleData.mLabels.get(0)).name);
        }
        // A "travelHeadline" block also tags its root view and logs its exposure under the "_9"
        // id. Other blocks log "a13.b42.c300" without tagging the root.
        if ("travelHeadline".equals(titleData.templateConfig.getString("tag"))) {
            SpmMonitorWrap.setViewSpmTag("a13.b42.c300_9", tc.rootView);
            SpmMonitorWrap.behaviorExpose(tc.rootView.getContext(), "a13.b42.c300_9", params);
        } else {
            SpmMonitorWrap.behaviorExpose(tc.rootView.getContext(), "a13.b42.c300", params);
        }
        return true;
    }

    public void setData(PageTitleData titleData) {
        this.mTitleData = titleData;
    }

    /**
     * Selected tabs get the highlight drawable and orange text; unselected tabs get no background
     * and grey text.
     */
    public void setSelectStatus(View itemView, boolean selected) {
        TextView checkView = (TextView) itemView.findViewWithTag("checkedText");
        View tabWrap = itemView.findViewWithTag("tabWrap");
        if (selected) {
            tabWrap.setBackgroundDrawable(itemView.getResources().getDrawable(RUtils.getResource("com.alipay.android.phone.discovery.o2ohome", itemView.getContext(), "@drawable/headline_title_select")));
            checkView.setTextColor(Color.parseColor("#FF5500"));
        } else {
            tabWrap.setBackgroundDrawable(null);
            checkView.setTextColor(Color.parseColor("#888888"));
        }
        // The item view's tag must hold its LabelItem; this cast and the icon lookup depend on it.
        LabelItem item = (LabelItem) itemView.getTag();
        String appId = "com.alipay.android.phone.discovery.o2ohome";
        // Loads the selected or unselected icon URL into the "icon" view, even when getItemView
        // has hidden that view.
        String loadUrl = selected ? item.selectedIcon : item.unSelectIcon;
        ImageLoader.loadImage(appId, (ImageView) itemView.findViewWithTag("icon"), loadUrl, 0, 0, 0, "O2O_HomePage");
    }
}
