/*
 * Fills in and decorates the summary (mSum) of a non-life chat message in place, then returns the
 * same object. It first derives a missing summary from the message type. A received reply then
 * gets the followed account's name plus the reply string as a prefix, and a sent message gets "[我:
 * ]". Each prefix is skipped when already present, so repeated calls do not stack it.
 */
package com.alipay.mobile.chatsdk.util;

import android.text.TextUtils;

import com.alipay.android.phone.publicplatform.common.api.ContextUtils;
import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.common.R;

public class SummaryUtil {
    private static final String TAG = LogUtilChat.PRETAG + "SummaryUtil";


    /**
     * 完善Message的消息摘要
     */
    public static ChatMessage completeMsgSummary(ChatMessage message){
        if(message == null){
            return null;
        }
        // Life-data messages are returned unchanged.
        if(!message.isLifeData){
            if (TextUtils.isEmpty(message.mSum)) {
                // Text messages reuse their body and image messages get a fixed localized string;
                // other types keep an empty summary, which skips both prefix steps.
                if(MessageTypes.isTextMsgType(message.mType)){
                    message.mSum = message.mData;
                }else if(MessageTypes.isImgMsgType(message.mType)){
                    message.mSum=ContextUtils.getString(R.string.SummaryUtil_27);
                }
            }

            if (!TextUtils.isEmpty(message.mSum) && (message.mBox == null || message.isMsgProxySend) && !TextUtils.equals(message.msgDirection, "s")){
                FollowAccountBaseInfo baseInfo = null;
                // A lookup failure is logged and leaves the summary without the name prefix.
                try {
                    baseInfo = DaoHelper.getFollowAccountInfoDaoInstance()
                            .getFollowAccountBaseInfo(message.userId, message.toId);
                } catch (Exception e) {
                    LogCatUtil.error(TAG, e);
                }
                if (baseInfo != null && !message.mSum.startsWith(baseInfo.name + ContextUtils.getString(R.string.reply))) {
                    message.mSum = baseInfo.name + ContextUtils.getString(R.string.reply) + message.mSum;
                }

            }

            if(LifeAppUtils.isSendMsg(message) && !TextUtils.isEmpty(message.mSum) && !message.mSum.startsWith("[我: ]")){
                message.mSum = "[我: ]" + message.mSum;
            }
        }


        return message;
    }

}
