/*
 * Decides, once for each sender and target pair, whether starting a private chat should first show
 * a warning tip. It records that decision in shared preferences so that later attempts pass
 * straight through. It also flags system-type messages.
 */
package com.alipay.mobile.socialchatsdk.chat.util;

import android.content.Context;

import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialchatsdk.R;
import com.alipay.mobile.socialchatsdk.chat.sender.MessageFactory;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;

/**
 * 发起私信前拦截，告诉用户警告，由直接发起变成拦截提示
 */
public class PrivateChatTipInterceptor {

    public static final String     PREF_WARN_TIP_PREFIX = "PRI_CHAT:";      // 私信警告标识

    /**
     * 私信前警告
     * 
     * @param myUserId
     * @param targetUserId
     */
    public static boolean intercept(String myUserId, String targetUserId) {

        try {
            // 提示频率控制
            APSharedPreferences sp = SocialPreferenceManager.getSocialSharedPreferences(2);
            Context context = AlipayApplication.getInstance().getApplicationContext();
            // The key has a direction: PRI_CHAT:A-B and PRI_CHAT:B-A are separate entries, so each
            // side gets its own single warning.
            if (!sp.contains(PREF_WARN_TIP_PREFIX + myUserId + "-" + targetUserId)) {
                SocialLogger.info(BundleConstant.BUNDLE_TAG, "intercept private chat warning:" + myUserId + "-" + targetUserId);
                // The marker is committed before the tip message is built, so if a later step
                // throws, the pair stays marked and the method returns false.
                sp.putBoolean(PREF_WARN_TIP_PREFIX + myUserId + "-" + targetUserId, true);
                sp.commit();

                // 向界面添加私信警告系统消息
                String tip = context.getString(R.string.private_chat_warn_tip);
                MessageFactory.createPrivateTipMsg(targetUserId, BundleConstant.USER_TYPE_PrivateMsg, tip);
                // True means this chat start was intercepted; false means the pair was already
                // warned or an exception was caught.
                return true;
            }
        } catch (Exception e) {
            SocialLogger.error(BundleConstant.BUNDLE_TAG, e);
        }
        return false;
    }

    /**
     * 是否为系统消息
     */
    public static boolean forbid(ChatMsgObj chatMsg) {
        // A null message is not forbidden, and the bizType match ignores case, so "system" matches
        // too.
        return chatMsg != null && "SYSTEM".equalsIgnoreCase(chatMsg.bizType);
    }
}
