/*
 * Turns a page's bridge event into a synchronous mtop call and answers the page through the bridge
 * context. run checks that the target is an H5Page and that apiName is present, fills apiVersion,
 * HTTP method, flags, type, data and ttid from the event params, then blocks on syncRequest. A
 * non-null response is parsed into a JSON object and sent back; a null response or any thrown
 * error ends in UNKNOWN_ERROR. Once the page's request start is reported, each return path also
 * reports its end.
 */
package com.alipay.mobile.nebulabiz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilesdk.mtop.MtopService;
import com.alipay.mobile.h5container.api.H5AvailablePageData;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import mtopsdk.mtop.domain.MethodEnum;

final class MtopSyncRequest implements Runnable {
    H5Event event;
    H5BridgeContext bridgeContext;
    final H5MtopPlugin plugin;

    public MtopSyncRequest(H5MtopPlugin plugin, H5Event event, H5BridgeContext h5BridgeContext) {
        this.plugin = plugin;
        this.event = null;
        this.event = event;
        this.bridgeContext = h5BridgeContext;
    }

    @Override
    public final void run() {
        JSONObject param = this.event.getParam();
        H5CoreNode target = this.event.getTarget();
        MtopService mtopService = (MtopService) NebulaBiz.getExtServiceByInterface(MtopService.class.getName());
        // Set on the looked-up service before the target check, and assumes that lookup returned
        // non-null.
        mtopService.setUseAlipaySession(true);
        if (target instanceof H5Page) {
            H5Page h5Page = (H5Page) target;
            String url = h5Page.getUrl();
            H5AvailablePageData availablePageData = h5Page.getAvailablePageData();
            if (availablePageData != null) {
                availablePageData.reportReqStart();
            }
            H5Log.d("H5MtopPlugin", "mtop url " + url);
            String apiName = H5Utils.getString(param, "apiName");
            // A missing apiName still closes the start report before answering INVALID_PARAM.
            if (TextUtils.isEmpty(apiName)) {
                if (availablePageData != null) {
                    availablePageData.reportReqEnd();
                }
                this.bridgeContext.sendError(this.event, H5Event.Error.INVALID_PARAM);
                return;
            }
            param.remove("apiName");
            String apiVersion = H5Utils.getString(param, "apiVersion");
            if (TextUtils.isEmpty(apiVersion)) {
                // An absent apiVersion becomes "*"; the key is only removed when it was present.
                apiVersion = "*";
            } else {
                param.remove("apiVersion");
            }
            // usePost, needEcodeSign and needWua all default to false, so a request without them
            // is a GET with both flags off.
            MethodEnum methodEnum = H5Utils.getBoolean(param, "usePost", false) ? MethodEnum.POST : MethodEnum.GET;
            boolean needEcodeSign = H5Utils.getBoolean(param, "needEcodeSign", false);
            boolean needWua = H5Utils.getBoolean(param, "needWua", false);
            String type = H5Utils.getString(param, "type");
            long currentTimeMillis = System.currentTimeMillis();
            JSONObject data = param.getJSONObject("data");
            String ttid = H5Utils.getString(param, "ttid");
            // A top-level ttid wins; the one inside data is only a fallback.
            if (TextUtils.isEmpty(ttid)) {
                ttid = H5Utils.getString(data, "ttid");
            }
            try {
                // data is sent as a JSON string, or as null when absent, which avoids calling
                // toJSONString on null.
                org.json.JSONObject response = mtopService.syncRequest(apiName, apiVersion, needEcodeSign, needWua, data == null ? null : data.toJSONString(), ttid, type, methodEnum);
                // A null response is treated like a failure: control drops out of the try to the
                // UNKNOWN_ERROR reply below.
                if (response != null) {
                    H5Log.d("H5MtopPlugin", "mtop request time " + (System.currentTimeMillis() - currentTimeMillis));
                    if (availablePageData != null) {
                        availablePageData.reportReqEnd();
                    }
                    // The org.json response reaches the page by reparsing its string form as a
                    // fastjson object.
                    this.bridgeContext.sendBridgeResult(H5Utils.parseObject(response.toString()));
                    return;
                }
            } catch (Throwable throwable) {
                H5Log.e("H5MtopPlugin", "exception detail", throwable);
            }
            H5Log.d("H5MtopPlugin", "mtop request time " + (System.currentTimeMillis() - currentTimeMillis));
            if (availablePageData != null) {
                availablePageData.reportReqEnd();
            }
            this.bridgeContext.sendError(this.event, H5Event.Error.UNKNOWN_ERROR);
        } else {
            // Non-page targets get INVALID_PARAM with no page report, since no start was recorded.
            this.bridgeContext.sendError(this.event, H5Event.Error.INVALID_PARAM);
        }
    }
}
