package com.alipay.android.render.engine.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.rpc.RpcUiProcessor;
import com.alipay.mobile.beehive.rpc.action.DefaultActionProcessor;

public class FollowActionHelper {
    /**
     * The action processor is created once; a UI processor is built for each action.
     */
    static DefaultActionProcessor actionProcessor ;

    /**
     * 处理跳转
     * @param context Activity或则Fragment
     * @param followAction
     */
    public static void processFollowAction(Context context, String followAction) {
        LoggerUtils.logWarn("FollowActionHelper", "processAction:### action = " + followAction);
        // Checked first, so null and "" never reach the prefix tests.
        if (TextUtils.isEmpty(followAction)) {
            LoggerUtils.logWarn("FollowActionHelper", "processAction:### followAction is Empty!");
        } else if (followAction.startsWith("http://") || followAction.startsWith("https://")) {
            // h5页面
            LinkJumper.startH5PageWithDefaults(followAction);
        } else if (followAction.startsWith("alipays://")) {
            // alipays跳转
            LinkJumper.openUri(followAction);
        } else if (followAction.startsWith("appId://")) {
            // 小程序
            LinkJumper.startMiniApp(followAction.substring("appId://".length()));
        } else if (followAction.startsWith("{") && followAction.endsWith("}")) {
            // 通过actionProcessor处理,只支持activity
            processActionWithProcessor(context, followAction);
        } else {
            LoggerUtils.logWarn("FollowActionHelper", "processAction:### unsupported followAction = " + followAction);
        }
    }

    /**
     *
     * @param context Activity或则Fragment
     * @param followAction
     * @param dataJson   index.data的json,主要是为了取proFollowAction
     */
    public static void processFollowActionWithJson(Context context, String followAction, JSONObject dataJson) {

        if (TextUtils.isEmpty(followAction)) {
            LoggerUtils.logWarn("FollowActionHelper", "processAction:#### followAction is Empty!");
        } else if (followAction.startsWith("#") && followAction.endsWith("#") && dataJson != null) {
            // Guards against the one-character string "#", which starts and ends with "#" but
            // would make substring(1, 0) throw.
            if (followAction.length() >= 2) {
                String key = followAction.substring(1, followAction.length() - 1);
                // For example, "#proFollowAction#" reads the key "proFollowAction"; an absent key
                // yields null, which the empty check then logs.
                processFollowAction(context, dataJson.getString(key));
            }
        } else {
            processFollowAction(context, followAction);
        }
    }

    public static void processFollowActionWithAppId(Context context, String appId, String followAction, JSONObject dataJson) {
        if (TextUtils.isEmpty(followAction)) {
            processFollowAction(context, "appId://" + appId);
        } else {
            processFollowActionWithJson(context, followAction, dataJson);
        }
    }

    private static void processActionWithProcessor(Context context, String followAction) {
        // Only an Activity can back the UI processor, so other contexts such as a plain
        // application context are logged and ignored.
        if (context instanceof Activity) {
            if (actionProcessor == null) {
                // Created on first use and then shared; a new RpcUiProcessor is still built for
                // each action.
                actionProcessor = new DefaultActionProcessor(null);
            }
            actionProcessor.handleFollowAction(new RpcUiProcessor((Activity) context), null, followAction);
        } else {
            LoggerUtils.logWarn("FollowActionHelper", "processAction:### unsupported followAction = " + followAction);
        }
    }
}
