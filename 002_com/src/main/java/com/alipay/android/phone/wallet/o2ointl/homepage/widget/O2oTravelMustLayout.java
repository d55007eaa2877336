/*
 * Hosts an embedded H5 page inside a FrameLayout. The first call to show builds the page with
 * fixed parameters, registers the shared plugin, installs a handler, and adds the page's content
 * view to fill the layout; later calls only make it visible. hide makes the layout gone and tears
 * everything down, so the next show builds a new page. setCallback forwards to the single plugin
 * instance, so it works before or after show.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.homepage.utils.IntlH5PluginUtils.Callback;
import com.alipay.android.phone.wallet.o2ointl.homepage.utils.IntlH5PluginUtils.IntlH5Plugin;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Page.H5PageHandler;
import com.alipay.mobile.h5container.api.H5PluginManager;
import com.alipay.mobile.h5container.service.H5Service;

public class O2oTravelMustLayout extends FrameLayout {
    private H5Page h5Page;
    private View contentView;
    /**
     * One instance lives as long as the layout and is registered with each new page; its callback
     * survives destroy.
     */
    private IntlH5Plugin h5Plugin = new IntlH5Plugin();

    public O2oTravelMustLayout(Context context) {
        super(context);
    }

    public O2oTravelMustLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public O2oTravelMustLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void destroy() {
        // Because h5Page is nulled at the end, repeated destroy calls are no-ops for the page.
        if (h5Page != null) {
            H5PluginManager pluginManager = h5Page.getPluginManager();
            if (pluginManager != null) {
                pluginManager.unregister(h5Plugin);
            }
            h5Page.setHandler(null);
            h5Page.exitPage();
            h5Page = null;
        }

        if (contentView != null) {
            // Detaching the old content view keeps it out of the hierarchy when a later show adds
            // a new one.
            ViewParent parent = contentView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(contentView);
            }
            contentView = null;
        }
    }

    public void hide() {
        setVisibility(View.GONE);
        // Discarding the page here means a show after hide builds and loads it again.
        destroy();
    }

    public void setCallback(Callback callback) {
        h5Plugin.setCallback(callback);
    }

    public void show() {
        // A page is created only on the first show or on the first show after destroy.
        if (h5Page == null) {
            Bundle bundle = new Bundle();
            H5Bundle h5Bundle = new H5Bundle();
            bundle.putString("u", "https://render.alipay.com/p/f/cjbb/index.html?chInfo=discover");
            bundle.putBoolean("es", false);
            h5Bundle.setParams(bundle);

            H5Service service = AlipayUtils.getExtServiceByInterface(H5Service.class);
            // The cast requires the layout's context to be an Activity; any other context throws
            // ClassCastException.
            H5Page newPage = service.createPage((Activity) getContext(), h5Bundle);

            H5PluginManager pluginManager = newPage.getPluginManager();
            pluginManager.register(h5Plugin);

            // The handler answers false to every shouldExit query.
            newPage.setHandler(new H5PageHandler() {
                @Override
                public boolean shouldExit() {
                    return false;
                }
            });
            h5Page = newPage;
            contentView = h5Page.getContentView();
            // The page's view fills the layout in both directions.
            addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // Reached on both the create path and the reuse path.
        setVisibility(View.VISIBLE);
    }
}
