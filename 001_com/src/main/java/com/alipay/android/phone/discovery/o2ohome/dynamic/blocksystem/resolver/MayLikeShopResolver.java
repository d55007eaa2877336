/*
 * Fills one shop card from a JSON item and sizes its text lines to the screen width.
 * resolve(TemplateContext, ...) forwards to resolve(View, ..., Object). That method syncs the tag
 * views under "tagWrap" with ext.tags and strikes through the original price. It then fits the
 * promo line via promoLineEllipsize and ResolverUtils.promoLineWidth, caps the shop name width,
 * and sets a tracking tag and click handler whose ids depend on whether the host is
 * GuessULikeActivity. promoLineEllipsize reads the first five children of the promo row by fixed
 * index, so the template's child order must match.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.BlockConstants;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.ResolverUtils;
import com.alipay.android.phone.discovery.o2ohome.dynamic.guess.GuessULikeActivity;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("all")
public class MayLikeShopResolver implements IResolver {


  @Override public ResolverHolder prepare(View rootView, Object resolverHolder) {
    return null;
  }

  /**
   * Returns false. The item must contain an "ext" object. ext.tags may be absent, which counts as
   * zero tags and clears every tag view.
   */
  public boolean resolve(View rootView, ResolverHolder resolverHolder, final Object data) {
    final JSONObject item = (JSONObject) data;

    final JSONArray tags = item.getJSONObject("ext").getJSONArray("tags");

    LinearLayout tagWrap = (LinearLayout) rootView.findViewWithTag("tagWrap");
    int tagsCount = 0;
    if (tags != null) {
      tagsCount = tags.size();
    }

    // Tag views are recreated only when the count changes; otherwise the existing ones are just
    // relabeled below.
    if (tagWrap.getChildCount() != tagsCount) {
      tagWrap.removeAllViews();

      for (int i = 0; i < tagsCount; i++) {
        ResolverUtils.addGuessTag(tagWrap);
      }
    }

    for (int tagIndex = 0; tagIndex < tagsCount; tagIndex++) {
      TextView tv = (TextView) tagWrap.getChildAt(tagIndex);
      tv.setText(tags.getString(tagIndex));
    }

    //originalPrize
    TextView originalPrize = (TextView) rootView.findViewWithTag("originalPrize");
    // Adds strike-through to the paint's existing flags.
    originalPrize.setPaintFlags(originalPrize.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    //promoLine
    ViewGroup promoWrap = (ViewGroup) rootView.findViewWithTag("promoWrap");
    promoLineEllipsize(promoWrap, rootView.findViewWithTag("distance"));

    ViewGroup lineWrap = (ViewGroup) rootView.findViewWithTag("lineWrap");
    ResolverUtils.promoLineWidth(lineWrap, rootView.findViewWithTag("distance"));

    TextView promoName = (TextView) rootView.findViewWithTag("promoName");
    ViewGroup.MarginLayoutParams promoWrapParams = (ViewGroup.MarginLayoutParams) promoWrap.getLayoutParams();
    // Without a promo unit, the promo name is shown at 15 dip with a 5 dp top margin; with one, it
    // is 21 dip and sits flush.
    if (TextUtils.isEmpty(item.getJSONObject("ext").getString("promoUnit"))) {
      promoName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
      promoWrapParams.topMargin = CommonUtils.dp2Px(5);
    } else {
      promoName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
      promoWrapParams.topMargin = 0;
    }

    // shopName limit width
    View twin12Logo = rootView.findViewWithTag("twin12Logo");
    TextView shopName = (TextView) rootView.findViewWithTag("shopName");
    // On a screen 360 dp wide, the base is 257 dp. The shop name cap is then 207 dp when the logo
    // is visible and 241 dp otherwise.
    int maxWidth = CommonUtils.getScreenWidth() - CommonUtils.dp2Px(103);
    if (twin12Logo.getVisibility() == View.VISIBLE) {
      shopName.setMaxWidth(maxWidth - CommonUtils.dp2Px(50));
    } else {
      shopName.setMaxWidth(maxWidth - CommonUtils.dp2Px(16));
    }

    String spmBlockId = null;
    String spmCId = null;
    String spmDId = null;
    // Inside GuessULikeActivity, the tag carries the label index in the c part and the raw item
    // index as the d part. Elsewhere it uses fixed b42.c2254 with a d3162_ prefix, e.g.
    // a13.b42.c2254.d3162_3 for _index 3.
    if (rootView.getContext() instanceof GuessULikeActivity) {
      spmBlockId = "b1307";
      spmCId = "c2251_" + item.getString("_labelIndex");
      spmDId = item.getString("_index");
    } else {
      spmBlockId = "b42";
      spmCId = "c2254";
      spmDId = "d3162_"  + item.getString("_index");
    }

    final String spmId = String.format("a13.%s.%s.%s", spmBlockId, spmCId, spmDId);
    // Built once per resolve and captured by the click listener, so a click reports the values
    // from the latest bind of this view.
    final Map<String, String> params = new HashMap<>();
    params.put("shopid", BlockConstants.getStringFromJSON(item, "ext", "shopId"));
    params.put("title", item.getString("_labelName"));

    SpmMonitorWrap.setViewSpmTag(spmId, rootView);
    rootView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        SpmMonitorWrap.behaviorClick(v.getContext(), spmId, params);
        // The shop id and fakeUrl are read from the captured item when the click happens and
        // placed into the platform URL.
        String url = String.format("alipays://platformapi/startapp?appId=20000238&target=merchant&shopId=%s&dtLogMonitor=%s", BlockConstants.getStringFromJSON(item, "ext", "shopId"), item.getString("fakeUrl"));
        AlipayUtils.executeUrl(url);
      }
    });

    return false;
  }

  @Override public boolean resolve(TemplateContext templateContext, ResolverHolder holder) {
    return resolve(templateContext.rootView, holder, templateContext.data);
  }

  public Object getConfig() {
    return null;
  }



  /**
   * Fits the promo row into the width left after fixed insets and the distance label. Children 4
   * (weight), 3 (name) and 2 (prev) count their width plus 5 dp only when visible, while children
   * 1 (style) and 0 (prize) always count.
   */
  public static void promoLineEllipsize(ViewGroup promoWrap, View distanceTV) {
    TextView promoNameTV = (TextView) promoWrap.getChildAt(3);
    // Clears any cap left from an earlier bind of this reused view, so a previous limit does not
    // persist.
    promoNameTV.setMaxWidth(Integer.MAX_VALUE);
    int totalWidthAvailable = CommonUtils.getScreenWidth() - CommonUtils.dp2Px(119);
    if (distanceTV.getVisibility() == View.VISIBLE) {
      // A visible distance label takes its width minus 6 dp from the space, giving back 6 dp of
      // overlap.
      totalWidthAvailable -= (CommonUtils.getViewWidth(distanceTV) - CommonUtils.dp2Px(6));
    }

    int totalWidthRequired = 0;
    int promoWeightWidth = 0;
    int promoWeightWidth2 = 0;
    int promoPrevWidth = 0;

    View promoWeightV = promoWrap.getChildAt(4);
    if (promoWeightV.getVisibility() == View.VISIBLE) {
      promoWeightWidth = CommonUtils.getViewWidth(promoWeightV) + CommonUtils.dp2Px(5);
      totalWidthRequired += promoWeightWidth;
    }

    View promoNameV = promoWrap.getChildAt(3);
    if (promoNameV.getVisibility() == View.VISIBLE) {
      promoWeightWidth2 = CommonUtils.getViewWidth(promoNameV) + CommonUtils.dp2Px(5);
      totalWidthRequired += promoWeightWidth2;
    }

    View promoPrevV = promoWrap.getChildAt(2);
    if (promoPrevV.getVisibility() == View.VISIBLE) {
      promoPrevWidth = CommonUtils.getViewWidth(promoPrevV) + CommonUtils.dp2Px(5);
      totalWidthRequired += promoPrevWidth;
    }

    View styleV = promoWrap.getChildAt(1);
    totalWidthRequired += CommonUtils.getViewWidth(styleV);

    View prizeV = promoWrap.getChildAt(0);
    totalWidthRequired += CommonUtils.getViewWidth(prizeV);

    // First step when too wide is to hide the weight child and drop its share. That share is 0 if
    // the child was already hidden, so nothing changes then.
    if (totalWidthRequired > totalWidthAvailable) {
      promoWeightV.setVisibility(View.GONE);
      totalWidthRequired -= promoWeightWidth;
    }

    // If the row is still too wide, the name is capped to the room left after every other counted
    // part and its own 5 dp gap. With 300 px available, 340 required and a name share of 120,
    // extra is 220 and the cap is 300-220-5 = 75 px. A negative result is clamped to 0.
    if (totalWidthRequired > totalWidthAvailable) {
      int extra = totalWidthRequired - promoWeightWidth2;
      int promoNameTVMaxWIdth = totalWidthAvailable - extra - CommonUtils.dp2Px(5);
      promoNameTV.setMaxWidth(promoNameTVMaxWIdth > 0 ? promoNameTVMaxWIdth : 0);
    }
  }
}
