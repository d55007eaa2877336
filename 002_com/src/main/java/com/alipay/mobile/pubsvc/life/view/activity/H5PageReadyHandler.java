/*
 * Mounts an H5 page into an extension area once the page is ready. It gives the page an
 * H5PageExitHandler, adds it to activity.h5Pages, and places its content view in the container
 * according to the area type. super_extend wraps to the content, with an H5PageFinishedPlugin
 * resizing the container when loading finishes. extend uses a fixed height computed from
 * areaHeight.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PageReadyListener;
import com.alipay.publiccore.client.pb.ExtendArea;

final class H5PageReadyHandler implements H5PageReadyListener {

    final LifeHomeActivity activity;
    final ExtendArea extendArea;
    final LinearLayout.LayoutParams params;
    final FrameLayout container;

    H5PageReadyHandler(LifeHomeActivity lifehomeactivity, ExtendArea extendarea, LinearLayout.LayoutParams layoutparams, FrameLayout framelayout) {
        activity = lifehomeactivity;
        extendArea = extendarea;
        params = layoutparams;
        container = framelayout;
        
    }

    public final void getH5Page(H5Page h5page) {
        h5page.setHandler(new H5PageExitHandler(this));
        activity.h5Pages.add(h5page);
        View view = h5page.getContentView();
        // A type that is neither of these values, or is null, leaves the page in h5Pages with its
        // view not added to the container.
        if (StringUtils.equals(extendArea.type, "super_extend")) {
            h5page.getPluginManager().register(new H5PageFinishedPlugin(this));
            container.addView(view, new android.widget.FrameLayout.LayoutParams(-1, -2));
        } else if ("extend".equals(extendArea.type)) {
            // The content is added with MATCH_PARENT on both axes, so it fills this computed
            // height.
            params.height = LifeHomeActivity.computeHeight(activity, extendArea.areaHeight);
            container.setLayoutParams(params);
            container.addView(view, new android.widget.FrameLayout.LayoutParams(-1, -1));
        }
    }
}
