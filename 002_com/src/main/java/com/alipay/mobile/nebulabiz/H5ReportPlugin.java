/*
 * Intercepts the toolbar menu button event from an H5 page and, when its tag is "report", opens a
 * report screen as a separate app instead of letting the event go on. onPrepare registers the
 * single action, and interceptEvent then picks between two target apps. It uses a URL-based app
 * when the page supplies a reportUrl that the config provider accepts, and otherwise an app keyed
 * by the current page URL. Events with any other tag, or without a page target, are left
 * unconsumed.
 */
package com.alipay.mobile.nebulabiz;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

/**
 * 举报插件
 */
public class H5ReportPlugin extends H5SimplePlugin{
    public static final String TAG = "H5ReportPlugin";
    @Override
    public void onPrepare(H5EventFilter filter) {
        // Without this registration, interceptEvent would never receive the toolbar button event.
        filter.addAction("h5ToolbarMenuBt");
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        // Stays false unless the report branch runs, so events with other tags still reach other
        // handlers.
        boolean result = false;
        H5Page h5page = null;
        // The target may be something other than a page; in that case nothing is intercepted and
        // only an error is logged.
        if (event.getTarget() instanceof H5Page) {
            h5page = (H5Page) event.getTarget();
        }
        if (h5page == null) {
            H5Log.e(TAG,"h5page==null");
        }else if("h5ToolbarMenuBt".equals(event.getAction())){
            String tag = H5Utils.getString(event.getParam(),"tag");
            if("report".equals(tag)){
                String reportUrl = H5Utils.getString(h5page.getParams(),"reportUrl","");
                H5ConfigProvider configProvider = (H5ConfigProvider)H5Utils.getProvider(H5ConfigProvider.class.getName());
                // False when reportUrl is empty or no config provider is registered, which sends
                // the flow to the page-URL fallback; only the provider's domain check on the URL
                // selects the URL-based app.
                boolean useNew = ((!TextUtils.isEmpty(reportUrl)) && configProvider != null) ? configProvider.isAlipayDomains(reportUrl) : false;
                H5Log.d(TAG, "reportUrl " + reportUrl + ", useNew " + useNew);
                if (useNew) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", reportUrl);
                    bundle.putString("startMultApp", "YES");
                    bundle.putBoolean("showOptionMenu", false);
                    bundle.putString("allowsBounceVertical", "NO");
                    try {
                        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000067", bundle);
                    } catch (Throwable e) {
                        H5Log.e(TAG, "catch exception ", e);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    // The fallback passes the reported page's own URL under the "userId" key.
                    bundle.putString("userId", h5page.getUrl());
                    bundle.putString("userType", "3");
                    bundle.putString("hideChatRecordItem", "1");
                    try {
                        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000256", bundle);
                    } catch (Exception e) {
                        H5Log.e(TAG, e);
                    }
                }

                // Set even when startApp threw, so a failed launch still consumes the event.
                result = true;
            }
        }
        return result;
    }
}
