/*
 * Bridge context used in the main process for events that arrived from another process. It keeps
 * the event's action and id and the sender's replyTo messenger. sendBack wraps the result as a
 * callback event and sets its message type to the result code. It then closes the transit
 * activity, if one is set and still open, and replies to the sender through H5EventHandler under
 * the name nebulaApp.
 */
package com.alipay.mobile.nebulabiz.process.mock;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Bridge;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.nebula.basebridge.H5BaseBridgeContext;
import com.alipay.mobile.nebula.process.H5EventHandler;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulabiz.process.handler.H5ProcessUtil;

public class H5MockBridgeContext extends H5BaseBridgeContext {

  private static final String TAG = "H5MockBridgeContext";
  private String action;
  private Messenger msg;
  private Activity mainTransActivity;

  public H5MockBridgeContext(H5Bridge bridge, H5Event event, Message msg) {
    this.bridge = bridge;
    this.action = event.getAction();
    this.id = event.getId();
    // Only the replyTo messenger is kept; the incoming message itself is not.
    this.msg = msg.replyTo;
  }

  @Override
  public boolean sendBack(JSONObject data, boolean keepCallback) {
    H5Event.Builder builder = new H5Event.Builder();
    // Ids that are empty or "-1" have no caller waiting, so nothing is sent.
    if (!TextUtils.isEmpty(id) && !"-1".equals(id)) {
      // Ids starting with native_ are logged and dropped instead of being sent back.
      if (id.startsWith("native_")) {
        H5Log.w(TAG, "ignore native fired event " + action);
        return false;
      }
      builder.id(id).action(action).keepCallback(keepCallback).param(data).type("callback");
      H5Event event = builder.build();
      H5Log.d(TAG, "onGetResult :" + event.getAction());

      Message message = Message.obtain();
      Bundle bundle = H5ProcessUtil.H5EventToBundle(event);
      // The code equals H5ProcessUtil.JS_API_CALL_RESULT, so the receiving H5SubProcessCallback
      // treats this message as a result.
      bundle.putInt("msg_type", 20000202);
      //直接将transActivity finish
      message.setData(bundle);
      H5EventHandler h5EventHandler = H5ProcessUtil.getH5EventHandler();
      if (mainTransActivity != null && !mainTransActivity.isFinishing()) {
        try {
          mainTransActivity.finish();
        } catch (Exception e) {
          H5Log.e(TAG, e);
        }
      }
      // Without an event handler the activity is still closed, but no reply is sent.
      if (h5EventHandler != null) {
        h5EventHandler.reply(msg, "nebulaApp", message);
      }
    } else {
      H5Log.w(TAG, "client id not specified " + action);
    }
    // The return value is false on every path, including after a successful reply.
    return false;
  }

  public void setMainTransActivity(Activity mMainTransActivity) {
    this.mainTransActivity = mMainTransActivity;
  }
}
