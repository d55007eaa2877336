/*
 * Serves a one-column title bar in two roles. As an IResolver it only sends an exposure event for
 * the first label; as an ILabelItemGetter it inflates, binds and lays out one tab per label.
 * setData must run before getItemView, since the tab template name comes from mTitleData.
 * setSelectStatus toggles the checked state of a tab's "checkedText" view. Tracking ids switch to
 * the b123 block when the host context is GuessULikeActivity.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTabsTitleData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTitleData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.guess.GuessULikeActivity;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.ILabelItemGetter;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleView;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.Actor;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiBinder;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiInflater;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("all")
public class OneColResolver implements ILabelItemGetter, IResolver {

  /**
   * Set only by setData; getItemView reads templateConfig from it and fails while it is still
   * null.
   */
  PageTitleData mTitleData;

  @Override public ResolverHolder prepare(View rootView, Object resolverHolder) {
    return null;
  }

  /**
   * Returns false. At least one label is required, since the name of label 0 goes into the
   * exposure params. Inside GuessULikeActivity it also calls dontShow on the root, which must then
   * be a LabelTitleView.
   */
  public boolean resolve(View rootView, ResolverHolder resolverHolder, Object data) {
    //第一次出现的埋点
    final PageTabsTitleData tabsTitleData = (PageTabsTitleData) data;
    String spmId = null;
    if (rootView.getContext() instanceof GuessULikeActivity) {
      spmId = "a13.b123.c309_1";
      ((LabelTitleView)rootView).dontShow();
    } else {
      spmId = "a13.b42.c140_1";
    }

    Map<String, String> params = new HashMap<>();
    params.put("title", ((LabelTitleBar.LabelItem) tabsTitleData.mLabels.get(0)).name);

    SpmMonitorWrap.behaviorExpose(rootView.getContext(), spmId, params);

    return false;
  }

  @Override public boolean resolve(TemplateContext templateContext, ResolverHolder holder) {
    return resolve(templateContext.rootView, holder, templateContext.data);
  }

  public Object getConfig() {
    return null;
  }

  /**
   * Adds the tab to itemWrap itself and also returns it. Each call resets itemWrap's padding to 16
   * dp on both sides.
   */
  @Override public View getItemView(ViewGroup itemWrap, LabelTitleBar.LabelItem item, boolean isLast) {

    String tabItem = mTitleData.templateConfig.getString("tab");
    View tab = PutiInflater.from(itemWrap.getContext())
            .inflate(tabItem, itemWrap, false, "LORREZO@PageWithTabsBlock.item", "");
    CheckedTextView titleTV = (CheckedTextView) tab.findViewWithTag("checkedText");
    if (titleTV != null) {
      titleTV.setText(item.name);
    }

    // The spmId is chosen per host and assigned before binding. For _index 2 this gives
    // a13.b42.c140_2, or a13.b123.c309_2 in GuessULikeActivity.
    item.spmId = "a13.b42.c140_" + item._index;
    if (itemWrap.getContext() instanceof GuessULikeActivity) {
      item.spmId = "a13.b123.c309_"  + item._index;
    }
    PutiBinder.from().bind(tab, item, new Actor());
    LinearLayout.LayoutParams layoutParams =
            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

    // Only tabs that are not last get a 20 dp right gap.
    if (!isLast) {
      layoutParams.setMargins(0, 0, CommonUtils.dp2Px(20), 0);
    }

    itemWrap.setPadding(CommonUtils.dp2Px(16), 0, CommonUtils.dp2Px(16), 0);
    itemWrap.addView(tab, layoutParams);
    return tab;
  }

  @Override public void setData(PageTitleData pageTitleData) {
    mTitleData = pageTitleData;
  }

  /**
   * Views without a checkedText child are left unchanged.
   */
  @Override public void setSelectStatus(View view, boolean isSelected) {
    CheckedTextView titleTV = (CheckedTextView) view.findViewWithTag("checkedText");
    if (titleTV != null) {
      titleTV.setChecked(isSelected);
    }
  }

}
