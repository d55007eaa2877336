/*
 * Opens a private chat with a target user. run looks the target up in the local contact cache. A
 * known friend goes to the friend chat app with user type 1; otherwise, if a login id was
 * supplied, the stranger chat app is started with user type 5. With no login id, only an error is
 * logged. Both starts pass the user id and login id in a Bundle, but only the friend path also
 * passes targetAppId.
 */
package com.alipay.mobile.socialcommonsdk.api.plugin;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class ChatStartRunnable implements Runnable {

    final String        targetLoginId;
    final String        targetUserId;
    final String        targetAppId;

    ChatStartRunnable(final SocialH5ChatPlugin plugin, final String targetUserId,
                      final String targetLoginId, final String targetAppId) {
        this.targetUserId = targetUserId;
        this.targetLoginId = targetLoginId;
        this.targetAppId = targetAppId;
    }

    @Override
    public void run() {
        final MicroApplicationContext context = AlipayApplication.getInstance()
            .getMicroApplicationContext();
        // 先判断当前是否是好友，若是直接跳转好友的进会话页
        final SocialSdkContactService abKeyCacheService = (SocialSdkContactService) context
            .findServiceByInterface(SocialSdkContactService.class.getName());
        // A one-element set holds just the target user id, because the query takes a collection of
        // keys.
        final HashSet<String> abKeyList = new HashSet<String>(1);
        abKeyList.add(this.targetUserId);
        // The lookup may return null or an empty map. Either case, or a cached account that is not
        // a friend, falls through to the stranger path below.
        final Map<String, ContactAccount> abKeyMap = abKeyCacheService.queryExistingAccounts(
            abKeyList, true);
        if (abKeyMap != null && !abKeyMap.isEmpty()) {
            final ContactAccount account = abKeyMap.get(this.targetUserId);
            if (account != null && account.isMyFriend()) {
                final Bundle args = new Bundle();
                // 好友用户类型的标识符
                args.putString("tUserType", "1");
                // 好友的支付宝ID
                args.putString("tUserId", this.targetUserId);
                // 好友的支付宝帐号，参数为空时取本地查询到的帐号
                args.putString("tLoginId", TextUtils.isEmpty(this.targetLoginId) ? account.account
                    : this.targetLoginId);
                // 其它App的标识
                args.putString("targetAppId", this.targetAppId);
                SocialLogger.info("cm", "小程序本地查询到好友信息，进会话页");
                // 进会话页
                context.startApp("", "20000167", args);
                // Returning here stops the stranger branch from also starting a second chat.
                return;
            }

        }

        // 如果不是好友，若loginId不为空直接跳转至陌生人会话页；若loginId为空 则出错
        if (TextUtils.isEmpty(this.targetLoginId)) {
        	SocialLogger.error("cm", "小程序进入私信会话页参数异常loginId为空");
        } else {
            final Bundle args = new Bundle();
            // 陌生人用户类型标识
            args.putString("tUserType", "5");
            // 对方的支付宝ID
            args.putString("tUserId", this.targetUserId);
            // 对方的支付宝帐号
            args.putString("tLoginId", this.targetLoginId);
            SocialLogger.info("cm", "小程序跳转到私信会话页");
            context.startApp("", "20000816", args);
        }

    }

}
