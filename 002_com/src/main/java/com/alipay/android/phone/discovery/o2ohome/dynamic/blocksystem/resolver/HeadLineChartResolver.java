/*
 * Binds one headline item. resolve builds a tracking parameter map from the item's ext fields and
 * labels and picks an spm prefix from the hosting activity or the log product id. It derives the
 * spm id from the label and item index, reports an exposure, tags the root view, and makes a tap
 * report a click and open ext.jumpUrl. prepare returns no holder.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.HeadlineActivity;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.HashMap;
import java.util.Map;

/**
 * 头条的resolver
 */
public class HeadLineChartResolver implements IResolver {

    @Override
    public ResolverHolder prepare(final View view, final Object extra) {
        return null;
    }

    @Override
    public boolean resolve(final TemplateContext templateContext, final ResolverHolder resolverHolder) {
        JSONObject itemObj = (JSONObject) templateContext.data;
        final Map<String, String> param = new HashMap<String, String>();
        // The same map is sent with both the exposure and the click event, so both carry the same
        // fields; ext must be present.
        param.put("objectid", itemObj.getJSONObject("ext").getString("articleId"));
        param.put("exinfo", "1");
        param.put("shopid", itemObj.getJSONObject("ext").getString("shopId"));
        param.put("typeid", "7");
        param.put("tag", itemObj.getJSONObject("ext").getString("tag"));
        param.put("title", itemObj.getString("_labelName"));
        param.put("rid", itemObj.getString("_traceId"));

        String labelIndex = itemObj.getString("_labelIndex");
        // The checks are tried in order; if none matches, the prefix stays empty and the spm id
        // begins with a dot.
        String spmHeader = "";
        if (templateContext.rootView.getContext() instanceof HeadlineActivity) {
            spmHeader = "a13.b1681";
        } else if (LoggerFactory.getLogContext() != null && StringUtils.contains(LoggerFactory.getLogContext().getProductId(), "Android-container")) {
            spmHeader = "a13.b42";
        } else if (LoggerFactory.getLogContext() != null && StringUtils.equals(LoggerFactory.getLogContext().getProductId(), "LORREZO_APP_ANDROID")) {
            spmHeader = "a13.b4184";
        }
        final String spmId;
        // Label 1 keeps the c300 segment plain, while other labels are appended after an
        // underscore. Example: prefix a13.b42, label 2 and index 4 give a13.b42.c300_2.4; label 1
        // gives a13.b42.c300.4.
        if ("1".equals(labelIndex)) {
            spmId = String.format("%s.c300.%s", spmHeader, itemObj.getString("_index"));
        } else {
            spmId = String.format("%s.c300_%s.%s", spmHeader, labelIndex, itemObj.getString("_index"));
        }
        SpmMonitorWrap.behaviorExpose(templateContext.rootView.getContext(), spmId, param);
        SpmMonitorWrap.setViewSpmTag(spmId, templateContext.rootView);
        final JSONObject data = itemObj;
        // A tap reports a click with the same spm id and params, then opens the jumpUrl from ext.
        templateContext.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpmMonitorWrap.behaviorClick(v.getContext(), spmId, param);
                AlipayUtils.executeUrl(data.getJSONObject("ext").getString("jumpUrl"));
            }
        });
        return false;
    }
}
