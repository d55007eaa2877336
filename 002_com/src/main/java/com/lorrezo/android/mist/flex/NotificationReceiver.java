/*
 * Turns local broadcasts into template events for one MistItem. The action minus the item's prefix
 * gives a notification name, and a matching template handler runs with the intent's "params" extra
 * against the item's expression context. Every received broadcast is also passed on to the
 * controller, if one exists.
 */
package com.lorrezo.android.mist.flex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorrezo.android.mist.core.expression.LambdaExpressionNode;
import com.lorrezo.android.mist.flex.event.NodeEvent;
import com.lorrezo.android.mist.util.KbdLog;

import java.io.Serializable;
import java.util.Collections;

class NotificationReceiver extends BroadcastReceiver {

    final MistItem item;

    NotificationReceiver(MistItem item) {
        this.item = item;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String localNotificationName = item.getNotificationNameFromIntentAction(action);
        if (item.getNotifications().containsKey(localNotificationName)) {
            KbdLog.d("MistItem.onReceive >> action=" + action);
            Object eventObj = item.getNotifications().get(localNotificationName);
            Serializable serializable = intent.getSerializableExtra("params");


            // A lambda handler gets params as its single argument. Any other handler gets params
            // pushed as variables and fires as an "on-notify" node event.
            if (eventObj instanceof LambdaExpressionNode) {
                LambdaExpressionNode callExpressionNode = ((LambdaExpressionNode) eventObj);
                callExpressionNode.prepareParameters(Collections.singletonList(serializable));
                callExpressionNode.compute(item.getExpressionContext());
            } else {
                item.getExpressionContext().pushVariablesObject(serializable);
                NodeEvent.builder(item.getMistContext())
                        .setExpressionContext(item.getExpressionContext())
                        .setNode(item.getDisplayNode())
                        .setView(item.getConvertView())
                        .setEventObject(eventObj)
                        .create("on-notify").invoke(item);
            }
        }

        //notification for controller
        if (item.controller != null) {
            item.controller.onReceiveBroadcast(context, intent);
        }
    }
}
