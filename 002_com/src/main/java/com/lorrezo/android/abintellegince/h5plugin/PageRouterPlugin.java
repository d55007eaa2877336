/*
 * H5 bridge plugin for the "startPage" action. It reads pageId and a JSON "params" object from the
 * event and converts params to a Bundle. It finds PageRouterService through the framework's
 * service lookup, calls startPage with a null Context, and sends the int back to the page as
 * {"result": n}.
 */
package com.lorrezo.android.abintellegince.h5plugin;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;
import com.lorrezo.android.abintellegince.api.PageRouterService;
import com.lorrezo.android.abintellegince.utillhelp.PageRouterLogUtil;

public class PageRouterPlugin extends H5SimplePlugin {

    public static final String EVENT_CODE = "startPage";

    @Override
    public void onPrepare(H5EventFilter filter) {
        // Registering the action is what routes "startPage" events to handleEvent.
        filter.addAction(EVENT_CODE);
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onInitialize(H5CoreNode node) {
    }

    @Override
    public boolean handleEvent(H5Event h5Event, H5BridgeContext context)  {
        if (StringUtils.equals(EVENT_CODE, h5Event.getAction())) {
            PageRouterLogUtil.debug("PageRouterPlugin", "startPage begin ");

            PageRouterService pageService = (PageRouterService) LauncherApplicationAgent
                .getInstance().getMicroApplicationContext()
                .findServiceByInterface(PageRouterService.class.getName());

            String pageId = H5Utils.getString(h5Event.getParam(), "pageId", null);
            JSONObject js = H5Utils.getJSONObject(h5Event.getParam(), "params", null);
            // A missing "params" gives a null JSON object here, which is passed straight to
            // toBundle.
            Bundle params = H5Utils.toBundle(js);

            int result = pageService.startPage(null, pageId, params);
            JSONObject returnJo = new JSONObject();
            returnJo.put("result", result);
            // The bridge result is sent before the debug log, so the page gets its answer even if
            // logging is slow.
            context.sendBridgeResult(returnJo);

            PageRouterLogUtil.debug("PageRouterPlugin", "startPage result " + returnJo.toJSONString());
        }
        // Returns true for every action it is given, not only startPage.
        return true;
    }

    @Override
    public boolean interceptEvent(H5Event h5Event, H5BridgeContext context) {
        // Never intercepts, so events go on to handleEvent.
        return false;
    }
}
