/*
 * Receives Meizu push SDK callbacks, and only the registration result is acted on. A non-empty
 * push id is handed to the Meizu worker obtained from the factory. The worker syncs the token and
 * then runs registration again asynchronously with the trigger "TRIGER_RECEIVER_ONTOKEN". Every
 * other callback is an empty override.
 */
package com.alipay.pushsdk.thirdparty.meizu;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.pushsdk.thirdparty.ITPPushWorker;
import com.alipay.pushsdk.thirdparty.TPPushChannel;
import com.alipay.pushsdk.thirdparty.TPPushWorkerFactory;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

import java.util.Locale;

/**
 * Meizu 消息渠道(消息广播接收者)
 */
public class MeizuPushReceiver extends MzPushMessageReceiver {

    public static final String TAG = "MeizuPushReceiver";

    /**
     * Get RegisterId callback
     * @param registerStatus 包含code以及对应的pushId
     */
    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        // A null status is logged and dropped, so nothing reaches the worker.
        if (registerStatus == null) {
            LoggerFactory.getTraceLogger().error(TAG, "channel-meizu receive empty registerStatus!");
            return;
        }
        String regId = registerStatus.getPushId();
        // Used only in the log line; the expiry is not passed on to the worker.
        String expireTime = String.valueOf(registerStatus.getExpireTime());
        // An empty push id means no token was issued, so the SDK's code and message are logged and
        // the worker is not told.
        if (TextUtils.isEmpty(regId)) {
            LoggerFactory.getTraceLogger().error(TAG, "channel-meizu receive empty token, code: " + registerStatus.getCode() + ", msg: " + registerStatus.getMessage());
        } else {
            LoggerFactory.getTraceLogger().info(TAG, String.format(Locale.US, "channel-meizu receive token(%s), expireTime: %s.", regId, expireTime));
            // A failure in the worker lookup, token sync or re-registration is caught and logged
            // here so it does not leave the SDK callback.
            try {
                ITPPushWorker worker = TPPushWorkerFactory.getWorker(TPPushChannel.MEIZU);
                // syncToken runs first, so registerAsync is called only after the worker holds the
                // new id.
                worker.syncToken(context, regId);
                worker.registerAsync(context, "TRIGER_RECEIVER_ONTOKEN");
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error(TAG, "onToken", e);
            }
        }
    }

    /**
     * Registration is handled in onRegisterStatus; this and the remaining callbacks do nothing.
     */
    @Override
    public void onRegister(Context context, String s) {
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
    }

    @Override
    public void onUnRegister(Context context, boolean b) {
    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
    }
}
