/*
 * Routes each MspMessage by its what code. Codes 1006, 1015, 2006 and 2007 are re-sent as type 11.
 * Codes 1009, 2002, 1008, 1010 and 1024 do a network fetch or RPC and then post a type 13 reply
 * that carries the caller's tid, under the paired code 1012, 2004, 1011, 1013 or 1025. Codes 1021,
 * 1026 and 1027 only have side effects. fetchResponse unpacks the Object[] payload that most cases
 * share: request bytes, content type, URL and an optional header list. It passes them to a wrapper
 * chosen from the URL. Any failure leaves execute unchanged through rethrow.
 */
package com.alipay.android.app.source;

import android.text.TextUtils;

import com.alipay.android.app.assist.MspAssistUtil;
import com.alipay.android.app.base.message.IMessageCallback;
import com.alipay.android.app.base.message.IMessageHandlerAdapter;
import com.alipay.android.app.base.message.MsgSubject;
import com.alipay.android.app.base.message.MspMessage;
import com.alipay.android.app.base.trade.Trade;
import com.alipay.android.app.base.trade.TradeManager;
import com.alipay.android.app.data.RpcRequestData;
import com.alipay.android.app.exception.NetErrorException;
import com.alipay.android.app.logic.TradeLogicManager;
import com.alipay.android.app.logic.request.RequestConfig;
import com.alipay.android.app.pay.GlobalConstant;
import com.alipay.android.app.source.utils.CookieManager;
import com.alipay.android.app.source.utils.UrlUtil;
import com.alipay.android.app.statistic.StatisticManager;
import com.alipay.android.app.sys.GlobalContext;
import com.alipay.android.app.util.LogAgent;
import com.alipay.android.app.util.LogUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

/**
 * 资源处理的消息处理器
 */

public class SourceMessageHandlerAdapter implements IMessageHandlerAdapter {

    /**
     * The payload needs at least three elements, or the method returns null without fetching. For
     * example, {bytes, null, url} posts with no extra headers, and a fourth element is cast to the
     * header list. The wrapper's result is returned as is, so its shape depends on the wrapper
     * that matches the URL.
     */
    private static Object fetchResponse(Object msg, int tid) throws IOException {
        Object response = null;
        Object[] objects = (Object[]) msg;
        if (objects != null && objects.length > 2) {
            byte[] options = (byte[]) objects[0];
            String contentType = (objects[1] == null) ? null : (String) objects[1];
            String url = (String) objects[2];
            List<Header> headers = null;
            if (objects.length > 3) {
                headers = (List<Header>) objects[3];
            }
            IResponseWrapper wrapper = ResponseWrapperFactory.getWrapper(url);
            response = wrapper.fetch(options, contentType, url, headers, tid);
        }
        return response;
    }

    /**
     * The reply message is built before the switch so that each case shares the copied tid and
     * type 13. Only cases that send rspMsg fill in its what and obj.
     */
    @Override
    public final void execute(MspMessage message) {
        try {
            LogUtils.record(getClass().getSimpleName() + "exe msg,detail:" + message.toString());
            Object result = null;
            MspMessage rspMsg = new MspMessage();
            rspMsg.tid = message.tid; //同步tid
            //响应消息
            rspMsg.type = 13;
            switch (message.what) {
                case 1006:
                case 1015:
                case 2006:
                // The incoming message itself is changed and resent, so no reply is produced here.
                case 2007: {
                    // 原消息改为类型11后重新分发
                    message.type = 11;
                    MsgSubject.getInstance().sendMessage(message);
                    break;
                }
                case 1009: {
                    String url = (String) message.obj;
                    IResponseWrapper wrapper = ResponseWrapperFactory.getWrapper(url);
                    // Fetches with an empty body, an empty content type, no headers and tid 0,
                    // whatever the message's tid.
                    result = wrapper.fetch(new byte[0], "", url, null, 0);
                    rspMsg.obj = result;
                    rspMsg.what = 1012; //发送真正的消息
                    MsgSubject.getInstance().sendMessage(rspMsg);
                    break;
                }
                case 2002: {
                    Object[] objects = (Object[]) message.obj;
                    String url = null;
                    // Unlike fetchResponse, which accepts three elements, this case needs more
                    // than three. A three-element payload makes the case exit without fetching or
                    // replying.
                    if (objects != null && objects.length > 3)
                        url = (String) objects[2];
                    if (objects == null || objects.length <= 3)
                        break;
                    //assist mode
                    String assistUrl = UrlUtil.buildUrl(url,
                            String.valueOf(rspMsg.tid), false);
                    // The rewritten URL is stored back into the caller's array, so the sender sees
                    // the changed URL too. The original URL is kept for the failure callbacks.
                    objects[2] = assistUrl;
                    message.obj = objects;
                    try {
                        StatisticManager.onNetStart();
                        long tt1 = System.currentTimeMillis();
                        rspMsg.obj = fetchResponse(message.obj, rspMsg.tid);
                        // Net time is recorded only on success. An IOException skips this line and
                        // goes to the failure callbacks.
                        StatisticManager.onNetTime((System.currentTimeMillis() - tt1) + "");
                    } catch (IOException e) {
                        UrlUtil.onUrlFailed(String.valueOf(rspMsg.tid), url);
                        MspAssistUtil.onAssistFailed(url, assistUrl);
                        // The exception is rethrown after both failure hooks have been told, so no
                        // 2004 reply is sent.
                        throw e;
                    }
                    rspMsg.what = 2004;
                    MsgSubject.getInstance().sendMessage(rspMsg);
                    break;
                }
                case 1008: {
                    Object[] objects = (Object[]) message.obj;
                    String url = null;
                    // The same payload check and URL rewrite as case 2002 apply, but without
                    // statistics. Success is answered with 1011.
                    if (objects != null && objects.length > 3)
                        url = (String) objects[2];
                    if (objects == null || objects.length <= 3)
                        break;
                    //assist mode
                    String assistUrl = UrlUtil.buildUrl(url,
                            String.valueOf(rspMsg.tid), false);
                    objects[2] = assistUrl;
                    message.obj = objects;
                    try {
                        rspMsg.obj = fetchResponse(message.obj, rspMsg.tid);
                    } catch (IOException e) {
                        UrlUtil.onUrlFailed(String.valueOf(rspMsg.tid), url);
                        MspAssistUtil.onAssistFailed(url, assistUrl);
                        throw e;
                    }
                    rspMsg.what = 1011;
                    MsgSubject.getInstance().sendMessage(rspMsg);
                    break;
                }
                case 1010: {
                    RpcRequestData requestData = (RpcRequestData) message.obj;
                    StatisticManager.onNetStart();
                    Map<String, Object> params = requestData.getParams();
                    StatisticManager.onRequest(params);
                    long l1 = System.currentTimeMillis();
                    try {
                        GlobalContext context = GlobalContext.getInstance();
                        // The global context is initialised before each RPC, and any Throwable
                        // from either call is handled below.
                        context.init();
                        result = MspAssistUtil.sendRpcRequest(params);
                    } catch (Throwable e) {
                        String exname = e.getClass().getName();
                        StatisticManager.onError("ne", exname, e, (System.currentTimeMillis() - l1) + "");
                        // When the trade logic reports that it should expire, the request is
                        // marked expired. The trade's stored response is sent as a type 11 message
                        // with code 2001, and the case ends without throwing. Otherwise the
                        // network is marked unavailable and the error leaves wrapped in
                        // NetErrorException.
                        if (TradeLogicManager.getInstance().getTradeLogic(message.tid).shouldExpire()) {
                            RequestConfig.expired = true;
                            Trade _trade = TradeManager.getInstance().getTrade(message.tid);
                            MspMessage methodMessage = new MspMessage();
                            methodMessage.tid = message.tid;
                            methodMessage.type = 11;
                            methodMessage.what = 2001;
                            methodMessage.obj = _trade.getResponseData();
                            _trade.getResponseData();
                            MsgSubject.getInstance().sendMessage(methodMessage);
                            break;
                        }
                        GlobalContext.getInstance().setNetworkAvailable(false);
                        throw new NetErrorException(e);

                    }
                    // The RPC result is treated as a map for the response statistics.
                    StatisticManager.onResponse((Map<String, Object>) result);
                    StatisticManager.onNetTime((System.currentTimeMillis() - l1) + "");

                    rspMsg.obj = result;
                    rspMsg.what = 1013;
                    MsgSubject.getInstance().sendMessage(rspMsg);
                    result.toString();
                    LogUtils.traceRpc();
                    break;
                }
                case 1021: {
                    String url = null;
                    try {
                        // Pre-connects to the gateway. The URL is built from message.obj, or from
                        // null when there is none. Any "gateway.do" in it becomes "test.htm", and
                        // the bytes of "pre-connect" are posted with no content type. Errors are
                        // only logged, and no reply message is sent.
                        CookieManager.init();
                        //获取用户自定义url
                        if (message.obj == null) {
                            url = null;
                        } else {
                            url = message.obj.toString();
                        }
                        url = UrlUtil.buildUrl(url,
                                null, true);
                        url = url.replace("gateway.do", "test.htm");
                        byte[] params = "pre-connect".getBytes();
                        int tid = rspMsg.tid;
                        Object oo = new Object[]{params, null, url};
                        fetchResponse(oo, tid);
                    } catch (Throwable e) {
                        LogAgent.onException(e, false);
                        LogUtils.printException(e);
                    }
                    break;
                }
                case 1026: {
                    //assist mode
                    try {
                        // Fetch errors are caught here and dropped, and no reply message is sent.
                        fetchResponse(message.obj, rspMsg.tid);
                    } catch (Exception e) {
                    }
                    if (message.callback != null) {
                        IMessageCallback callback = message.callback;
                    }
                    break;
                }
                case 1027: {
                    String ip = (String) message.obj;
                    if (!TextUtils.isEmpty(ip)) {
                        if (UrlUtil.isIpAddress(ip)) {
                            String domain = "http://" + ip + "/gateway.do";
                            GlobalConstant.EXTERNAL_PROVIDED_HTTP_URL = domain;
                            //刷新urls
                            UrlUtil.buildUrl(domain, null, true);
                        }
                    }
                    LogUtils.traceDns();
                    LogAgent.onEvent(GlobalConstant.APPID, "doSetDnsIP", ip, GlobalContext.getInstance().getContext());
                    break;
                }
                case 1024:
            {
                try {
                    // The reply is a fresh message that keeps the original callback, so the
                    // receiver of code 1025 can reach it. A failed fetch is caught, and no reply
                    // is sent.
                    Object response = fetchResponse(message.obj, rspMsg.tid);
                    MspMessage responseMsg = new MspMessage();
                    responseMsg.tid = message.tid;
                    responseMsg.what = 1025;
                    responseMsg.type = 13;
                    responseMsg.callback = message.callback;
                    responseMsg.obj = response;
                    MsgSubject.getInstance().sendMessage(responseMsg);
                } catch (Exception e) {
                    if (message.callback != null) {
                        IMessageCallback callback = message.callback;
                    }
                }
                break;
            }
            default:
                break;
            }
        } catch (Throwable e) {
            // Checked exceptions such as IOException are thrown on unchanged, because execute
            // cannot declare them.
            throw SourceMessageHandlerAdapter.<RuntimeException>rethrow(e);
        }
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts the throw.
        // The cast is erased at run time, so the original exception, checked or not, leaves
        // unchanged. The declared return type lets callers write "throw rethrow(e)" so the
        // compiler sees that the branch ends.
        throw (T) thrown;
    }
}
