/*
 * Classifies chat messages and business-type strings for life accounts by reading a ChatMessage's
 * msgBizType, mBox, isMsgProxySend and msgDirection fields. getMsgBizType picks one MsgBizType,
 * while the boolean helpers answer single questions and build on each other; isFeedsMsg, for
 * example, negates isReplyMsg and isSingleTempleMsg.
 */
package com.alipay.mobile.chatsdk.util;

import android.text.TextUtils;

import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.publiccore.client.message.MsgBizType;

public class LifeAppUtils {

    private static final String LIFE_APP = "LIFE_APP";
    private static final String LIFE_SUBSCRIPTION = "LIFE_SUBSCRIPTION";

    /**
     * 是否是Life的公共号
     */
    public static boolean bizTypeComparedToLife(String bizType) {

        // The comparison ignores case, so "life_app" also matches; null yields false.
        if (bizType != null && (bizType.equalsIgnoreCase(LIFE_APP) || bizType.equalsIgnoreCase(LIFE_SUBSCRIPTION))) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 计算得出某条信息属于的biztype
     */
    public static MsgBizType getMsgBizType(ChatMessage msg) {
        if(msg == null){
            return MsgBizType.UNKNOWN;
        }
        // Order matters. The msgBizType checks win over mBox, so a "singleTemple" message with
        // mBox "comment" is SINGLE_TEMPLE, not CC. A message with a non-empty mBox that is neither
        // proxy-sent nor of direction "s" is FEEDS, and everything else, including a null mBox,
        // falls to CHAT.
        if (TextUtils.equals(msg.msgBizType, "recommendTemplate")) {
            return MsgBizType.RECOMMEND;
        } else if (TextUtils.equals(msg.msgBizType, "singleTemple")) {
            return MsgBizType.SINGLE_TEMPLE;
        } else if (TextUtils.equals(msg.mBox, "comment")) {
            return MsgBizType.CC;
        } else if(!TextUtils.isEmpty(msg.mBox) && !msg.isMsgProxySend && !TextUtils.equals(msg.msgDirection, "s")){
            return MsgBizType.FEEDS;
        }else{
            return MsgBizType.CHAT;
        }

    }

    public static boolean isFeedsMsg(ChatMessage message){
        // A null message counts as neither a reply nor single-template, so this returns true for
        // it.
        return !isReplyMsg(message) && !isSingleTempleMsg(message);
    }

    public static boolean isLifeChatMsg(ChatMessage message){
        if(message.mBox == null || message.isMsgProxySend){
            return true;
        }else{
            return false;
        }
    }

    public static boolean isReplyMsg(ChatMessage message){
        // A reply is any message with no mBox, a proxy-sent one, or one whose mBox is "comment";
        // null returns false.
        if(message != null && (message.mBox == null || message.isMsgProxySend ||
                TextUtils.equals(message.mBox, "comment"))){
            return true;
        }else{
            return false;
        }
    }

    public static boolean isSendMsg(ChatMessage message){
        if(message != null && TextUtils.equals(message.msgDirection, "s")){
            return true;
        }else{
            return false;
        }
    }

    /**
     * 是否为单图文消息
     */
    public static boolean isSingleTempleMsg (ChatMessage msg){
        if(msg != null && TextUtils.equals(msg.msgBizType, "singleTemple")){
            return true;
        }else{
            return false;
        }
    }


}
