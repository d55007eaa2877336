/*
 * Intercepts toolbar menu button events tagged "report" and starts a separate app with the current
 * page URL as the reported target. Any other event, or one whose target is not a page, passes
 * through unhandled.
 */
package com.alipay.mobile.nebulabiz;

import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

public class H5ReportPlugin extends H5SimplePlugin {
    public static final String TAG = "H5ReportPlugin";

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {

        // When the target is not a page, the method returns false and the event continues to other
        // handlers.
        H5Page h5Page = null;
        if (event.getTarget() instanceof H5Page) {
            h5Page = (H5Page) event.getTarget();
        }
        if (h5Page == null) {
            H5Log.e(TAG, "h5page==null");
            return false;
        }

        /*
         * 处理投诉
         */
        if ("h5ToolbarMenuBt".equals(event.getAction())
                && "report".equals(H5Utils.getString(event.getParam(), "tag"))) {
            // The bundle becomes the start parameters of the launched app; the values are fixed
            // strings, apart from the page URL.
            Bundle bundle = new Bundle();
            bundle.putString("userId", h5Page.getUrl());// 被投诉人
            bundle.putString("userType", "3");// 被投诉人类型
            bundle.putString("hideChatRecordItem", "1");// 暂时屏蔽“请附上聊天记录截图”项

            try {
                // A null source app id is passed. A failure to start is only logged, and the event
                // still counts as consumed.
                LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000256", bundle);
            } catch (Exception e) {
                H5Log.e(TAG, e);
            }

            // Returning true stops the toolbar button event from propagating further.
            return true;
        }
        return false;

    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        // Only this action reaches interceptEvent; the "report" tag is checked there.
        filter.addAction("h5ToolbarMenuBt");
    }

}
