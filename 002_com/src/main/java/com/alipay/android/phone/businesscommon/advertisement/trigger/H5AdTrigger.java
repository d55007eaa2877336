/*
 * Entry point for showing an ad in an H5 page. It pulls the root view, the hosting activity and an
 * optional parameter from the page, then submits an urgent H5AdShowTask.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutorService;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.h5container.api.H5Page;

/**
 * Check advertisement in h5 page
 */
public final class H5AdTrigger {
    public static void checkAdInH5(H5Page h5Page, String spaceCode) {
        if ((h5Page != null) && !TextUtils.isEmpty(spaceCode)) {
            try {
                ViewGroup rootView = (ViewGroup) h5Page.getRootView();
                // This assumes the page's context wraps an Activity and its root view is a
                // ViewGroup; a failed cast is caught below and logged.
                Activity activity = (Activity) h5Page.getContext().getContext();
                String h5Param = null;
               // h5Param stays null when the page has no params or the CDP_H5_PARAM value is
               // empty.
               if (h5Page.getParams() != null &&  StringUtils.isNotEmpty(h5Page.getParams().getString("CDP_H5_PARAM"))){
                    h5Param = h5Page.getParams().getString("CDP_H5_PARAM");
                    AdLog.logDebug("find h5Param:" + h5Param);
                }

                 AdExecutorService.getInstance().submitUrgent(
                       new H5AdShowTask( activity, rootView, spaceCode, h5Param));


            } catch (Exception e) {
                AdLog.logError("CheckAdInH5Trigger", e);
            }
        } else {
            AdLog.logWarn("CheckAdInH5Trigger.check param == null");
        }
    }
}
