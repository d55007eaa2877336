/*
 * Handles delayed push message intents on the IntentService worker thread. For an action
 * containing ".push.action.DELAYMSG", it first decides whether push is running: either
 * NotificationService has a push manager or NotificationReceiver is registered. If neither is
 * true, it initializes push through AliPushInterface.init and does not deliver the message.
 * Otherwise it reads the "perMsgId" extra as the message key. Holding the
 * DelayedPushMessageManager class lock, it asks the manager to trigger that pending message and
 * passes the result to saveIfRequired.
 */
package com.alipay.pushsdk.deliver;

import android.app.IntentService;
import android.content.Intent;

import com.alipay.pushsdk.AliPushInterface;
import com.alipay.pushsdk.push.DelayedPushMessageManager;
import com.alipay.pushsdk.push.NotificationService;
import com.alipay.pushsdk.push.PushAppInfo;
import com.alipay.pushsdk.util.log.LogUtil;

import java.util.Date;

/**
 * IntentService queues incoming intents and runs onHandleIntent for them one at a time on a single
 * background thread.
 */
public class PushDelayMsgIntentService extends IntentService {
    public PushDelayMsgIntentService() {
        super("PushDelayMsgIntentService");
    }

    protected void onHandleIntent(Intent intent) {
        int serviceStarted;
        int pushActive = 0;
        if(intent == null) {
            LogUtil.e("PushDelayMsgIntentService Intent is null ");
        }
        else {
            String action = intent.getAction();
            LogUtil.d("onHandleIntent: action = " + action);
            // The match is by substring, so an action with any prefix is accepted as long as it
            // contains this suffix; other actions and a null action are ignored.
            if((action != null) && (action.contains(".push.action.DELAYMSG"))) {
                if(NotificationService.getPushManager() == null) {
                    serviceStarted = 0;
                }
                else {
                    serviceStarted = 1;
                }

                if(serviceStarted == 0) {
                    LogUtil.w("isPushActivited NotificationService not started");
                }

                boolean receiverRegistered = NotificationReceiver.registered;
                if(!receiverRegistered) {
                    LogUtil.w("isPushActivited NotificationReceiver not retisted");
                }

                // Either signal is enough: push counts as active when only the service has started
                // or when only the receiver is registered.
                if((receiverRegistered) || (serviceStarted != 0)) {
                    pushActive = 1;
                }

                if(pushActive == 0) {
                    // Push is not running yet, so start it instead of delivering the message
                    try {
                        AliPushInterface.init(this);
                    }
                    catch(Exception e) {
                        LogUtil.e("PushDelayMsgIntentService start pushservice fail");
                        LogUtil.printErr(e);
                    }
                }
                else {
                    // The key stays empty if reading the extra throws, and it becomes null if the
                    // extra is absent; the length check below skips triggering in both cases.
                    String msgKey = "";
                    try {
                        if(intent != null) {
                            String extraName = "perMsgId";
                            msgKey = intent.getStringExtra(extraName);
                        }
                        else {
                            LogUtil.d("processDelayMsg intent is null");
                        }
                    }
                    catch(Exception e) {
                    	LogUtil.printErr(e);
                    }

                    LogUtil.d("ACTION_PUSH_DELAYMSG get msgKey=" + msgKey);
                    DelayedPushMessageManager manager = DelayedPushMessageManager.getInstance(this);
                    // Pending messages are read and changed only while holding the class lock, so
                    // this runs one at a time with any other code that locks the same class.
                    synchronized(DelayedPushMessageManager.class) {
                        LogUtil.d("tryTriggerDelayedMsg size=" + manager.pendingMessages.size() + ", msgKey=" + msgKey);
                        if((msgKey != null) && (msgKey.length() != 0)) {
                            int size = manager.pendingMessages.size();
                            String appId = new PushAppInfo(manager.context).getAppId();
                            long now = new Date().getTime();
                            // The key is passed along with the current pending count, the app id
                            // and the current time in epoch milliseconds.
                            manager.saveIfRequired(manager.tryTriggerDelayedMsg(msgKey, false, size, appId, now));
                        }
                    }
                }
            }
        }
    }
}
