/*
 * Watches page lifecycle events without consuming them: interceptEvent reacts to finished, resumed
 * and error actions and always returns false, while handleEvent does nothing. The target page and
 * its URL, both null when the target is not an H5Page, go to H5AdTrigger.checkAdInH5 on finish and
 * resume, and to DelayShowWebViewTrigger.onH5Action on finish and error.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Plugin;

public class AdViewH5Plugin implements H5Plugin {

    @Override
    public void onInitialize(H5CoreNode node) {
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction("h5PageFinished");
        filter.addAction("h5PageResume");
        filter.addAction("h5PageError");

    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        // A null event or action is let through untouched.
        if (event == null || event.getAction() == null) {
            return false;
        }
        String act = event.getAction();
        final H5Page h5Page = (event.getTarget() instanceof H5Page) ? ((H5Page) event.getTarget()) : null;
        final String url = (event.getTarget() instanceof H5Page) ? ((H5Page) event.getTarget()).getUrl() : null;
        AdLog.logDebug("h5page action:" + act + " url:" + url);
        // A finished page triggers both calls, with the ad check first.
        if ("h5PageFinished".equals(act)) {
            // cdp广告触发器
            H5AdTrigger.checkAdInH5(h5Page, url);
            DelayShowWebViewTrigger.onH5Action(act, h5Page, url);
        } else if ("h5PageResume".equals(act)) {
            // cdp广告触发器
            H5AdTrigger.checkAdInH5(h5Page, url);
        } else if ("h5PageError".equals(act)) {
            DelayShowWebViewTrigger.onH5Action(act, h5Page, url);
        }
        return false;
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        return false;
    }

    @Override
    public void onRelease() {
    }
}
