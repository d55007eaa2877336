package com.alipay.mobile.alipassapp.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;

/**
 * Opens the url of the AlipassInfo.More carried in an intent's "more" extra as an H5 page on the
 * top running app. Every page the launch creates gets an AlipassH5Plugin bound to the top activity.
 */
public final class IntentLauncher {

    private static IntentLauncher instance;

    public static synchronized IntentLauncher getInstance() {
        if (instance == null) {
            instance = new IntentLauncher();
        }
        return instance;
    }

    public final void launch(Intent intent) {
        AlipassInfo.More more = (AlipassInfo.More) intent.getSerializableExtra("more");
        if (more == null) {
            LoggerFactory.getTraceLogger().warn("IntentLauncher", "launch: no more extra");
            return;
        }
        MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
        H5Service h5Service = (H5Service) context.getExtServiceByInterface(H5Service.class.getName());
        Bundle params = new Bundle();
        params.putString("u", StringUtils.isBlank(more.getUrl()) ? "about:blank" : more.getUrl());
        H5Bundle h5Bundle = new H5Bundle();
        h5Bundle.setParams(params);
        Activity topActivity = context.getTopActivity().get();
        h5Bundle.addListener(new H5PluginRegisterListener(this, new AlipassH5Plugin(topActivity)));
        h5Service.startPage(context.findTopRunningApp(), h5Bundle);
    }
}
