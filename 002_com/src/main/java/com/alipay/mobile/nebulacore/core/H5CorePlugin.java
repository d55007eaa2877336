package com.alipay.mobile.nebulacore.core;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;

/**
 * The container's own actions, on the service node, so after the page's and session's plugins:
 * on the page of the event, showLoading (a loading row with the param's "text") and hideLoading,
 * showTitlebar and hideTitlebar, h5PageLoadUrl (the param's "url", unless a plugin or another
 * app takes it, as at the page's start) and h5PageDoLoadUrl (the url as it is), h5PageReload,
 * and pushWindow (the param's "url" in a new page of the page's session); showTips shows the
 * param's "tip_content" as a toast.
 */
public class H5CorePlugin extends H5SimplePlugin {
    private final H5ServiceImpl service;

    H5CorePlugin(H5ServiceImpl service) {
        this.service = service;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction("showLoading");
        filter.addAction("hideLoading");
        filter.addAction("showTitlebar");
        filter.addAction("hideTitlebar");
        filter.addAction("h5PageLoadUrl");
        filter.addAction("h5PageDoLoadUrl");
        filter.addAction("h5PageReload");
        filter.addAction("pushWindow");
        filter.addAction("showTips");
    }

    @Override
    public boolean handleEvent(final H5Event event, H5BridgeContext context) {
        final String action = event.getAction();
        final JSONObject param = event.getParam();
        if ("showTips".equals(action)) {
            final String tip = H5Utils.getString(param, "tip_content");
            if (TextUtils.isEmpty(tip)) {
                return false;
            }
            H5Utils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(LauncherApplicationAgent.getInstance().getApplicationContext(), tip, Toast.LENGTH_SHORT).show();
                }
            });
            return true;
        }
        if (!(event.getTarget() instanceof H5PageImpl)) {
            return false;
        }
        final H5PageImpl page = (H5PageImpl) event.getTarget();
        final String url = H5Utils.getString(param, "url");
        if (("pushWindow".equals(action) || action.endsWith("LoadUrl")) && TextUtils.isEmpty(url)) {
            if (context != null) {
                context.sendError(event, H5Event.Error.INVALID_PARAM);
            }
            return true;
        }
        H5Utils.runOnMain(new Runnable() {
            @Override
            public void run() {
                if ("showLoading".equals(action)) {
                    page.showLoading(H5Utils.getString(param, "text"));
                } else if ("hideLoading".equals(action)) {
                    page.hideLoading();
                } else if ("showTitlebar".equals(action) || "hideTitlebar".equals(action)) {
                    page.showTitleBar("showTitlebar".equals(action));
                } else if ("h5PageReload".equals(action)) {
                    page.reload();
                } else if ("pushWindow".equals(action)) {
                    Bundle params = new Bundle();
                    params.putString("url", url);
                    params.putString("sessionId", page.getSessionImpl().getId());
                    H5Bundle bundle = new H5Bundle();
                    bundle.setParams(params);
                    service.startPage(null, bundle);
                } else if ("h5PageDoLoadUrl".equals(action) || !page.shouldOverride(url)) {
                    page.loadUrl(url);
                }
            }
        });
        if (context != null) {
            context.sendSuccess();
        }
        return true;
    }
}
