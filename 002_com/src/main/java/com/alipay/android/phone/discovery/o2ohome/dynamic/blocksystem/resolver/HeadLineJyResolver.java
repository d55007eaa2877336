/*
 * Records an exposure and sets a click handler for a headline item whose layout needs no per-item
 * binding beyond tracking. prepare only paints a dark-to-clear gradient on the view tagged
 * "gradientView" and returns no holder. resolve therefore ignores its holder argument and works
 * from the item's JSON alone. The click reports the event under the same id used for the exposure
 * and opens the item's jump URL.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.HeadlineActivity;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.HashMap;
import java.util.Map;

public class HeadLineJyResolver implements IResolver {

    @Override
    public ResolverHolder prepare(View convertView, Object resolverContext) {
        View view = convertView.findViewWithTag("gradientView");
        // The gradient runs from #CC000000, black at about 80 percent opacity, at the bottom to
        // fully transparent at the top.
        view.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[] { Color.parseColor("#CC000000"),Color.TRANSPARENT }));

        return null;
    }

    @Override
    public boolean resolve(TemplateContext context, ResolverHolder holder) {
        JSONObject data = (JSONObject) context.data;

        final Map<String, String> behaviorParams = new HashMap<String, String>();
        behaviorParams.put("objectid", data.getJSONObject("ext").getString("articleId"));
        behaviorParams.put("exinfo", "1");
        behaviorParams.put("shopid" , data.getJSONObject("ext").getString("shopId"));
        behaviorParams.put("typeid" , "8");
        behaviorParams.put("tag" ,data.getJSONObject("ext").getString("tag"));
        behaviorParams.put("title" , data.getString("_labelName"));
        // Unlike the other two resolvers here, this one also sends rid, taken from the item's
        // _traceId, and its typeid is "8".
        behaviorParams.put("rid" , data.getString("_traceId"));
        final String labelIndex = data.getString("_labelIndex");
        String pageSpm = "";
        if(context.rootView.getContext() instanceof HeadlineActivity) {
            pageSpm = "a13.b1681";
        }else if(LoggerFactory.getLogContext()!=null&& StringUtils.contains(LoggerFactory.getLogContext().getProductId(), "Android-container")){
            pageSpm = "a13.b42";
        }else if(LoggerFactory.getLogContext()!=null&& StringUtils.equals(LoggerFactory.getLogContext().getProductId(), "LORREZO_APP_ANDROID")) {
            pageSpm = "a13.b4184";
        }
        // Label index "1" gives prefix.c300.index and any other label gives
        // prefix.c300_label.index; for example, "a13.b4184" with label "1" and _index "2" gives
        // "a13.b4184.c300.2".
        final String spmId = "1".equals(labelIndex) ? String.format("%s.c300.%s", pageSpm, data.getString("_index")) : String.format("%s.c300_%s.%s", pageSpm, labelIndex, data.getString("_index"));
        SpmMonitorWrap.behaviorExpose(context.rootView.getContext(), spmId, behaviorParams);
        SpmMonitorWrap.setViewSpmTag(spmId, context.rootView);

        context.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpmMonitorWrap.behaviorClick(view.getContext(),spmId, behaviorParams);
                AlipayUtils.executeUrl(data.getJSONObject("ext").getString("jumpUrl"));
            }
        });

        return false;
    }
}
