/*
 * Handles messages that reach the main process from another process. handleMessage reads the
 * message type from the message's data bundle and acts only on JS API calls; every other type, and
 * a null message, is still reported as handled. A call is rebuilt into an H5Event through
 * H5ProcessUtil and marked as a tiny app. A tradePay call is opened in H5ProcessTransActivity; any
 * other call goes to H5Service. In both cases the event is paired with an H5MockBridgeContext that
 * holds the sender's replyTo messenger, so the result can be sent back to the calling process.
 */
package com.alipay.mobile.nebulabiz.process.handler;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.process.H5ProcessTransActivity;
import com.alipay.mobile.nebulabiz.process.mock.H5MockBridgeContext;

public class H5MainProcessCallback implements Handler.Callback {

    private static final String TAG = "H5MainProcessCallback";

    @Override
    public boolean handleMessage(Message msg) {
        if (msg == null) {
            // Returning true marks the message as consumed, so the Handler does not go on to its
            // own handleMessage.
            return true;
        }
        Bundle bundle = msg.getData();
        int what = H5Utils.getInt(bundle, H5ProcessUtil.MSG_TYPE);
        H5Log.d(TAG, "registerReqBizHandler Process " + H5Utils.getProcessName() + " what " +what + " data:" +bundle);
        // Types other than JS_API_CALL match no case and are dropped silently, but still count as
        // handled.
        switch (what) {
            case H5ProcessUtil.JS_API_CALL:
                handlerJsApiCall(msg, bundle);
                break;
        }
        return true;
    }

    /**
     * h5 js api call
     */
    private void handlerJsApiCall(Message msg, Bundle bundle) {
        JSONObject extra = new JSONObject();
        // The extra travels with the rebuilt event and marks it as coming from a tiny app.
        extra.put("isTinyApp",true);
        // A null context makes H5MockPageManager fall back to the top activity if the shared mock
        // page does not exist yet.
        H5Event event = H5ProcessUtil.toH5EventWhitExtra(bundle,extra,null);
        H5Service h5Service = (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());
        // tradePay is checked first, so it never reaches h5Service.sendEvent.
        if (handlerBizInMainProcess(event,msg)){
            H5Log.d(TAG,"handlerBizInMainProcess " + event.getAction());
            return;
        }
        // The event's target is the shared mock page, and its bridge is wrapped with msg so that
        // sendBack replies to msg.replyTo.
        h5Service.sendEvent(event, new H5MockBridgeContext(((H5Page) event.getTarget()).getBridge(), event, msg));
    }

    /**
     * Runs tradePay through a transit activity in the main process.
     *
     * @return true if the event was handled here
     */
    private boolean handlerBizInMainProcess(H5Event event,Message msg){
        if (TextUtils.equals(event.getAction(),"tradePay")){
            // The event is written back into a bundle and passed to the transit activity as intent
            // extras.
            Intent intent = new Intent(H5Utils.getContext(), H5ProcessTransActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtras(H5ProcessUtil.H5EventToBundle(event));
            // The bridge context is set statically before the activity starts, so the activity can
            // find it when it is created.
            H5ProcessTransActivity.setH5Bridge(new H5MockBridgeContext(((H5Page) event.getTarget()).getBridge(), event, msg));
            LauncherApplicationAgent.getInstance().getMicroApplicationContext().startActivity(LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp(), intent);
            return  true;
        }
        return false;
    }

}
