package com.alipay.mobile.pubsvc.ui.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Param;
import com.alipay.mobile.h5container.service.H5Service;

/**
 * Opens a public account's channel page in the H5 container, with the channel's name as the page
 * title until the page sets its own.
 */
public final class ChannelPageHelper {

    public static void open(Context context, String url, String title) {
        if (context == null || TextUtils.isEmpty(url)) {
            LogCatUtil.warn("PP_ChannelPageHelper", "open: param null");
            return;
        }
        H5Service h5Service = (H5Service) MicroServiceUtil.getExtServiceByInterface(H5Service.class);
        if (h5Service == null) {
            LogCatUtil.warn("PP_ChannelPageHelper", "open: no H5Service");
            return;
        }
        Bundle param = new Bundle();
        param.putString(H5Param.URL, url);
        if (!TextUtils.isEmpty(title)) {
            param.putString(H5Param.DEFAULT_TITLE, title);
        }
        H5Bundle bundle = new H5Bundle();
        bundle.setParams(param);
        h5Service.startPage(AlipayApplication.getInstance().getMicroApplicationContext().getTopApplication(), bundle);
    }
}
