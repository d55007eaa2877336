/*
 * Turns an incoming push Bundle into a PushInfo for a merchant sound notice, and checks whether a
 * hard-coded companion package is installed. The constructor runs buildMessage. It first consults
 * a remote switch through isConfigEnabled, then validates the bundle's data, key and display
 * extras. Any rejection leaves message null, so callers must check it. checkAppExist reads the
 * context through a weak reference and times the package lookup; a slow lookup sets
 * permissionCheckSlow and reports an event through LorrezoBehavorTracker, with getKbUId supplying
 * the user field.
 */
package com.alipay.mobile.rome.pushservice.merchant;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.rome.pushservice.integration.NoticeConfig;
import com.alipay.mobile.rome.pushservice.integration.NoticeExtParser;
import com.alipay.mobile.rome.pushservice.integration.PushInfo;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 *  kbdb消息处理worker
 */
public final class LorreZoDaiBoWorker {
    public PushInfo message;
    /**
     * Weak so the worker does not keep the context alive; once the context is collected,
     * checkAppExist reports false.
     */
    public WeakReference<Context> contextRef;
    public MerchantPreferences preferences;

    /**
     * 检查包权限耗费时间（ms）是否较长
     */
    public boolean permissionCheckSlow = false;

    public LorreZoDaiBoWorker(Context context, Bundle bundle) {
        // Null whenever the switch is off, a required extra is missing, the JSON type is not
        // merchantSound, or parsing throws.
        message = buildMessage(bundle);
        contextRef = new WeakReference<Context>(context);
        preferences = MerchantPreferences.getInstance(context);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Returns the literal string "null" rather than null when the message, its noticeConfig or the
     * user id is missing, so the result can go straight into tracking params; the catch covers a
     * null noticeConfig.
     */
    public static String getKbUId(PushInfo message) {
        if (message != null) {
            try {
                String kbUId = message.noticeConfig.lorrezoUserId;
                if (kbUId != null) {
                    return kbUId;
                }
            } catch (Throwable t) {
            }
        }
        return "null";
    }

    /**
     * 组装PushInfo信息及config校验
     */
    private static PushInfo buildMessage(Bundle bundle) {
        PushInfo message = null;
        try {
            // The switch is checked before the bundle is touched, so a disabled switch returns
            // null even for a valid bundle.
            if (!isConfigEnabled()) {
                LoggerFactory.getTraceLogger().info("MerchantWorkerForLorreZoDaiBo", "shouldPlay, isConfigEnabled=false");
                return null;
            }

            String msgData = bundle.getString("push_msg_data");
            if (TextUtils.isEmpty(msgData)) {
                LoggerFactory.getTraceLogger().error("MerchantWorkerForLorreZoDaiBo", "handleBundle, msgData is empty");
                return null;
            }
            // Only the type field of the JSON is read, compared ignoring case; malformed JSON
            // throws and ends in the catch below, which returns null.
            if (!"merchantSound".equalsIgnoreCase(new JSONObject(msgData).optString("type"))) {
                LoggerFactory.getTraceLogger().warn("MerchantWorkerForLorreZoDaiBo", "handleBundle, type mismatch");
                return null;
            }

            String msgId = bundle.getString("push_msg_key");
            if (TextUtils.isEmpty(msgId)) {
                LoggerFactory.getTraceLogger().error("MerchantWorkerForLorreZoDaiBo", "handleBundle, msgId is empty");
                return null;
            }

            String msgNoticeExt = bundle.getString("push_show_ext");
            if (TextUtils.isEmpty(msgNoticeExt)) {
                LoggerFactory.getTraceLogger().error("MerchantWorkerForLorreZoDaiBo", "handleBundle, msgNoticeExt is empty");
                return null;
            } else {
                NoticeExtParser extParser = new NoticeExtParser();
                // The parsed NoticeConfig is stored as returned; getKbUId later reads
                // lorrezoUserId from it.
                NoticeConfig noticeConfig = extParser.parseNoticeExt(msgNoticeExt);
                PushInfo pushInfo = new PushInfo();
                pushInfo.msgId = msgId;
                pushInfo.noticeConfig = noticeConfig;
                message = pushInfo;
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("MerchantWorkerForLorreZoDaiBo", "handleBundle", t);
        }
        return message;
    }

    /**
     * 读取口碑代播开关配置，未配置或读取失败时视为开启
     */
    private static boolean isConfigEnabled() {
        // Starts true so that a missing service, a missing key or any exception leaves the feature
        // on.
        boolean result = true;
        try {
            MicroApplicationContext msgContext = AlipayApplication.getInstance().getMicroApplicationContext();
            ConfigService configService = (ConfigService) msgContext.findServiceByInterface(ConfigService.class.getName());
            String isConfigFalse = configService.getConfig("pushservice_koubeidaibo_switch");
            // Only the exact string "false" disables it; TextUtils.equals is case-sensitive, so
            // "FALSE" or any other value keeps it enabled.
            if (TextUtils.equals("false", isConfigFalse)) {//默认为true，关闭之后为false
                result = false;
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("MerchantWorkerForLorreZoDaiBo", "isConfigEnabled", t);
        }
        return result;
    }

    /**
     * 检查 com.alipay.m.portal 是否已安装，耗时过长时记录埋点
     */
    public final boolean checkAppExist(PushInfo message) {
        boolean exist = true;
        // A collected context counts as the package not being present.
        if (contextRef.get() == null) {
            exist = false;
            return exist;
        }
        try {
            long beforeTime = System.currentTimeMillis();
            // getApplicationInfo throws when the package is not installed, and the catch turns
            // that into false. Only whether the call throws matters; the returned info is
            // discarded.
            contextRef.get().getPackageManager().getApplicationInfo("com.alipay.m.portal",
                    PackageManager.GET_META_DATA);
            long afterTime = System.currentTimeMillis();
            long limit = 800;
            long interval = afterTime - beforeTime;
            // Lookups over 800 ms are flagged. For example, 950 ms sets permissionCheckSlow and
            // sends an event with spendTime "950". This class never clears the flag.
            if (interval > limit) {
                LoggerFactory.getTraceLogger().warn("MerchantWorkerForLorreZoDaiBo", "checkAppExist, interval: " + interval +
                        " limit: " + limit);
                permissionCheckSlow = true;
                LorrezoBehavorTracker.create("koubeidaibo_long_time_permission_check") // seed
                        .addParam("msgId", message.msgId)
                        .addParam("kbUId", getKbUId(message))
                        .addParam("spendTime", String.valueOf(interval))
                        .send();
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("MerchantWorkerForLorreZoDaiBo", "checkAppExist", t);
            exist = false;
        }
        return exist;
    }
}
