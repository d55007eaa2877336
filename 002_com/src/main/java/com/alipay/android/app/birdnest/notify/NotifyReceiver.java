/*
 * Relays a broadcast to the page's script. While the owning plugin still holds its receiver, each
 * extra of the intent is copied into a JSON object as a string. If the plugin has a callback name,
 * a call to that function with the escaped JSON is built and run on the Activity's UI thread
 * through NotifyCallbackTask.
 */
package com.alipay.android.app.birdnest.notify;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.util.LogUtils;

import java.util.Set;

/**
 * 消息广播接收器
 */
final class NotifyReceiver extends BroadcastReceiver {
  final NotifyPlugin plugin;

  NotifyReceiver(NotifyPlugin plugin) {
    this.plugin = plugin;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // A null plugin.receiver marks that the receiver was unregistered, so a broadcast delivered
    // after that is only logged.
    if (plugin.receiver == null) {
      LogUtils.record(1, "NotifyPlugin", "mReceiver onReceive:" + "receiver has been unregister, ignore");
      return;
    }

    LogUtils.record(1, "NotifyPlugin", "mReceiver onReceive:" + intent.getAction());
    JSONObject json = new JSONObject();

    Bundle extras = intent.getExtras();
    Set<String> keySet = extras.keySet();
    for (String key : keySet) {
      // Extras whose value is not a String are stored as empty strings, since getString falls back
      // to the default for them.
      json.put(key, extras.getString(key, ""));
    }

    if (!TextUtils.isEmpty(plugin.callbackName)) {
      // The 'name&&name(...)' form calls the function only if it is defined. The JSON is escaped
      // because it is wrapped in single quotes.
      String evalstring = plugin.callbackName + "&&" + plugin.callbackName + "('" + NotifyPlugin.escape(json.toString()) + "')";
      ((Activity) plugin.context).runOnUiThread(new NotifyCallbackTask(this, evalstring));
    }
  }
}
