/*
 * Opens a one-to-one chat with another user and pre-fills a message, choosing between two launch
 * routes. jumpToSocialChat checks whether the target is a real friend and hands off to
 * jumpToFriendChat or sendMsg. Each of those builds a Bundle of strings and starts a different
 * micro-application, passing appId as the first argument. Both routes send the same auto-fill tag
 * and the message text so the target screen inserts the message.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.giftprod.biz.ar.crowd.rpc.model.GiftUserViewInfo;
import com.alipay.mobile.framework.AlipayApplication;

/**
 * 单聊跳转发消息工具类
 *
 */
 public class ChatJumper {

    /**
     * Both routes send this as autoFillBiz, and sendMsg also repeats the same value literally as
     * tBizType.
     */
    private static final String AUTOFILLBIZ_TYPE = "ARluckymoney";

    public static void jumpToFriendChat(String tUserId, String tLoginId, String message, String appId) {
        // The chat screen needs both ids, so if either is null or empty the method silently does
        // nothing.
        if(TextUtils.isEmpty(tUserId) || TextUtils.isEmpty(tLoginId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("appClearTop" , "false");
        bundle.putString("tUserId" , tUserId);
        bundle.putString("tLoginId" , tLoginId);
        bundle.putString("tUserType" , "1");
        bundle.putString("targetAppId" , "back");

        bundle.putString("autoFillBiz", AUTOFILLBIZ_TYPE);//填写自动文案
        bundle.putString("autoFillContent", message);

        AlipayApplication app = AlipayApplication.getInstance();
        app.getMicroApplicationContext().startApp(appId,"20000167",bundle);
    }

    /**
     * A null info launches nothing; otherwise the realFriend flag alone picks the route, with
     * alipayAccount passed as the login id.
     */
    public static void jumpToSocialChat(GiftUserViewInfo info, String message, String appId) {
        if(info == null) {
            return;
        }
        if(info.realFriend) {
            jumpToFriendChat(info.userId, info.alipayAccount, message, appId);
        } else {
            sendMsg(info.userId, info.alipayAccount, message, appId);
        }
    }

    /**
     * 发送私信消息，并自动填充文案
     */
    public static void sendMsg(String tUserId, String tLoginId,  String message, String appId) {
        if(TextUtils.isEmpty(tUserId) || TextUtils.isEmpty(tLoginId)) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("appClearTop" , "false");
        bundle.putString("actionType" , "session");
        bundle.putString("tUserId" , tUserId);
        bundle.putString("tLoginId" , tLoginId);

        bundle.putString("autoFillBiz", AUTOFILLBIZ_TYPE);//填写自动文案
        bundle.putString("autoFillContent", message);

        // Unlike the friend route, this route also sends scene info, a biz type, a to-type and a
        // JSON card template, all fixed strings that ignore the arguments.
        bundle.putString("tProfileSceneInfo","{\"source\":\"by_argift_private_msg_to_profile\"}");

        bundle.putString("tBizType", "ARluckymoney");
        bundle.putString("tToType", "5");
        bundle.putString("tTemplateData", "{\n" +
                "    \"infoArea\": {" +
                "        \"type\": \"other\"," +
                "        \"logo\": \"https://cdn.example/images/partner/T1YcpvXmBbXXXXXXXX_160X160\"" +
                "    }," +
                "    \"title\": \"来自AR实景红包的私信消息\"," +
                "    \"desc\": \"\"," +
                "    \"actionName\": \"\"," +
                "    \"action\": \"\"" +
                "}");

        AlipayApplication app = AlipayApplication.getInstance();
        app.getMicroApplicationContext().startApp(appId,"20000816",bundle);
    }
}
