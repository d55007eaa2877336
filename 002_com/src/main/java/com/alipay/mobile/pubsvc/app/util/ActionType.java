package com.alipay.mobile.pubsvc.app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.ActionCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.EventOperationLoader;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.EventOperationTask;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ActionLogInfo;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ChatRequestType;
import com.alipay.mobile.publicsvc.ppchat.proguard.model2.ChatRecord;

/**
 * The kinds of a public account's menu and message actions, and how each one is run: alipay opens
 * a scheme, link opens the built-in browser, message sends the click event to the account, tel
 * dials; chat is handled by the page that shows the chat.
 */
public enum ActionType {
    alipay,
    link,
    message,
    chat,
    tel;

    private static final String TAG = "PP_ActionType";

    /**
     * Runs one action and returns its param; null when the type is empty or names no ActionType.
     * logInfo (a ChatRecord or an ActionLogInfo) goes with a link to the browser page.
     */
    public static String handleAction(Context context, ActionCallback callback, String actionType, String actionParam,
                                      EventOperationLoader loader, Bundle data, Object logInfo) {
        if (TextUtils.isEmpty(actionType)) {
            return null;
        }
        ActionType type;
        try {
            type = valueOf(actionType);
        } catch (IllegalArgumentException e) {
            LoggerFactory.getTraceLogger().error(TAG, "unknown actionType: " + actionType);
            return null;
        }
        String publicId = callback == null ? null : callback.publicId;
        String publicName = callback == null ? null : callback.publicName;
        switch (type) {
            case alipay:
                processScheme(actionParam, data);
                break;
            case link:
                ChatRecord record = null;
                if (logInfo instanceof ChatRecord) {
                    record = (ChatRecord) logInfo;
                } else if (logInfo instanceof ActionLogInfo) {
                    ActionLogInfo info = (ActionLogInfo) logInfo;
                    record = new ChatRecord();
                    record.firstText = info.actionParam;
                    record.secondText = info.menuId;
                    record.thirdText = info.source;
                    record.fourthText = info.uniqueId;
                }
                showBuildInBrowserActivity(actionParam, callback == null ? null : callback.appName, publicId, publicName,
                        false, true, callback == null ? null : callback.title, callback != null && callback.followed,
                        true, data == null ? null : data.getString("click_menu"), record);
                break;
            case message:
                if (loader != null && callback != null) {
                    new Thread(new EventOperationTask(loader, callback, actionParam,
                            ChatRequestType.REQUEST_CLICK_EVENT, context), TAG).start();
                }
                break;
            case tel:
                showPhoneCall(context, actionParam);
                break;
            default:
                break;
        }
        return actionParam;
    }

    /** Opens an alipays:// url through the scheme service, with the extras of data as its query. */
    private static void processScheme(String url, Bundle data) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (data != null) {
            for (String key : data.keySet()) {
                Object value = data.get(key);
                if (value != null) {
                    builder.appendQueryParameter(key, String.valueOf(value));
                }
            }
        }
        SchemeService schemeService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(SchemeService.class.getName());
        if (schemeService != null) {
            schemeService.process(builder.build());
        }
    }

    public static void showBuildInBrowserActivity(String url, String appName, String publicId, String publicName,
                                                  boolean readTitle, boolean showProgress, ChatRecord record) {
        showBuildInBrowserActivity(url, appName, publicId, publicName, readTitle, showProgress, publicName, false,
                true, "", record);
    }

    /**
     * Opens url in the H5 container of the top running app, titled defaultTitle, with the safe-pay
     * context of publicId; an alipays:// url goes to the scheme service instead.
     */
    public static void showBuildInBrowserActivity(String url, String appName, String publicId, String publicName,
                                                  boolean readTitle, boolean showProgress, String defaultTitle,
                                                  boolean followed, boolean showOptionMenu, String title,
                                                  ChatRecord record) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("alipays://")) {
            processScheme(url, null);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("u", url);
        bundle.putBoolean("pe", true);
        bundle.putBoolean("le", true);
        bundle.putString("publicId", publicId);
        bundle.putString("publicName", publicName);
        bundle.putString("appName", appName);
        bundle.putBoolean("followed", followed);
        bundle.putBoolean("show_option_menu", showOptionMenu);
        bundle.putBoolean("showProgress", showProgress);
        bundle.putString("rt", readTitle ? "true" : "false");
        bundle.putString("dt", TextUtils.isEmpty(title) ? defaultTitle : title);
        bundle.putString("sc", buildSafePayContext(publicId));
        bundle.putString("bizScenario", "ppchat");
        bundle.putString("CDP_H5_PARAM", "publicplatform");
        if (record != null) {
            bundle.putString("firstText", record.firstText);
            bundle.putString("secondText", record.secondText);
            bundle.putString("thirdText", record.thirdText);
            bundle.putString("fourthText", record.fourthText);
        }
        MicroApplicationContext appContext = AlipayApplication.getInstance().getMicroApplicationContext();
        H5Service h5Service = (H5Service) appContext.getExtServiceByInterface(H5Service.class.getName());
        if (h5Service != null) {
            H5Bundle h5Bundle = new H5Bundle();
            h5Bundle.setParams(bundle);
            h5Service.startPage(appContext.findTopRunningApp(), h5Bundle);
        }
    }

    /** The pay context (JSON) of a page opened for publicId, with the session's token. */
    public static String buildSafePayContext(String publicId) {
        String sc = "{\"access_channel\":\"APP\",\"term_equip_type\":\"UNKNOW\",\"app_type\":\"ALIPAYPUBLIC\",\"term_tech\":\"UNKNOW\"}";
        StringBuilder tmp = new StringBuilder();
        tmp.append("\"extern_channel\":\"alipay\",");
        tmp.append("\"create_channel\":\"AC0003000000030000\",");
        tmp.append("\"public_id\":\"PUBLICID\",");
        tmp.append("\"token\":\"").append(PubSvcUtil.getSessionId()).append("\",");
        tmp.append("\"create_access_channel\":").append(sc).append(",");
        tmp.append("\"pay_access_channel\":").append(sc);
        return StringUtils.replace("{" + tmp.toString() + "}", "PUBLICID", publicId == null ? "" : publicId);
    }

    /** Opens the dialler with number filled in. */
    public static void showPhoneCall(Context context, String number) {
        if (TextUtils.isEmpty(number)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            MicroApplicationContext appContext = AlipayApplication.getInstance().getMicroApplicationContext();
            appContext.startExtActivity(appContext.findTopRunningApp(), intent);
        } catch (ActivityNotFoundException e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
    }
}
