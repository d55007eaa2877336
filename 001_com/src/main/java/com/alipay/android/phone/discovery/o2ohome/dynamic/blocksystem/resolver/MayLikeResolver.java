/*
 * Renders a row of label tabs from a PageTitleData and makes each tab open GuessULikeActivity. The
 * framework-facing resolve(TemplateContext, ResolverHolder) forwards to resolve(View,
 * ResolverHolder, Object). That method logs an exposure, rebuilds the children of the
 * "contentWrap" container only when their count differs from the label count, then binds each
 * label to its child and attaches a click listener. The tab template name is read once into
 * tabItem and reused on every later call. The ILabelItemGetter methods here are empty or return
 * null.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTitleData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.guess.GuessULikeActivity;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.ILabelItemGetter;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.Actor;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiBinder;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiInflater;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobilecsa.common.service.rpc.model.CityInfo;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("all")
public class MayLikeResolver implements ILabelItemGetter, IResolver {

  /**
   * Template name for one tab, taken from templateConfig "tab" on the first resolve and never
   * refreshed, so later data naming a different template still inflates the first one.
   */
  private String tabItem;

  @Override public ResolverHolder prepare(View rootView, Object resolverHolder) {
    return null;
  }

  /**
   * Returns true after binding. Data must be a PageTitleData whose mLabels hold
   * LabelTitleBar.LabelItem instances, or the casts fail.
   */
  public boolean resolve(View rootView, ResolverHolder resolverHolder, Object data) {
    final PageTitleData titleData = (PageTitleData) data;
    if (tabItem == null) {
      tabItem = titleData.templateConfig.getString("tab");
    }

    Map<String, String> params = new HashMap<>();

    SpmMonitorWrap.behaviorExpose(rootView.getContext(), "a13.b42.c2254", params);

    ViewGroup linearLayout = (ViewGroup) rootView.findViewWithTag("contentWrap");
    final int labelSize = titleData.mLabels.size();
    // Existing children are reused when the count matches, so the sizing below is applied only
    // when the row is rebuilt; a change in label contents alone just rebinds.
    if (labelSize != linearLayout.getChildCount()) {
      linearLayout.removeAllViews();
      for (int i = 0; i < labelSize; i++) {
        View tab = PutiInflater.from(linearLayout.getContext())
            .inflate(tabItem, linearLayout, false, "LORREZO@GuessListResolver.item", "");
        // Zero width with weight 1 splits the row evenly among the tabs.
        LinearLayout.LayoutParams layoutParams =
            new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);

        // Only the gaps between tabs get the 8 dp right margin; the last tab ends flush.
        if (i != labelSize - 1) {
          layoutParams.setMargins(0, 0, CommonUtils.dp2Px(8), 0);
        }

        // icon
        View iconWrap = tab.findViewWithTag("iconWrap");
        ViewGroup.MarginLayoutParams iconWrapParams =
            (ViewGroup.MarginLayoutParams) iconWrap.getLayoutParams();
        // Two or fewer tabs get a 52 dp icon with 16 dp spacing, while three or more shrink it to
        // 39 dp with no right margin to fit the narrower cells.
        if (labelSize <= 2) {
          iconWrapParams.width = CommonUtils.dp2Px(52);
          iconWrapParams.rightMargin = CommonUtils.dp2Px(16);
        } else {
          iconWrap.getLayoutParams().width = CommonUtils.dp2Px(39);
          iconWrapParams.rightMargin = 0;
        }

        //title
        View titleWrap = tab.findViewWithTag("titleWrap");
        ViewGroup.MarginLayoutParams titleWrapParams =
            (ViewGroup.MarginLayoutParams) titleWrap.getLayoutParams();
        // Title spacing follows the same split: 16 dp for one or two tabs, 6 dp for three or more.
        if (labelSize <= 2) {
          titleWrapParams.leftMargin = CommonUtils.dp2Px(16);
        } else {
          titleWrapParams.leftMargin = CommonUtils.dp2Px(6);
        }

        linearLayout.addView(tab, layoutParams);
      }
    }

    // Runs on every resolve, so reused children are rebound too; child i is matched to label i
    // purely by position.
    for (int i = 0; i < labelSize; i++) {
      final LabelTitleBar.LabelItem item = (LabelTitleBar.LabelItem) titleData.mLabels.get(i);
      PutiBinder.from().bind(linearLayout.getChildAt(i), item, new Actor());

      // Positions in the tag are 1-based, so the first tab gets suffix d3161_1.
      final String spmId = "a13.b42.c2254.d3161_" + (i + 1);
      SpmMonitorWrap.setViewSpmTag(spmId, linearLayout.getChildAt(i));

      linearLayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          Map<String, String> params = new HashMap<>();
          params.put("title", item.name);
          SpmMonitorWrap.behaviorClick(v.getContext(), spmId, params);
          Intent intent = new Intent(v.getContext(), GuessULikeActivity.class);
          // A missing key, an unparsable coordinate or an absent cityInfo is logged here. The
          // activity still starts, carrying whatever extras were put before the failing step.
          try {
            intent.putExtra("longitude",
                Double.parseDouble(titleData.bizData.getString("longitude")));
            intent.putExtra("latitude",
                Double.parseDouble(titleData.bizData.getString("latitude")));
            CityInfo cityInfo = (CityInfo) titleData.bizData.get("cityInfo");
            intent.putExtra("adCode", cityInfo.cityId);
            intent.putExtra("labelId", item.labelId);
            intent.putExtra("ab", "a");
            intent.putExtra("bizAreaId", cityInfo.businessAreaId);
          } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
          }

          AlipayUtils.startActivity(intent);
        }
      });
    }
    return true;
  }

  public Object getConfig() {
    return null;
  }

  @Override public View getItemView(ViewGroup itemWrap, LabelTitleBar.LabelItem item, boolean first) {
    return null;
  }

  @Override public void setData(PageTitleData pageTitleData) {

  }

  @Override public void setSelectStatus(View view, boolean isSelected) {

  }

  @Override public boolean resolve(TemplateContext templateContext, ResolverHolder holder) {
    return resolve(templateContext.rootView, holder,templateContext.data);
  }
}
