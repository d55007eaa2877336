/*
 * Parses JSON messages from a web page's bridge and acts on their msgType. Responses remove a
 * pending callback entry, and a document-ready notification passes its params to the web view's
 * action handler. Log messages go to H5Log and error statistics, a page start can schedule a
 * timeout, and other bridge messages go to the subclass through handleBridgeMessage. Document
 * ready cancels the pending timeout, and once the timeout has fired, later document-ready
 * notifications no longer reach the action handler.
 */
package com.alipay.android.cashier.h5container.framework.jsbridge;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.cashier.h5container.framework.helpler.H5Log;
import com.alipay.android.cashier.h5container.framework.helpler.StatisticHelper;
import com.alipay.android.cashier.h5container.framework.webview.H5ActionHandler;
import com.alipay.android.cashier.h5container.framework.webview.IH5WebView;

import org.json.JSONObject;

public abstract class BaseJsBridgeReceiver implements Handler.Callback, IJsBridgeInterReceiver {

    private static final class MessageType {
        private MessageType() {

        }

        public static final String JS_MESSAGE = "JSMessage";
        public static final String LOG = "Log";
        public static final String BRIDGE_READY = "BridgeReady";
        public static final String PAGE_START = "PAGE_START";
    }

    private static final class ResponseType {
        private ResponseType() {

        }

        public static final String RESPONSE = "response";
        public static final String POST_NOTIFICATION = "postNotification";
    }

    private static final class H5Event {
        private H5Event() {

        }

        public static final String H5_DOCUMENT_READY = "MQPH5DocumentReady";
    }

    private static final int WHAT_ONPAGESTARTED = 1001;

    /**
     * Handler(Callback) binds to the Looper of the thread that constructs the receiver, so
     * construction needs a thread with a Looper, and handleMessage runs on that thread.
     */
    private Handler handler = new Handler(this);

    /**
     * Only ever set to true, by handleMessage, so the timeout acts at most once per receiver;
     * volatile makes that write visible to the thread calling onMessage.
     */
    private volatile boolean handled;

    /**
     * Returns true once the JSON has parsed and its branch has run without throwing, and false for
     * an empty or malformed message.
     */
    private boolean dispatchMessage(IH5WebView webView, String message) {
        boolean consumed = false;
        if (!TextUtils.isEmpty(message)) {
            try {
                JSONObject jsonObject = new JSONObject(message);
                // optString yields "" for a missing msgType, so the switch never gets null and
                // falls to default.
                String msgType = jsonObject.optString("msgType");
                JSONObject data = jsonObject.optJSONObject("params");
                switch (msgType) {
                    case BaseJsBridgeReceiver.MessageType.JS_MESSAGE:
                        // Messages not handled here are passed on to the subclass
                        boolean forward = false;
                        // Without a web view or params, the message goes to the subclass, possibly
                        // with null data.
                        if (webView != null && data != null) {
                            String hanlderName = data.optString("handlerName");
                            // An empty handlerName is neither handled here nor forwarded.
                            if (!TextUtils.isEmpty(hanlderName)) {
                                switch (hanlderName) {
                                    case BaseJsBridgeReceiver.ResponseType.RESPONSE:
                                        // For example, {"handlerName":"response","callbackId":"7"}
                                        // removes the entry stored under "7" in ResponseManager;
                                        // an unknown id leaves the map unchanged.
                                        String callbackId = data.optString("callbackId");
                                        JSONObject response = data.optJSONObject("data");
                                        ResponseManager responseManager = ResponseManager
                                                .getInstance();
                                        IJsReponse resp = (IJsReponse) responseManager.responses
                                                .get(callbackId);
                                        if (resp != null) {
                                            responseManager.responses.remove(callbackId);
                                        }
                                        break;
                                    case BaseJsBridgeReceiver.ResponseType.POST_NOTIFICATION:
                                        if (webView != null && data != null) {
                                            response = data.optJSONObject("data");
                                            if (response != null) {
                                                String name = response.optString("name");
                                                if (!TextUtils.isEmpty(name)) {
                                                    switch (name) {
                                                        case BaseJsBridgeReceiver.H5Event.H5_DOCUMENT_READY:
                                                            // Dropping the queued timeout keeps handleMessage
                                                            // from also calling handleResult for this page.
                                                            handler.removeMessages(WHAT_ONPAGESTARTED);
                                                            H5ActionHandler actionHandler = webView
                                                                    .getActionHandler();
                                                            // Skipped once the timeout has fired; the action
                                                            // handler receives the whole params object, not its
                                                            // inner data.
                                                            if (actionHandler != null && !handled) {
                                                                setProcessing(true);
                                                                actionHandler.handleResult(
                                                                        webView.getView(),
                                                                        data);
                                                            }
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                }
                                            }
                                        }
                                        break;
                                    default:
                                        forward = true;
                                        break;
                                }
                            }
                        } else {
                            forward = true;
                        }

                        if (forward) {
                            handleBridgeMessage(webView, data);
                        }
                        break;
                    case BaseJsBridgeReceiver.MessageType.LOG:
                        // The raw message text is logged, and only error-level entries also become
                        // statistic events, with type as model, code as key and text as message.
                        H5Log.log(message);
                        if (data != null) {
                            String logLevel = data.optString("logLevel"); // "error"
                            String text = data.optString("text");
                            String logtype = data.optString("type");
                            String code = data.optString("code");

                            if (TextUtils.equals("error", logLevel)) {
                                StatisticHelper.recordEvent(logtype, code, text);
                            }
                        }
                        break;
                    case BaseJsBridgeReceiver.MessageType.PAGE_START:
                        // With the default delay of 0, nothing is scheduled; a subclass returning
                        // 3000 gets handleMessage 3000 ms later unless document ready or
                        // cancelMessages removes it first.
                        long delay = getDelayMillis();
                        if (delay > 0) {
                            Message msg = Message.obtain();
                            msg.what = WHAT_ONPAGESTARTED;
                            // The web view rides in msg.obj so that handleMessage can reach its
                            // action handler.
                            msg.obj = webView;
                            handler.sendMessageDelayed(msg, delay);
                        }
                        break;

                    default:
                        break;
                }
                // Reached for known and unknown types alike.
                consumed = true;
            } catch (Throwable e) {
                H5Log.logError(e);
            }
        }

        return consumed;
    }

    public final void cancelMessages() {
        // A null token removes every pending message and callback, including a scheduled
        // page-start timeout.
        handler.removeCallbacksAndMessages(null);
    }

    public abstract void handleBridgeMessage(IH5WebView webView, JSONObject data);

    /**
     * Called with true before document-ready handling and with false after the timeout path; empty
     * by default.
     */
    public void setProcessing(boolean processing) {

    }

    @Override
    public final boolean onMessage(IH5WebView webView, String message) {
        // The dispatch result is dropped, so callers always see false.
        dispatchMessage(webView, message);
        return false;
    }

    public long getDelayMillis() {
        return 0;
    }

    @Override
    public boolean handleMessage(Message msgin) {
        boolean consumed;
        if (handled) {
            consumed = false;
        } else {
            consumed = true;
            handled = true;
            if (msgin.obj instanceof IH5WebView) {
                H5ActionHandler actionHandler = ((IH5WebView) msgin.obj)
                        .getActionHandler();
                if (actionHandler != null) {
                    actionHandler.handleResult((View) null, (JSONObject) null);
                }
            }
            setProcessing(false);
        }

        return consumed;
    }

}
