/*
 * Receives IPC messages in the main process that carry JS API calls, rebuilds each as an H5Event
 * on a tiny-app mock page, and dispatches it. A "tradePay" call is handed to
 * H5ProcessTransActivity; any other action goes through H5Service. In both paths the reply goes
 * through an H5MockBridgeContext built with the incoming Message. The config service is looked up
 * on the first message and cached in a field.
 */
package com.alipay.mobile.nebulabiz.process.handler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5ConfigService;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.process.H5ProcessTransActivity;
import com.alipay.mobile.nebulabiz.process.mock.H5MockBridgeContext;

/**
 * 主进程接收和处理消息
 */
public class H5MainProcessCallback implements Handler.Callback {
    private static final String TAG = "H5MainProcessCallback";
    /**
     * Found on the first handleMessage call and kept afterwards; this class only logs it.
     */
    private H5ConfigService h5ConfigService;

    /**
     * Returns true only for "tradePay", which is launched through a separate activity. Every other
     * action returns false, so the caller sends it to H5Service.
     */
    private boolean handlerBizInMainProcess(H5Event event, Message message) {
        boolean handled = false;
        String action = event.getAction();
        if (TextUtils.equals(action, "tradePay")) {
            Intent intent = new Intent(H5Utils.getContext(), H5ProcessTransActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // The event is flattened to a Bundle so the activity can rebuild it from its intent
            // extras.
            Bundle mainBundle = H5ProcessUtil.H5EventToBundle(event);
            intent.putExtras(mainBundle);
            // The bridge context is handed over through a static setter before startActivity, so
            // the activity can reach it when it starts.
            H5ProcessTransActivity.setH5Bridge(new H5MockBridgeContext(((H5Page) (event.getTarget())).getBridge(), event, message));
            // The activity is started on top of the topmost running micro app.
            LauncherApplicationAgent.getInstance().getMicroApplicationContext().startActivity(
                    LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp(), intent);
            handled = true;
        }
        return handled;
    }

    private void handlerJsApiCall(Message message, Bundle data) {
        // Events here are always built as tiny-app calls. The flag goes into the extra JSON and
        // into event building, where it makes the event target the mock page.
        boolean isTinyApp = true;
        JSONObject extra = new JSONObject();
        extra.put("isTinyApp", isTinyApp);
        // The top activity is preferred as the page context, and the application context from
        // H5Utils is the fallback.
        Context context = (Context) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
        if (context == null) {
            context = H5Utils.getContext();
        }
        if (null == context) {
            H5Log.e(TAG, "activity == null");
        }
        H5Event h5Event = H5ProcessUtil.toH5EventWhitExtra(data, extra, context, isTinyApp);
        H5Service h5Service = (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());
        if (handlerBizInMainProcess(h5Event, message)) {
            H5Log.d(TAG, "handlerBizInMainProcess " + h5Event.getAction());
        } else {
            // The target cast is to H5Page; with isTinyApp true it is the mock page set up in
            // toH5EventWhitExtra.
            H5BridgeContext h5BridgeContext = new H5MockBridgeContext(((H5Page) (h5Event.getTarget())).getBridge(), h5Event, message);
            h5Service.sendEvent(h5Event, h5BridgeContext);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        if (h5ConfigService == null) {
            h5ConfigService = (H5ConfigService) H5Utils.findServiceByInterface(H5ConfigService.class.getName());
        }
        H5Log.d(TAG, "h5ConfigService " + h5ConfigService);

        if (message != null) {
            Bundle data = message.getData();
            // The type is read from the Bundle's MSG_TYPE key, the same key
            // sendDataToTinyProcessWithMsgType writes, not from Message.what.
            int what = H5Utils.getInt(data, H5ProcessUtil.MSG_TYPE);
            H5Log.d(TAG, "registerReqBizHandler Process " + H5Utils.getProcessName() + " what " + what + " data:" + data);

            if (what == H5ProcessUtil.JS_API_CALL) {
                handlerJsApiCall(message, data);
            }
        }
        // Returns true even for null or unknown messages, so every message counts as consumed.
        return true;
    }
}
