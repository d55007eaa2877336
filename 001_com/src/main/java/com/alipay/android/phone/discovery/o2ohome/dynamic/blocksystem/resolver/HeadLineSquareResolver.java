/*
 * Binds one headline article card from a JSON item. It first limits the author name width, then
 * builds tracking parameters from the item's "ext" object and label fields, reports an exposure,
 * tags the view and attaches a click listener that gets the same spm id and parameters. prepare
 * must run before resolve, because prepare sets _fromHomePage, which picks the page prefix of
 * every spm id built afterwards.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.HeadlineActivity;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.HashMap;
import java.util.Map;

public class HeadLineSquareResolver implements IResolver {
    /**
     * True unless the view's context is a HeadlineActivity; set on each prepare call and shared by
     * all later resolves on this instance.
     */
    boolean _fromHomePage = false;

    public Object getConfig() {
        return null;
    }

    @Override
    public IResolver.ResolverHolder prepare(View view, Object params) {
        _fromHomePage = !(view.getContext() instanceof HeadlineActivity);
        return new HeadLineSquareResolver$Holder(view);
    }

    public boolean resolve(View view, IResolver.ResolverHolder holder, Object data) {
        HeadLineSquareResolver$Holder _holder = (HeadLineSquareResolver$Holder) holder;
        // data must be a JSONObject holding an "ext" object, which is read three times below.
        JSONObject result = (JSONObject) data;
        setAuthorWrap(_holder);
        Map<String, String> extParams = new HashMap<>();
        extParams.put("objectid", result.getJSONObject("ext").getString("articleId"));
        extParams.put("exinfo", "1");
        extParams.put("shopid", result.getJSONObject("ext").getString("shopId"));
        extParams.put("typeid", "3");
        extParams.put("tag", result.getJSONObject("ext").getString("tag"));
        extParams.put("title", result.getString("_labelName"));
        String labelIndex = result.getString("_labelIndex");
        String firstpage = _fromHomePage ? "a13.b42" : "a13.b1681";
        String spmId;
        // With _index "2" on the home page, label "1" gives "a13.b42.c300.2" and label "3" gives
        // "a13.b42.c300_3.2"; a missing label goes to the second form as "c300_null".
        if ("1".equals(labelIndex)) {
            spmId = String.format("%s.c300.%s", firstpage, result.getString("_index"));
        } else {
            spmId = String.format("%s.c300_%s.%s", firstpage, labelIndex, result.getString("_index"));
        }
        SpmMonitorWrap.behaviorExpose(view.getContext(), spmId, extParams,new String[0]);
        SpmMonitorWrap.setViewSpmTag(spmId, view);
        view.setOnClickListener(new HeadLineSquareClickListener(this, spmId, extParams, result));
        return false;
    }

    @Override
    public boolean resolve(TemplateContext templateContext, ResolverHolder resolverHolder) {
        // Template entry point; it passes the root view and the item data on to the three-argument
        // resolve.
        return resolve(templateContext.rootView, resolverHolder, templateContext.data);
    }

    // Limits the author name so it fits beside the visible tag, read count and shop name
    private void setAuthorWrap(HeadLineSquareResolver$Holder holder) {
        // Starts from screen width minus 32dp and subtracts only visible siblings plus their gaps:
        // at density 3, 1080 - 96 = 984, and a visible 60px tag leaves 984 - 75 = 909.
        int width = CommonUtils.getScreenWidth() - CommonUtils.dp2Px(32.0f);
        if (holder.squareTag.getVisibility() == View.VISIBLE) {
            width -= CommonUtils.getViewWidth(holder.squareTag) + CommonUtils.dp2Px(5.0f);
        }
        if (holder.readCount.getVisibility() == View.VISIBLE) {
            width -= CommonUtils.getViewWidth(holder.readCount) + CommonUtils.dp2Px(10.0f);
        }
        if (holder.shopName.getVisibility() == View.VISIBLE) {
            width -= CommonUtils.getViewWidth(holder.shopName) + CommonUtils.dp2Px(10.0f);
        }
        holder.authorName.setMaxWidth(width);
    }
}
