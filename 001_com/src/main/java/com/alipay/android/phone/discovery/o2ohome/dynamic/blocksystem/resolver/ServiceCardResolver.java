/*
 * Prepares a service card view by giving the view tagged "container" a left-to-right two-color
 * gradient background with 4dp corners. Both resolve methods bind nothing and return false.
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
    public Object getConfig() {
        return null;
    }

    @Override
    public IResolver.ResolverHolder prepare(View rootView, Object data) {
        return new ServiceCardHolder(rootView);
    }

    @Override
    public boolean resolve(TemplateContext tc, IResolver.ResolverHolder holder) {
        return false;
    }

    @Override
    public boolean resolve(View view, IResolver.ResolverHolder holder, Object data) {
        return false;
    }

    public static class ServiceCardHolder extends IResolver.ResolverHolder {

        public RelativeLayout container;

        /**
         * The root must contain a RelativeLayout tagged "container". Its background is set once
         * here, when the holder is created, and not on each bind.
         */
        public ServiceCardHolder(View rootView) {
            container = (RelativeLayout) rootView.findViewWithTag("container");
            container.setBackgroundDrawable(CommonShape.build().setColors(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xFFFA577D, 0xFFFB6165})
                    .setRadius(CommonUtils.dp2Px(4)).show());
        }

    }

}
