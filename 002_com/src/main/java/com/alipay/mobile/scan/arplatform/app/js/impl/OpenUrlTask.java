/*
 * Runs after ShowLoadingDialogTask has shown a progress dialog. It reads the url from that task's
 * parameters and may swap it for a default URL from checkURL. It then opens the URL and answers
 * the JavaScript callback. Each return path dismisses the dialog before replying.
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.distinguishprod.common.service.gw.result.accessibility.InspectResultPB;
import com.alipay.mobile.antui.dialog.AUProgressDialog;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.app.bury.BuryPoint;
import com.alipay.mobile.scan.arplatform.util.AlipayUtils;

final class OpenUrlTask implements Runnable {
    final AUProgressDialog progressDialog;

    final ShowLoadingDialogTask task;

    OpenUrlTask(final ShowLoadingDialogTask task, final AUProgressDialog progressDialog) {
        this.task = task;
        this.progressDialog = progressDialog;
    }

    public final void run() {
        // Parameters come from the parent task's paramsJson. Null params and an empty url both end
        // in CANCEL with a short reason.
        JSONObject params = JSON.parseObject(this.task.paramsJson);
        if (params == null) {
            this.progressDialog.dismiss();
            this.task.callback.onResult("CANCEL", "params == null", this.task.jsContext);
            return;
        }
        String url = this.task.bridge.getStringOtp(params, "url", "");
        if (TextUtils.isEmpty(url)) {
            this.progressDialog.dismiss();
            this.task.callback.onResult("CANCEL", "url not set", this.task.jsContext);
            return;
        }
        InspectResultPB inspectResult = JSBridgeSupportImpl.checkURL(url, "GET", this.task.bridge.bundleAppId);
        Logger.d("JSBridgeSupportImpl", "checkURL result is " + inspectResult);
        // The url is replaced only when the check succeeded, found the URL not accessible and
        // supplied a non-empty defaultUrl. Otherwise the original url is opened.
        if (inspectResult != null && inspectResult.success && !inspectResult.isAccessible && !TextUtils.isEmpty(inspectResult.defaultUrl)) {
            String defaultUrl = inspectResult.defaultUrl;
            Logger.d("JSBridgeSupportImpl", "InspectManager says " + url + " is not available, default url " + defaultUrl + " will be used");
            url = defaultUrl;
        }
        this.progressDialog.dismiss();
        AlipayUtils.openGeneralUrl(url);
        // OK is sent right after the open call. The logged URL is the one actually opened, which
        // may be the default.
        this.task.callback.onResult("OK", "success", this.task.jsContext);
        BuryPoint.logOpenUrl(url, this.task.bridge.bundleAppId);
    }
}
