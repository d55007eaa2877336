/*
 * Gives a service card a rounded left-to-right gradient background once, when its holder is built;
 * binding changes nothing afterwards.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonShape;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

public class ServiceCardResolver implements IResolver {
    @Override
    public ResolverHolder prepare(View itemView, Object data) {
        return new ServiceCardHolder(itemView);
    }

    @Override
    public boolean resolve(TemplateContext tc, ResolverHolder hd) {
        // Returns false on every bind and touches no views; all styling is done in the holder
        // constructor.
        return false;
    }

    public static class ServiceCardHolder extends IResolver.ResolverHolder {
        public RelativeLayout container;
        public ServiceCardHolder(View view) {
            container = (RelativeLayout) view.findViewWithTag("container");
            // A two-color left-to-right gradient with a corner radius of dp2Px(4f); the
            // "container" tag must name a RelativeLayout.
            container.setBackgroundDrawable(
                    CommonShape.build()
                            .setColors(GradientDrawable.Orientation.LEFT_RIGHT,new int[]{ 0xFFFA577D,0xFFFB6165}).setRadius(CommonUtils.dp2Px(4f)).show());
        }
    }
}
