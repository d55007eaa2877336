/*
 * Receives Xiaomi push SDK callbacks. A successful "register" command result takes the first
 * command argument as the registration id and keeps it in mRegId. That id then goes to the Xiaomi
 * worker, which syncs it and starts registration again with the trigger "TRIGER_RECEIVER_ONTOKEN".
 * The register-result callback records the id the same way but does not notify the worker. The
 * message and notification callbacks only log.
 */
package com.alipay.pushsdk.thirdparty.xiaomi;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.pushsdk.thirdparty.ITPPushWorker;
import com.alipay.pushsdk.thirdparty.TPPushChannel;
import com.alipay.pushsdk.thirdparty.TPPushWorkerFactory;
import com.alipay.pushsdk.util.log.LogUtil;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

/**
 * XiaoMi 消息渠道(消息广播接收者)
 */
public class XiaoMiMsgReceiver extends PushMessageReceiver {
    /**
     * Last registration id seen by either callback on this receiver instance; it becomes null when
     * a successful register carried no arguments.
     */
    private String mRegId;
    public static final String TAG = "XiaoMiMsgReceiver";

    /**
     * Prefixes the tag so lines from this receiver can be picked out of the shared debug log.
     */
    public static void log(String msg) {
        LogUtil.d(TAG + "->" + msg);
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        log("onReceivePassThroughMessage is called. " + message.toString());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String log;
        String command;
        // A null context or message ends the callback after one log line, because both are needed
        // below.
        if (context == null) {
            log = "onCommandResult:context is null";
            log(log);
            return;
        }
        if (message == null) {
            log = "onCommandResult:message is null";
            log(log);
            return;
        }
        log = "onCommandResult is called. " + message.toString();
        log(log);
        command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Gives the first argument, or null when the list is null or empty; for example, arguments
        // ["abc"] give "abc".
        String cmdArg1 = ((arguments != null) && (arguments.size() > 0)) ? arguments.get(0) : null;
        if ("register".equals(command)) {
            // A result code of 0 means success; any other value is logged as a failed token and
            // the worker is left alone.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                log = "receive_token_success";
                // Errors from the worker lookup, syncToken or registerAsync are caught and logged so
                // they do not escape the callback.
                try {
                    ITPPushWorker worker = TPPushWorkerFactory.getWorker(TPPushChannel.XIAOMI);
                    worker.syncToken(context, mRegId);
                    worker.registerAsync(context, "TRIGER_RECEIVER_ONTOKEN");
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG, "onToken", e);
                }
            } else {
                log = "receive_token_fail";
            }
        } else {
            // Commands other than register are only logged by name.
            log = " other command:" + command;
        }
        log(log);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        LoggerFactory.getTraceLogger().info(TAG, "channel-xiaomi, onNotificationMessageArrived, message: " + message);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        LoggerFactory.getTraceLogger().info(TAG, "channel-xiaomi, onNotificationMessageClicked, message: " + message);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String log = "onReceiveRegisterResult is called. " + message.toString();
        log(log);
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Same argument extraction as in onCommandResult.
        String cmdArg1 = ((arguments != null) && (arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                log = "register_success";
            } else {
                log = "register_fail";
            }
        } else {
            // For commands other than register, the SDK's reason text becomes the log line.
            log = message.getReason();
        }
        log(log);
    }
}
