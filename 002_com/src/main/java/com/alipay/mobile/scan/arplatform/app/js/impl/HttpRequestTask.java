/*
 * Performs an HTTP request described by a JSON parameter object on an AsyncTask background thread
 * and reports the outcome to a JavaScript callback. It reads url, data, header and method through
 * the bridge's getStringOtp, logs the request, and asks JSBridgeSupportImpl.checkURL whether the
 * URL may be reached. It then builds a network request with headers, bridge cookies and either a
 * query string or a body. The response is unzipped if gzip-encoded and packed into a JSON object
 * with statusCode, header and data. Each path ends in a callback with OK or CANCEL.
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.alice.ICallBackToJS;
import com.alipay.android.phone.alice.JsContext;
import com.alipay.distinguishprod.common.service.gw.result.accessibility.InspectResultPB;
import com.alipay.mobile.common.transport.h5.H5HttpUrlRequest;
import com.alipay.mobile.common.transport.h5.H5HttpUrlResponse;
import com.alipay.mobile.common.transport.h5.H5NetworkManager;
import com.alipay.mobile.common.transport.http.RequestMethodConstants;
import com.alipay.mobile.common.transport.utils.TransportEnvUtil;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.app.bury.BuryPoint;
import com.alipay.mobile.scan.arplatform.app.util.HttpUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

final class HttpRequestTask extends AsyncTask {
    final JSBridgeSupportImpl bridge;

    final ICallBackToJS callback;

    final JsContext jsContext;

    final JSONObject params;

    HttpRequestTask(JSBridgeSupportImpl bridge, JSONObject params, ICallBackToJS callback, JsContext jsContext) {
        this.bridge = bridge;
        this.params = params;
        this.callback = callback;
        this.jsContext = jsContext;
    }

    @Override
    protected final Object doInBackground(Object[] args) {
        String responseData;
        // Each lookup passes a fallback as its third argument: empty strings for url, data and
        // header, and GET for method.
        String url = this.bridge.getStringOtp(this.params, "url", "");
        String data = this.bridge.getStringOtp(this.params, "data", "");
        String header = this.bridge.getStringOtp(this.params, "header", "");
        String method = this.bridge.getStringOtp(this.params, "method", "GET");
        BuryPoint.logArRequest(url, this.bridge.bundleAppId);
        InspectResultPB inspectResult = JSBridgeSupportImpl.checkURL(url, method, this.bridge.bundleAppId);
        Logger.d("JSBridgeSupportImpl", "checkURL result is " + inspectResult);
        // The request is skipped only when the check returned a result that reports success and
        // marks the URL as not accessible. A null result or a failed check lets the request go
        // ahead. A skipped request answers CANCEL with a fixed statusCode 500 body.
        if (inspectResult != null && inspectResult.success && !inspectResult.isAccessible) {
            Logger.d("JSBridgeSupportImpl", "InspectManager says " + url + " is not available, not send http request");
            this.callback.onResult("CANCEL", "{\"statusCode\":500}", this.jsContext);
            return null;
        }
        JSONObject result = new JSONObject();
        try {
            H5HttpUrlRequest request = new H5HttpUrlRequest(url);
            String matchedMethod = null;
            // Matching is case-sensitive, and a method not found in RequestMethodConstants.METHODS
            // falls back to GET.
            for (String candidate : RequestMethodConstants.METHODS) {
                if (candidate.equals(method)) {
                    matchedMethod = candidate;
                }
            }
            String requestMethod = matchedMethod == null ? "GET" : matchedMethod;
            request.setRequestMethod(requestMethod);
            // Content-Type defaults to application/json. A Content-Type key in the header JSON, in
            // any letter case, overrides it. That key is also added again explicitly after the
            // loop.
            String contentType = "application/json";
            if (header != null) {
                JSONObject headers = JSON.parseObject(header);
                if (headers != null) {
                    for (String key : headers.keySet()) {
                        request.addHeader(key, headers.getString(key));
                        if ("Content-Type".equalsIgnoreCase(key)) {
                            contentType = headers.getString(key);
                        }
                    }
                }
            }
            request.addHeader("Content-Type", contentType);
            // The bridge attaches its cookies after the headers are set. Response cookies are
            // handed back to it after the call, using the request's final URL.
            this.bridge.addCookie2Header(request);
            if (!TextUtils.isEmpty(data)) {
                // For GET, the data JSON's entries become a UTF-8 query string. It is appended
                // with "&" when the URL already contains "?", otherwise with "?". Empty or
                // non-object data leaves the URL unchanged.
                if ("GET".equals(requestMethod)) {
                    JSONObject queryParams = JSON.parseObject(data);
                    if (queryParams != null && queryParams.size() > 0) {
                        Map<String, String> query = new HashMap<>();
                        for (String key : queryParams.keySet()) {
                            query.put(key, queryParams.getString(key));
                        }
                        request.setUrl(url + (url.contains("?") ? "&" : "?") + HttpUtils.buildQuery(query, "UTF-8"));
                    }
                } else if (contentType.split(";")[0].trim().equalsIgnoreCase("application/json")) {
                    request.setReqData(data.getBytes("UTF-8"));
                } else {
                    Map<String, String> form = new HashMap<>();
                    JSONObject formParams = JSON.parseObject(data);
                    if (formParams != null) {
                        for (String key : formParams.keySet()) {
                            form.put(key, formParams.getString(key));
                        }
                    }
                    request.setReqData(HttpUtils.buildQuery(form, "UTF-8").getBytes("UTF-8"));
                }
            }
            request.addTags("bizId", "bizAR");
            // The result of enqueue is awaited with get() on this background thread and cast to
            // H5HttpUrlResponse.
            H5HttpUrlResponse response = (H5HttpUrlResponse) new H5NetworkManager(TransportEnvUtil.getContext()).enqueue(request).get();
            this.bridge.processRespCookie(request.getUrl(), response);
            // The body stream is wrapped in a GZIPInputStream only when Content-Encoding equals
            // gzip, ignoring case.
            boolean gzipped = "gzip".equalsIgnoreCase(response.getHeader().getHead("Content-Encoding"));
            InputStream inputStream = response.getInputStream();
            GZIPInputStream gzipInputStream = null;
            if (gzipped) {
                gzipInputStream = new GZIPInputStream(inputStream);
            }
            InputStream bodyStream = gzipInputStream != null ? gzipInputStream : inputStream;
            result.put("statusCode", (Object) Integer.valueOf(response.getCode()));
            result.put("header", (Object) JSON.toJSONString(response.getHeader().getHeaders()));
            // A 302 response is reported with empty data, and its body is not read.
            if (302 != response.getCode()) {
                responseData = HttpUtils.getResponseAsString(bodyStream, response.getContentType());
            } else {
                responseData = "";
            }
            result.put("data", (Object) responseData);
            // Only 200 and 304 count as OK. Any other status, such as 404 or 302, is passed back
            // as CANCEL with the same JSON body.
            if (200 == response.getCode() || 304 == response.getCode()) {
                this.callback.onResult("OK", result.toJSONString(), this.jsContext);
            } else {
                this.callback.onResult("CANCEL", result.toJSONString(), this.jsContext);
            }
            Logger.d("JSBridgeSupportImpl", "httprequest response is " + result);
        } catch (Exception e) {
            // Any exception while building, sending or reading becomes CANCEL. statusCode is set
            // to the string "555" and data to the exception text.
            Logger.e("JSBridgeSupportImpl", "httprequest error", e);
            result.put("statusCode", (Object) "555");
            result.put("data", (Object) e.toString());
            this.callback.onResult("CANCEL", result.toJSONString(), this.jsContext);
        }
        // The task's own result is always null; all output goes through the callback.
        return null;
    }
}
