/*
 * Dispatches JavaScript bridge messages from a cashier web view by their "handlerName". Submits
 * and alerts go to the web view's action handler. Invocations run through H5ThreadManager and
 * answer with the action's result. Toasts and list dialogs are shown natively, and title or
 * side-button changes go to a NavBarPlugin. Dialog taps are answered by IndexClickListener or
 * CancelAwareClickListener, which write the tapped index into the same message. A persisted fail
 * counter is raised by setProcessing on failure and cleared on success, and every exception is
 * caught and logged.
 */
package com.alipay.android.phone.cashierh5container.msp;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.android.cashier.h5container.framework.app.H5ApplicationAgent;
import com.alipay.android.cashier.h5container.framework.app.H5ThreadManager;
import com.alipay.android.cashier.h5container.framework.helpler.H5Log;
import com.alipay.android.cashier.h5container.framework.helpler.JsHepler;
import com.alipay.android.cashier.h5container.framework.helpler.SharedPreferenceHelper;
import com.alipay.android.cashier.h5container.framework.jsbridge.BaseJsBridgeReceiver;
import com.alipay.android.cashier.h5container.framework.plugin.H5Plugin;
import com.alipay.android.cashier.h5container.framework.webview.H5ActionHandler;
import com.alipay.android.cashier.h5container.framework.webview.IH5WebView;
import com.alipay.android.phone.cashierh5container.plugin.NavBarPlugin;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 桥接消息处理
 */
public class MspJsBridgeReceiver extends BaseJsBridgeReceiver{
    public static final String TAG = MspJsBridgeReceiver.class.getSimpleName();
    
    @Override
    public final long getDelayMillis() {
        return 3 * 1000;
    }

    @Override
    public final void setProcessing(boolean processing) {
        Context context = H5ApplicationAgent.getInstance().appContext;
        // The counter lives in shared preferences under "fail_count", so it outlasts this
        // instance; it defaults to 0.
        int count = (Integer) SharedPreferenceHelper.getValue(context, "fail_count", 0);
        // True resets the counter only when it is non-zero, while false stores it plus one. For a
        // stored 2, false saves and logs 3, while true saves 0 but logs the old 2.
        if(processing){
            if(count > 0){
                //渲染成功,清除计数
                SharedPreferenceHelper.saveValue(context, "fail_count", 0);
            }
        }else{
            //fail计数
            SharedPreferenceHelper.saveValue(context, "fail_count", ++count);
        }
        H5Log.logFormatted("MspJsBridgeReceiver", "onRenderResult", "count=" + count);
    }

    /**
     * 消息处理
     * 
     * @param webView
     * @param jsMsgJsonObject，桥接消息
     */
    @Override
    public final void handleBridgeMessage(final IH5WebView webView, final JSONObject jsMsgJsonObject) {
        // Null input is ignored, and so is a message without a handlerName. Names that match no
        // branch fall through without any response.
        if(webView == null || jsMsgJsonObject == null){
            return;
        }
        try {
            String handlerName = jsMsgJsonObject.optString("handlerName");
            if (TextUtils.isEmpty(handlerName)) {
                return;
            }
            
            if ("submit".equals(handlerName)||"asyncSubmit".equals(handlerName)) {
                if (webView == null || jsMsgJsonObject == null) {
                    return;
                }
                // With no action handler the submit is dropped. A non-empty callbackId is stored
                // through setCurrentUrl before the data is passed on as a JSON string.
                H5ActionHandler callBack = webView.getActionHandler();
                if (callBack != null) {
                    String callbackId = jsMsgJsonObject.optString("callbackId");
                    if (!TextUtils.isEmpty(callbackId)) {
                        webView.setCurrentUrl(callbackId);
                    }
                    
                    JSONObject data = jsMsgJsonObject.optJSONObject("data");
                    if(data != null){
                        String mbJsonStr = data.toString();
                        callBack.handleMessage(mbJsonStr);
                    }
                }
            }
            
            else if ("picker".equals(handlerName)) {
                showButtonDialog(webView, jsMsgJsonObject);
            }
            
            else if ("invoke".equals(handlerName)) {
                if (webView == null || jsMsgJsonObject == null) {
                    return;
                }
                JSONObject invokeData = jsMsgJsonObject.optJSONObject("data");
                final String action = invokeData != null ? invokeData.optString("action") : null;
                if (!TextUtils.isEmpty(action)) {
                    final H5ActionHandler callBack = webView.getActionHandler();
                    if (callBack != null) {
                        // The action runs as a task given to H5ThreadManager, so the reply is sent
                        // from that task rather than from this call. The captured message is
                        // modified there.
                        H5ThreadManager.getInstance().execute(new Runnable() {
                            public void run() {
                                try {
                                    JSONObject param = jsMsgJsonObject.optJSONObject("data");
                                    // Passes the "param" object as a string, or null when data or
                                    // param is missing.
                                    String actionParam = (param != null ? param.optJSONObject("param") : null) == null ? null : param.optJSONObject("param").toString();
                                    
                                    Object actionResponse = callBack.callAction(action, actionParam);
                                    // A null result becomes "{}". A String is parsed as JSON, a
                                    // JSONObject is used as is, and any other type yields an empty
                                    // object. For example, returning "{\"ok\":true}" sends data
                                    // {"ok":true}.
                                    if (actionResponse == null) {
                                        actionResponse = "{}";// 为空设置为{}
                                    }
                                    JSONObject dataJson;
                                    if (actionResponse instanceof String) {
                                        dataJson = new JSONObject(String.valueOf(actionResponse));
                                    } else if (actionResponse instanceof JSONObject) {
                                        dataJson = (JSONObject) actionResponse;
                                    } else {
                                        dataJson = new JSONObject();
                                    }
                                    // Replaces the request's data with the result, so the reply
                                    // keeps the other fields of the original message.
                                    jsMsgJsonObject.put("data", dataJson);
                                    JsHepler.sendResponse(webView, jsMsgJsonObject);
                                    
                                } catch (Throwable t) {
                                    H5Log.logError(t);
                                }
                            }
                        });
                    }
                }
            }
            
            else if ("toast".equals(handlerName)) {
                JSONObject data = jsMsgJsonObject.optJSONObject("data");
                if(data != null && webView.getView() != null){
                    Context cxt = webView.getView().getContext();
                    String text = data.optString("text");
                    // A response is sent only when a toast was shown, so an empty text gets no
                    // reply.
                    if (!TextUtils.isEmpty(text)) {
                        Toast.makeText(cxt, text, Toast.LENGTH_SHORT).show();
                        JsHepler.sendResponse(webView, jsMsgJsonObject);
                    }
                }
            }
            
            else if ("alert".equals(handlerName)) {
                H5ActionHandler callBack = webView.getActionHandler();
                if (callBack != null) {
                    String callBackId = jsMsgJsonObject.optString("callbackId");
                    if (!TextUtils.isEmpty(callBackId)) {
                        webView.setCurrentUrl(callBackId);
                    }
                    JSONObject data = jsMsgJsonObject.optJSONObject("data");
                    // Unlike toast, no response is sent here. The action handler receives the data
                    // as a string, or null when data is absent.
                    callBack.callAction("alert", data == null ? null : data.toString());
                }
            }
            
            else if ("actionSheet".equals(handlerName)) {
                JSONObject data = jsMsgJsonObject.optJSONObject("data");
                if(data != null && webView.getView() != null){
                    Context cxt = webView.getView().getContext();
                    JSONArray buttonsArr = data.optJSONArray("btns");
                    String[] buttons = new String[buttonsArr.length()];
                    for (int i = 0; i < buttons.length; i++) {
                        buttons[i] = buttonsArr.getString(i);
                    }
                    boolean hasCancelBtn = false;
                    String[] newBtns = null;
                    // The cancel label is appended after the given buttons, so its index is always
                    // the last one. CancelAwareClickListener relies on this to dismiss instead of
                    // reply.
                    if (data.has("cancelBtn")) {
                        hasCancelBtn = true;
                        newBtns = new String[buttons.length+1];
                        System.arraycopy(buttons, 0, newBtns, 0, buttons.length);
                        newBtns[buttons.length] = data.getString("cancelBtn");
                    }else{
                        hasCancelBtn = false;
                        newBtns = buttons;
                    }
                    
                    final int btnCount = newBtns.length;
                    
                    AlertDialog.Builder builder = new AlertDialog.Builder(cxt);
                    builder.setItems(newBtns, new CancelAwareClickListener(this, hasCancelBtn ,btnCount, jsMsgJsonObject, webView));
                    builder.create().show();
                }
            }
            
            else if ("setTitle".equals(handlerName) || "setRight".equals(handlerName) || "setLeft".equals(handlerName)) {
                if (webView != null) {
                    // The NavBarPlugin is created and registered only on first use. Later title,
                    // right and left messages for the same web view reuse it.
                    H5Plugin h5Plugin = webView.getPlugin(NavBarPlugin.class);
                    if (h5Plugin == null) {
                        h5Plugin = new NavBarPlugin(webView.getContext2(), webView);
                        webView.registerPlugin(h5Plugin);
                    }
                    h5Plugin.handleAction(webView, jsMsgJsonObject);
                }
            }
            
        } catch (Throwable t) {
            H5Log.logError(t);
        }
    }

    /**
     * Shows a titled list dialog of the "btns" labels, and IndexClickListener replies with the
     * tapped index.
     */
    private void showButtonDialog(final IH5WebView webView, final JSONObject message) {
        try {
            JSONObject data = message.optJSONObject("data");
            if(data == null || webView.getView() == null){
                return;
            }
            Context cxt = webView.getView().getContext();
            // getJSONArray throws when "btns" is missing; the catch below logs this and no dialog
            // appears. An empty array also shows nothing.
            JSONArray jsonArray = data.getJSONArray("btns");
            String title = data.optString("title");
            if(jsonArray != null && jsonArray.length() > 0){
                String[] btns = new String[jsonArray.length()];
                for(int i=0;i<jsonArray.length();i++){
                    btns[i] = jsonArray.getString(i);
                }
                if(btns.length > 0){
                    AlertDialog.Builder dialog = new AlertDialog.Builder(cxt);
                    dialog.setTitle(title == null ? "" : title);
                    dialog.setItems(btns, new IndexClickListener(this, message, webView));
                    dialog.create().show();
                }
            }
        } catch (Throwable e) {
            H5Log.logError(e);
        }
    }
}
