/*
 * Supplies the launcher's RpcFactory with its gateway URL, app key, compression flag and
 * transport. Every transport it creates sends through one HttpManager that is built in the
 * constructor. Extra request headers and response headers are left untouched here.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor;

import android.content.Context;

import com.alipay.android.phone.mobilecommon.dynamicrelease.util.MpaasPropertiesUtil;
import com.alipay.mobile.common.helper.ReadSettingServerUrl;
import com.alipay.mobile.common.rpc.Config;
import com.alipay.mobile.common.transport.Transport;
import com.alipay.mobile.common.transport.http.HttpManager;
import com.alipay.mobile.common.transport.http.HttpUrlHeader;
import com.alipay.mobile.common.transport.http.HttpUrlRequest;
import com.alipay.mobile.quinox.utils.TraceLogger;

class LauncherRpcConfig implements Config {

    /**
     * Created once per config. Each SharedHttpTransport returned by getTransport forwards to this
     * same manager.
     */
    final HttpManager httpManager;
    final DynamicReleaseLauncher launcher;
    final Context context;
    final String appKey;

    LauncherRpcConfig(DynamicReleaseLauncher launcher, Context context, String appKey) {
        this.launcher = launcher;
        this.context = context;
        this.appKey = appKey;
        httpManager = new HttpManager(this.context);
    }

    public String getUrl() {
        // Only null falls back to the gateway setting, so an empty string from the properties is
        // returned as the URL.
        String gwf = MpaasPropertiesUtil.getMpaasApi(context);
        if (gwf == null) {
            gwf = ReadSettingServerUrl.getInstance().getGWFURL(context);
        }
        TraceLogger.w("DynamicRelease", "rpc url= " + gwf);
        return gwf;
    }

    public String getAppKey() {
        return appKey;
    }

    public void addExtHeaders(HttpUrlRequest request) {
    }

    public boolean isCompress() {
        return true;
    }

    public Transport getTransport() {
        return new SharedHttpTransport(this);
    }

    public void giveResponseHeader(String sendingRpcOperationType, HttpUrlHeader header) {
        //留白
    }
}
