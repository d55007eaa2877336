/*
 * Drives the request and response steps of a trade flow from bus messages, keyed by the message
 * bizId, which doubles as the traceId. Request messages (1001, 1003, 2001, 2003, 1023) create or
 * update the TradeLogicData held by TradeLogicManager. buildRequest then turns the payload into an
 * RPC object or a decorator-encoded byte array, and a type 12 message carries it on. Response
 * messages (1011, 1025, 2004, 1013) store headers and timing, then decode and check the result
 * through parseResponse or storeResponseData. They then re-request (type 11, what 1002), forward
 * the result (type 10/1007 or 16/2005), or throw. buildRequest must run for a traceId before its
 * response is handled, because it is what attaches the RequestConfig that both parsers need.
 */
package com.alipay.android.app.logic;

import android.os.Build;
import android.text.TextUtils;

import com.alipay.android.app.assist.MspAssistUtil;
import com.alipay.android.app.base.message.IMessageHandlerAdapter;
import com.alipay.android.app.base.message.MsgSubject;
import com.alipay.android.app.base.message.MspMessage;
import com.alipay.android.app.data.RpcRequestData;
import com.alipay.android.app.encrypt.Base64;
import com.alipay.android.app.exception.AppErrorException;
import com.alipay.android.app.exception.NetErrorException;
import com.alipay.android.app.flybird.ui.FlyBirdTradeUiManager;
import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.logic.decorator.BaseDecorator;
import com.alipay.android.app.logic.decorator.CommonRequestDecorator;
import com.alipay.android.app.logic.decorator.DataSourceDecorator;
import com.alipay.android.app.logic.decorator.EncrptyDecorator;
import com.alipay.android.app.logic.decorator.EncrptyZipDecorator;
import com.alipay.android.app.logic.decorator.FirstRequestDecorator;
import com.alipay.android.app.logic.decorator.RpcRequestDecorator;
import com.alipay.android.app.logic.decorator.ZipDecorator;
import com.alipay.android.app.logic.request.RequestConfig;
import com.alipay.android.app.logic.util.ExternalinfoUtil;
import com.alipay.android.app.statistic.StatisticManager;
import com.alipay.android.app.sys.GlobalContext;
import com.alipay.android.app.ui.quickpay.util.EditTextPostProcessor;
import com.alipay.android.app.ui.quickpay.util.ResultCodeInstance;
import com.alipay.android.app.util.BaseHelper;
import com.alipay.android.app.util.ExceptionUtils;
import com.alipay.android.app.util.LogAgent;
import com.alipay.android.app.util.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class LogicMessageHandlerAdapter implements IMessageHandlerAdapter {
    /**
     * Returns RpcRequestData when the config is an RPC request, otherwise Object[]{encoded bytes,
     * request type, URL, header list}; the send methods tell these apart with instanceof.
     */
    private static Object buildRequest(int what, String data, String userId, int traceId) {
        // The config starts from userId only; session, extra params and uac from earlier responses
        // are copied in only when trade data already exists for this traceId.
        RequestConfig mRequestConfig = new RequestConfig(userId);
        TradeLogicData logicData = TradeLogicManager.getInstance().getTradeLogicData(traceId);
        if (logicData != null) {
            mRequestConfig.setSession(logicData.getSession());
            mRequestConfig.setExtraParams(logicData.getExtraParams());
            mRequestConfig.setUac(logicData.getUac());
            // Attaching the config to the trade data is what lets parseResponse and
            // storeResponseData find it later; without it they throw the code 27 error.
            logicData.setRequestConfig(mRequestConfig);
        }
        byte[] requestBytes;
        if (mRequestConfig.isRpcRequest()) {
            new RpcRequestDecorator();
            RpcRequestData rpcRequestData = RpcRequestDecorator.createRequestData(mRequestConfig, data, what);
            // These headers are the ones the response handlers stored from the previous reply;
            // every Msp-Param value among them is concatenated in header order.
            Header httpHeaders[] = logicData.getHeaders();
            if (httpHeaders != null) {
                StringBuilder mspParamUrl = new StringBuilder();
                for (Header h : httpHeaders) {
                    if ("Msp-Param".equals(h.getName())) {
                        mspParamUrl.append(h.getValue());
                    }
                }
                try {
                    // When data parses as JSON, the ldc fields are appended, e.g. Msp-Param "a"
                    // plus ldc_userId "u1" gives "a;userIdLdc=u1"; a parse failure is only logged
                    // and the header-only value is kept.
                    JSONObject jDataObj = new JSONObject(data);
                    if (jDataObj.has("ldc_userId")) {
                        mspParamUrl.append(";userIdLdc=").append(jDataObj.optString("ldc_userId"));
                    }

                    if (jDataObj.has("ldc_logonId")) {
                        mspParamUrl.append(";logon_id=").append(jDataObj.optString("ldc_logonId"));
                    }
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
                String debug_header_value = mspParamUrl.toString();
                // The global mspParam, which storeResponseData saves, is used only when nothing
                // was collected and the payload mentions out_trade_no; the log then shows that
                // global value even when it is empty.
                if (!TextUtils.isEmpty(debug_header_value)) {
                    rpcRequestData.setMspParam(debug_header_value);
                } else if (data != null && data.contains("out_trade_no")) {
                    String mspParam = GlobalContext.getInstance().getConfig().getMspParam();
                    if (!TextUtils.isEmpty(mspParam)) {
                        rpcRequestData.setMspParam(mspParam);
                    }
                    debug_header_value = mspParam;
                }
                LogUtils.info("mspparam:" + debug_header_value);
            }
            return rpcRequestData;
        } else {
            // The chain is built inside out: DataSourceDecorator, then the encryption layer (zip
            // variant when gzip is supported), then a first-request or common-request layer;
            // encode is called on the outermost one.
            BaseDecorator mBaseDecorator = new DataSourceDecorator();
            if (mRequestConfig.isSupportGzip()) {
                mBaseDecorator = new EncrptyZipDecorator(mBaseDecorator);
            } else {
                mBaseDecorator = new EncrptyDecorator(mBaseDecorator);
            }
            // 1001, 1023 and 2001 are the first-request messages handled in handleMessage; 1003
            // and 2003 get the common decorator instead.
            if (1001 == what || 1023 == what || 2001 == what) {
                mBaseDecorator = new FirstRequestDecorator(mBaseDecorator);
            } else {
                mBaseDecorator = new CommonRequestDecorator(mBaseDecorator);
            }
            mBaseDecorator.setRequestConfig(mRequestConfig);
            // getBytes uses the platform default charset, so the encoding of non-ASCII payloads
            // depends on the device.
            requestBytes = mBaseDecorator.encode(data.getBytes(), userId);
        }
        // Only the byte-array path reaches this point, because the RPC branch has already
        // returned.
        List<Header> headers = new ArrayList<Header>();
        headers.add(new BasicHeader("Accept-Charset", "UTF-8"));
        headers.add(new BasicHeader("Connection", "Keep-Alive"));
        headers.add(new BasicHeader("Keep-Alive", "timeout=180, max=100"));
        // The msp-gzip header reports the gzip flag that the response handlers last copied from
        // the server's msp-gzip value.
        if (mRequestConfig.isSupportGzip()) {
            headers.add(new BasicHeader("msp-gzip", String.valueOf(mRequestConfig.isGzip())));
        }
        // Headers from the previous response are echoed back on this request, after the fixed
        // connection headers.
        TradeLogicData mTradeLogicData = TradeLogicManager.getInstance().getTradeLogicData(traceId);
        if (mTradeLogicData.getHeaders() != null) {
            headers.addAll(Arrays.asList(mTradeLogicData.getHeaders()));
        }
        String t1 = mTradeLogicData.getT1();
        String t2 = mTradeLogicData.getT2();
        String t3 = mTradeLogicData.getT3();
        String t4 = mTradeLogicData.getT4();
        String t5 = mTradeLogicData.getT5();

        // Timing headers are added only when none of t1, t2, t4 and t5 equals "-1"; t3 is not
        // tested but is sent along with the others.
        if (!TextUtils.equals(t1, "-1") && !TextUtils.equals(t2, "-1") && !TextUtils.equals(t4, "-1")
                && !TextUtils.equals(t5, "-1")) {
            headers.add(new BasicHeader("t1", t1));
            headers.add(new BasicHeader("t2", t2));
            headers.add(new BasicHeader("t3", t3));
            headers.add(new BasicHeader("t4", t4));
            headers.add(new BasicHeader("t5", t5));
        }

        if (GlobalContext.getInstance().getConfig().isDebug()) {
            // Semicolons in the model are turned into spaces because ";" separates the four
            // fields, e.g. model "X;Y" becomes "X Y;<network>;<device>;<app>".
            String header = Build.MODEL.replace(";", " ");
            header += ";";
            header += BaseHelper.getNetworkType(GlobalContext.getInstance().getContext());
            header += ";";
            header += MspAssistUtil.getDeviceInfo();
            header += ";";
            header += MspAssistUtil.getAppInfo();
            headers.add(new BasicHeader("debug-header", header));
            headers.add(new BasicHeader("OS", "Android"));
        }
        // Element positions are fixed: bytes, request type, URL, headers (as the source handler reads them).
        return new Object[]{requestBytes, mRequestConfig.getRequestType(), mRequestConfig.getRequestUrl(), headers};
    }

    @SneakyThrows
    private static void storePublicKey(JSONObject content) {
        // "public_key" wins over "pkey" when both exist; a missing or empty value throws code 28,
        // and @SneakyThrows lets any checked exception leave without a throws clause.
        String publicKey;
        String key = "pkey";
        if (content.has("public_key")) {
            key = "public_key";
        }

        publicKey = content.optString(key);
        if (!TextUtils.isEmpty(publicKey)) {
            // The key goes both to the global config and to EditTextPostProcessor, so both hold
            // the same value.
            GlobalContext.getInstance().getConfig().setPublicKey(publicKey);
            EditTextPostProcessor.setRsaPublicKey(publicKey);
        } else {
            throw new AppErrorException(ExceptionUtils.createErrorMessage("缺少RSA-KEY数据", 28));
        }
    }

    private static String decodeResponse(String result, RequestConfig mRequestConfig) {
        // The layer order depends on gzip support: DataSourceDecorator over EncrptyZipDecorator,
        // or EncrptyDecorator over ZipDecorator over DataSourceDecorator; decode runs from the
        // outermost layer.
        BaseDecorator mBaseDecorator;
        if (mRequestConfig.isSupportGzip()) {
            mBaseDecorator = new DataSourceDecorator(new EncrptyZipDecorator(null));
        } else {
            mBaseDecorator = new EncrptyDecorator(new ZipDecorator(new DataSourceDecorator()));
        }
        mBaseDecorator.setRequestConfig(mRequestConfig);
        return mBaseDecorator.decode(result);
    }

    private static void sendRequest(int what, String data, String userId, int traceId) {
        // Every outgoing request is type 12; what is 1009 for the local debug response, 1010 for
        // RPC data and 1008 for the byte-array request.
        MspMessage message = new MspMessage();
        message.bizId = traceId;
        message.type = 12;
        // in debug mode "local_test=local" answers with local data instead of a request
        boolean local = false;
        if (GlobalContext.getInstance().getConfig().isDebug()) {
            String value = ExternalinfoUtil.getValue("local_test", data);
            if (TextUtils.equals(value, "local")) {
                local = true;
            }
        }

        Object paramsObj;
        if (local) {
            message.what = 1009;
            paramsObj = ExternalinfoUtil.getLocalResponse();
        } else {
            paramsObj = buildRequest(what, data, userId, traceId);
            // The instanceof test matches buildRequest's two return shapes, so the receiver knows
            // how to read obj.
            if (paramsObj instanceof RpcRequestData) {
                message.what = 1010;
            } else {
                message.what = 1008;
            }
        }
        message.obj = paramsObj;
        MsgSubject.getInstance().distributeMessage(message);
    }

    private static void sendRequestAlt(int what, String data, String userId, int traceId) {
        // Same flow as sendRequest, except that a non-RPC request is sent with what 2002 instead
        // of 1008.
        MspMessage message = new MspMessage();
        message.bizId = traceId;
        message.type = 12;
        boolean local = false;
        if (GlobalContext.getInstance().getConfig().isDebug()) {
            String value = ExternalinfoUtil.getValue("local_test", data);
            if (TextUtils.equals(value, "local")) {
                local = true;
            }
        }

        Object paramsObj;
        if (local) {
            message.what = 1009;
            paramsObj = ExternalinfoUtil.getLocalResponse();
        } else {
            paramsObj = buildRequest(what, data, userId, traceId);
            if (paramsObj instanceof RpcRequestData) {
                message.what = 1010;
            } else {
                message.what = 2002;
            }
        }
        message.obj = paramsObj;
        MsgSubject.getInstance().distributeMessage(message);
    }

    @SneakyThrows
    private String parseResponse(String result, int traceId) {
        LogUtils.debug(getClass().getSimpleName() + " parseResponseData " + result);
        TradeLogicData tradeLogicData = TradeLogicManager.getInstance().getTradeLogicData(traceId);
        RequestConfig mRequestConfig = null;
        if (tradeLogicData != null) {
            mRequestConfig = tradeLogicData.getRequestConfig();
        }

        // A null config means buildRequest never ran for this traceId, or its trade data was
        // removed.
        if (mRequestConfig == null) {
            throw new AppErrorException(ExceptionUtils.createErrorMessage("配置信息为空", 27));
        }

        String resovleResult;
        // With gzip support the whole body is decoded here; without it the body is only
        // Base64-decoded, with the default charset, and the inner data is decoded later in the
        // else branch.
        if (mRequestConfig.isSupportGzip()) {
            resovleResult = decodeResponse(result, mRequestConfig);
        } else {
            resovleResult = new String(Base64.decode(result));
        }

        JSONObject jsonObject = new JSONObject(resovleResult);
        JSONObject datajsonObject = jsonObject.optJSONObject("data");
        // A missing code defaults to 503, which counts as a failure when result codes are checked.
        int code = datajsonObject.optInt("code", 503);
        String msg = datajsonObject.optString("error_msg", "");
        // Code 1000 means the server sent a new key; missing params throws code 5, and otherwise
        // the key is stored before the retry decision.
        if (code == 1000) {
            JSONObject params = datajsonObject.optJSONObject("params");
            if (params == null) {
                StatisticManager.recordEvent("de", "0060005", "缺少RSA-KEY数据");
                throw new AppErrorException(ExceptionUtils.createErrorMessage("缺少RSA-KEY数据", 5));
            }
            storePublicKey(params);
        }
        String resultFilter = datajsonObject.toString();
        // code 1000 carries a new public key: request again, at most 3 times
        if (code == 1000 && tradeLogicData.getRedirectCount() < 3) {
            MspMessage mspMessage = new MspMessage();
            mspMessage.bizId = traceId;
            mspMessage.type = 11;
            mspMessage.what = 1002;
            tradeLogicData.increaseRedirectCount();
            MsgSubject.getInstance().distributeMessage(mspMessage);
            return "";
        } else if (code != 0 && mRequestConfig.isCheckResultCode()) {
            StatisticManager.recordEvent("de", "0060009", "code_error");
            NetErrorException e = new NetErrorException(msg);
            e.setErrorCode(-1);
            throw e;
        } else {
            // With gzip the params object text is the result; without it the data object text is
            // run through decodeResponse.
            if (mRequestConfig.isSupportGzip()) {
                JSONObject params = datajsonObject.optJSONObject("params");
                resultFilter = params.toString();
            } else {
                resultFilter = decodeResponse(resultFilter, mRequestConfig);
            }

            // Gzip, session and uac are copied back to the trade data so the next buildRequest for
            // this traceId sends them.
            if (tradeLogicData != null) {
                tradeLogicData.setGzip(mRequestConfig.isGzip());
                tradeLogicData.setSession(mRequestConfig.getSession());
                tradeLogicData.setUac(mRequestConfig.getUac());
                // reset the shared result code state
                ResultCodeInstance.getInstance().setResultSent(false);
                ResultCodeInstance.getInstance().setResultCode("");
                return resultFilter;
            } else {
                return resultFilter;
            }
        }
    }

    @SneakyThrows
    private String storeResponseData(int traceId, int code, String params, String errorMsg, String mspParam) {
        // The fields arrive already split out of a 1013 message; a null params string is parsed as
        // "{}".
        JSONObject paramsObject = new JSONObject(params == null ? "{}" : params);
        LogUtils.debug(getClass().getSimpleName() + " parseResponseData " + params);
        TradeLogicData tradeLogicData = TradeLogicManager.getInstance().getTradeLogicData(traceId);
        RequestConfig mRequestConfig = null;
        if (tradeLogicData != null) {
            mRequestConfig = tradeLogicData.getRequestConfig();
            if (mRequestConfig != null) {
                // Session and uac update both the config and the trade data; a reply without uac
                // resets it to 0 instead of keeping the old value.
                if (paramsObject.has("session")) {
                    mRequestConfig.setSession(paramsObject.getString("session"));
                }
                if (paramsObject.has("uac")) {
                    mRequestConfig.setUac(paramsObject.optInt("uac"));
                    tradeLogicData.setUac(paramsObject.optInt("uac"));
                } else {
                    mRequestConfig.setUac(0);
                    tradeLogicData.setUac(0);
                }
                // A pkey is stored whenever present, even when the code is not 1000.
                if (paramsObject.has("pkey")) {
                    storePublicKey(paramsObject);
                }
            }
        }
        if (!TextUtils.isEmpty(mspParam) && !TextUtils.isEmpty(mspParam)) {
            // This saved value is the fallback that buildRequest uses for out_trade_no requests
            // that have no Msp-Param.
            GlobalContext.getInstance().getConfig().setMspParam(mspParam);
        }
        // The check comes after the updates above, so a missing config skips them and then throws
        // code 27.
        if (mRequestConfig == null) {
            throw new AppErrorException(ExceptionUtils.createErrorMessage("配置信息为空", 27));
        }
        if (code == 1000) {
            // A null params throws code 5 here; a non-null params without a key fails inside
            // storePublicKey with code 28.
            if (params == null) {
                StatisticManager.recordEvent("de", "0060005", "缺少RSA-KEY数据");
                throw new AppErrorException(ExceptionUtils.createErrorMessage("缺少RSA-KEY数据", 5));
            }
            storePublicKey(paramsObject);
        }
        // Shares the retry counter and the limit of three with parseResponse.
        if (code == 1000 && tradeLogicData.getRedirectCount() < 3) {
            MspMessage mspMessage = new MspMessage();
            mspMessage.bizId = traceId;
            mspMessage.type = 11;
            mspMessage.what = 1002;
            tradeLogicData.increaseRedirectCount();
            MsgSubject.getInstance().distributeMessage(mspMessage);
            return "";
        }
        // Same result-code rule as parseResponse: a non-zero code throws only when the config asks
        // for the check.
        if (code != 0 && mRequestConfig.isCheckResultCode()) {
            StatisticManager.recordEvent("de", "0060009", "code_error");
            NetErrorException e = new NetErrorException(errorMsg);
            e.setErrorCode(-1);
            throw e;
        }
        // Unlike parseResponse, the params text is returned unchanged and gzip is not copied; uac
        // was already set above.
        if (tradeLogicData != null) {
            tradeLogicData.setSession(mRequestConfig.getSession());
            ResultCodeInstance.getInstance().setResultSent(false);
            ResultCodeInstance.getInstance().setResultCode("");
        }
        return params;
    }

    @SneakyThrows
    @Override
    public final void handleMessage(MspMessage message) {
        LogUtils.debug(getClass().getSimpleName() + "exe msg,detail:" + message.toString());
        final TradeLogicManager mTradeLogicManager = TradeLogicManager.getInstance();
        boolean catchException = false;

        switch (message.what) {
            // Terminal messages drop the trade data for this bizId and re-send the same message as
            // type 14.
            case 1006:
            case 1015:
            case 2006:
            case 2007: {
                TradeLogicManager.getInstance().removeTradeLogicData(message.bizId);
                message.type = 14;
                MsgSubject.getInstance().distributeMessage(message);
                break;
            }

            case 1001: {
                LogUtils.trace(" LogicMessageHandlerAdapter  MSG_WHAT_REQUEST_FIRST start ");
                // A fresh TradeLogicData is registered only if none exists; otherwise the existing
                // entry stays, and the ldc param and time are set on an object that is never
                // stored.
                TradeLogicData mTradeLogicData = new TradeLogicData();
                if (message.obj != null) {
                    String paramsData = (String) message.obj;
                    LogUtils.trace(" LogicMessageHandlerAdapter  MSG_WHAT_REQUEST_FIRST init ldc ");
                    String ldcString = ExternalinfoUtil.getLdcParam(paramsData);
                    mTradeLogicData.setMspParam(ldcString);
                    LogUtils.trace(" LogicMessageHandlerAdapter  MSG_WHAT_REQUEST_FIRST init ldc end ");
                    if (!mTradeLogicManager.hasTradeLogicData(message.bizId)) {
                        mTradeLogicManager.putTradeLogicData(message.bizId, mTradeLogicData);
                    }
                    mTradeLogicData.setRequestTime(System.currentTimeMillis() + "");
                    // First requests have no userId, so buildRequest creates the config with null.
                    sendRequest(message.what, paramsData, null, message.bizId);
                    LogUtils.trace(" LogicMessageHandlerAdapter  MSG_WHAT_REQUEST_FIRST end ");
                } else {
                    catchException = true;
                }
                break;
            }

            case 1003: {
                // obj must be a String[] of data and userId; a shorter array is ignored without
                // error, because obj is not null.
                TradeLogicData data = mTradeLogicManager.getTradeLogicData(message.bizId);
                if (data != null) {
                    data.setRequestTime(System.currentTimeMillis() + "");
                    data.setAltRequest(false);
                }
                LogUtils.trace(" LogicMessageHandlerAdapter  MSG_WHAT_REQUEST_NEXT start ");
                if (message.obj != null) {
                    String[] sendParams = (String[]) message.obj;
                    if (sendParams.length > 1) {
                        sendRequest(message.what, sendParams[0], sendParams[1], message.bizId);
                    }
                } else {
                    catchException = true;
                }
                LogUtils.trace(" LogicMessageHandlerAdapter  MSG_WHAT_REQUEST_NEXT end ");
                break;
            }

            case 1011:
            case 1025: {
                // obj must be an Object[] of at least three items: [0] a map with content,
                // start_time, end_time and msp-gzip, and [1] the reply Header[]; the trade data
                // must exist, since it is used without a check.
                Object[] response = (Object[]) message.obj;
                if (response != null && response.length > 2) {
                    Map<String, String> resultMap = (Map<String, String>) response[0];
                    Header[] headers = (Header[]) response[1];
                    String resultStr = resultMap.get("content");
                    String startTime = resultMap.get("start_time");
                    String endTime = resultMap.get("end_time");
                    String mspGzip = resultMap.get("msp-gzip");
                    TradeLogicData tradeLogicData = TradeLogicManager.getInstance().getTradeLogicData(message.bizId);
                    // Storing the headers is what lets the next buildRequest pick up Msp-Param and
                    // echo them back.
                    tradeLogicData.setHeaders(headers);
                    tradeLogicData.setStartTime(startTime);
                    tradeLogicData.setEndTime(endTime);
                    RequestConfig mRequestConfig = tradeLogicData.getRequestConfig();
                    if (mRequestConfig != null) {
                        // Boolean.valueOf gives true only for "true", ignoring case; null or any
                        // other text sets gzip to false.
                        mRequestConfig.setGzip(Boolean.valueOf(mspGzip));
                    }
                    if (1011 == message.what) {
                        // An empty result means a retry was already dispatched, so nothing is
                        // forwarded.
                        String fullResult = parseResponse(resultStr, message.bizId);
                        if (!TextUtils.isEmpty(fullResult)) {
                            MspMessage nextMessage = new MspMessage();
                            nextMessage.bizId = message.bizId;
                            nextMessage.type = 10;
                            nextMessage.what = 1007;
                            nextMessage.obj = fullResult;
                            MsgSubject.getInstance().distributeMessage(nextMessage);
                        }
                    } else if (1025 == message.what) {
                        try {
                            // For 1025 the result is parsed and, when a callback exists, only
                            // checked as JSON; any exception is logged and swallowed, and nothing
                            // is forwarded.
                            String fullResult = parseResponse(resultStr, message.bizId);
                            if (message.callback != null) {
                                new JSONObject(fullResult);
                            }
                        } catch (Exception e) {
                            LogAgent.onException(e, false);
                            LogUtils.printStackTrace(e);
                        }
                    }
                } else {
                    // completed内容为空,处理为本地失败结果
                    catchException = true;
                }
                break;
            }

            case 1012: {
                // The same message is re-sent as type 10/1007 with its obj untouched.
                message.type = 10;
                message.what = 1007;
                MsgSubject.getInstance().distributeMessage(message);
                break;
            }

            case 1013: {
                // obj must be a Map of strings; Integer.parseInt throws NumberFormatException when
                // code is missing or not numeric.
                Map<String, String> errorMap = (Map<String, String>) message.obj;
                TradeLogicData data = TradeLogicManager.getInstance().getTradeLogicData(message.bizId);
                if (data != null) {
                    if (errorMap.get("mspParam") != null) {
                        data.setMspParam(errorMap.get("mspParam"));
                        LogUtils.info("mspParam" + errorMap.get("mspParam"));
                    }
                    String send = storeResponseData(message.bizId, Integer.parseInt(errorMap.get("code")),
                            errorMap.get("params"), errorMap.get("error_msg"), errorMap.get("mspParam"));
                    if (!TextUtils.isEmpty(send)) {
                        MspMessage nextMessage = new MspMessage();
                        nextMessage.bizId = message.bizId;
                        // Trades known to FlyBirdTradeUiManager get type 16/2005 and the
                        // requesting flag cleared; others get type 10/1007.
                        if (FlyBirdTradeUiManager.getInstance().hasFlyBirdTrade(message.bizId)) {
                            nextMessage.type = 16;
                            nextMessage.what = 2005;
                            GlobalContext.getInstance().setRequesting(false);
                        } else {
                            nextMessage.type = 10;
                            nextMessage.what = 1007;
                        }

                        nextMessage.obj = send;
                        MsgSubject.getInstance().distributeMessage(nextMessage);
                    } else {
                        // completed内容为空,处理为本地失败结果
                        throw new AppErrorException(ExceptionUtils.createErrorMessage("服务端返回数据为空", 34));
                    }
                }
                break;
            }

            case 1017:
            case 1018: {
                // obj is a time string: 1017 sets the request time, while 1018 sets the finish
                // time and then computes durations, so 1018 is meant to follow 1017.
                TradeLogicData data = TradeLogicManager.getInstance().getTradeLogicData(message.bizId);
                if (message.obj != null) {
                    String time = (String) message.obj;
                    if (data != null) {
                        if (1017 == message.what) {
                            data.setRequestTime(time);
                        } else {
                            data.setFinishTime(time);
                            data.calculateTimes();
                        }
                    }
                } else {
                    catchException = true;
                }
                break;
            }

            case 1023: {
                // Unlike 1001, this always replaces any existing trade data, then builds the
                // request directly and sends it as 1024 with the caller's callback; build errors
                // are logged, not rethrown.
                TradeLogicData mTradeLogicData = new TradeLogicData();
                mTradeLogicManager.putTradeLogicData(message.bizId, mTradeLogicData);
                String[] params = (String[]) message.obj;
                if (params.length > 1) {
                    try {
                        Object requestData = buildRequest(message.what, params[0], params[1], message.bizId);
                        MspMessage mspMessage = new MspMessage();
                        mspMessage.bizId = message.bizId;
                        mspMessage.what = 1024;
                        mspMessage.type = 12;
                        mspMessage.callback = message.callback;
                        mspMessage.obj = requestData;
                        MsgSubject.getInstance().distributeMessage(mspMessage);
                    } catch (Exception e) {
                        LogAgent.onException(e, false);
                        LogUtils.printStackTrace(e);
                    }
                } else {
                    catchException = true;
                }
                break;
            }

            case 2001: {
                LogUtils.trace("LogicMessageHandlerAdapter  MSG_WHAT_REQUEST_FIRST start!");
                TradeLogicData mTradeLogicData = new TradeLogicData();
                if (message.obj != null) {
                    String paramsData = (String) message.obj;
                    LogUtils.trace("LogicMessageHandlerAdapter  MSG_WHAT_REQUEST_FIRST init ldc!");
                    String ldcString = ExternalinfoUtil.getLdcParam(paramsData);
                    mTradeLogicData.setMspParam(ldcString);
                    // Same as 1001, except that the trade is marked as an alt request and sent
                    // through sendRequestAlt.
                    mTradeLogicData.setAltRequest(true);
                    LogUtils.trace("LogicMessageHandlerAdapter  MSG_WHAT_REQUEST_FIRST init ldc end!");
                    if (!mTradeLogicManager.hasTradeLogicData(message.bizId)) {
                        mTradeLogicManager.putTradeLogicData(message.bizId, mTradeLogicData);
                    }
                    mTradeLogicData.setRequestTime(System.currentTimeMillis() + "");
                    sendRequestAlt(message.what, paramsData, null, message.bizId);
                    LogUtils.trace("LogicMessageHandlerAdapter  MSG_WHAT_REQUEST_FIRST end!");
                } else {
                    catchException = true;
                }
                break;
            }

            case 2003: {
                // Same as 1003, including clearing the alt flag, but sent through sendRequestAlt.
                TradeLogicData data = mTradeLogicManager.getTradeLogicData(message.bizId);
                if (data != null) {
                    data.setRequestTime(System.currentTimeMillis() + "");
                    data.setAltRequest(false);
                }
                LogUtils.trace(" LogicMessageHandlerAdapter  MSG_WHAT_REQUEST_NEXT start ");
                if (message.obj != null) {
                    String[] sendParams = (String[]) message.obj;
                    if (sendParams.length > 1) {
                        sendRequestAlt(message.what, sendParams[0], sendParams[1], message.bizId);
                    }
                } else {
                    catchException = true;
                }
                LogUtils.trace(" LogicMessageHandlerAdapter  MSG_WHAT_REQUEST_NEXT end ");
                break;
            }

            case 2004: {
                Object[] response = (Object[]) message.obj;
                if (response != null && response.length > 2) {
                    Map<String, String> resultMap = (Map<String, String>) response[0];
                    Header[] headers = (Header[]) response[1];
                    String resultStr = resultMap.get("content");
                    String startTime = resultMap.get("start_time");
                    String endTime = resultMap.get("end_time");
                    String mspGzip = resultMap.get("msp-gzip");
                    TradeLogicData tradeLogicData = TradeLogicManager.getInstance().getTradeLogicData(message.bizId);
                    tradeLogicData.setHeaders(headers);
                    tradeLogicData.setStartTime(startTime);
                    tradeLogicData.setEndTime(endTime);
                    RequestConfig mRequestConfig = tradeLogicData.getRequestConfig();
                    if (mRequestConfig != null) {
                        mRequestConfig.setGzip(Boolean.valueOf(mspGzip));
                    }
                    // Same handling as 1011, except that the result goes out as type 16/2005 and
                    // the global requesting flag is cleared first.
                    if (2004 == message.what) {
                        String fullResult = parseResponse(resultStr, message.bizId);
                        if (!TextUtils.isEmpty(fullResult)) {
                            MspMessage nextMessage = new MspMessage();
                            nextMessage.bizId = message.bizId;
                            nextMessage.type = 16;
                            nextMessage.what = 2005;
                            GlobalContext.getInstance().setRequesting(false);
                            nextMessage.obj = fullResult;
                            MsgSubject.getInstance().distributeMessage(nextMessage);
                        }
                    } else if (1025 == message.what) {
                        try {
                            String fullResult = parseResponse(resultStr, message.bizId);
                            if (message.callback != null) {
                                new JSONObject(fullResult);
                            }
                        } catch (Exception e) {
                            LogAgent.onException(e, false);
                            LogUtils.printStackTrace(e);
                        }
                    }
                } else {
                    // completed内容为空,处理为本地失败结果
                    catchException = true;
                }
                break;
            }
            default: {
                break;
            }
        }

        // The default error is thrown only when obj is null: a 1003 with no obj throws, while a
        // 1011 with a two-item array sets the flag but obj is not null, so nothing is thrown.
        if (catchException) {
            if (message.obj == null) {
                throw new AppErrorException(ExceptionUtils.createDefaultErrorMessage());
            }
        }
    }
}
