/*
 * Binds the exchange-rate tool card: each resolve tags the root container and the tool view with
 * tracking codes, records an exposure for the card, and sets a click listener on the tool view
 * that records a click and opens the jump URL from the bound data. No holder is prepared, so views
 * are looked up on every resolve.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.resolver;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.util.BehaviourBuilder;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

/**
 * @description:汇率工具
 */
public class ExchangeRateToolResolver implements IResolver {
    public Object getConfig() {
        return null;
    }

    @Override
    public ResolverHolder prepare(final View container, Object config) {
        // Returning no holder means resolve receives null and finds its views by tag each time.
        return null;
    }

    public boolean resolve(final View container, ResolverHolder holder, Object data) {
        final JSONObject jData = (JSONObject)data;
        final Context context = container.getContext();
        BehaviourBuilder.setViewSpmTag(container.findViewWithTag("root_container"),"a108.b553.c1399");
        BehaviourBuilder.newInstance("a108.b553.c1399").exposure(context);
        // The template must contain a view tagged exchange_tool; otherwise this is null and
        // setting the listener throws.
        final View exchangeTool = container.findViewWithTag("exchange_tool");
        BehaviourBuilder.setViewSpmTag(exchangeTool,"a108.b553.c1399.d2262");
        exchangeTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BehaviourBuilder.newInstance("a108.b553.c1399.d2262").click(context);
                AlipayUtils.executeUrl(jData.getString(Attrs.jumpUrl));
            }
        });

        return true;
    }

    @Override
    public boolean resolve(TemplateContext context, ResolverHolder holder) {
        return resolve(context.rootView, holder, context.data);
    }

    private static class Attrs{
        public static final String jumpUrl = "jumpUrl";
    }

}
