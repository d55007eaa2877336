/*
 * Helpers that derive display fields for followed accounts. One computes a message's sort time,
 * and one copies a summary's latest message into an existing show-info record using that time. The
 * last builds a new show-info record from a followed-account record and forces it pinned when its
 * top type is default.
 */
package com.alipay.mobile.publicplatform.relation;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowInfo;
import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.chatsdk.api.TargetSummary;
import com.alipay.mobile.chatsdk.util.PublicServiceUtil;
import com.alipay.mobile.chatsdk.util.SummaryUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.publiccore.client.model.FollowAccountInfo;

public class RelationUtils {

    /**
     * [计算消息时间]
     *
     * @param chatMessage
     * @return [时间]
     */
    public static long calculateMsgTime(ChatMessage chatMessage) {
        // A null message yields 0.
        long msgTime = 0L;
        if (chatMessage != null) {
            // Messages the user sent ("s") use only mct, or 0 when it is null. Others take the
            // later of bTime and mct: bTime 1000 with mct 900 gives 1000, and bTime 1000 with a
            // null mct also gives 1000.
            if (StringUtils.equals(chatMessage.msgDirection, "s")) {// 如果方向是自己发的
                if (chatMessage.mct != null) {
                    msgTime = chatMessage.mct.getTime();
                }
            } else { 
                msgTime = Math.max(chatMessage.bTime, chatMessage.mct != null ? chatMessage.mct.getTime() : 0);
            }
        }
        return msgTime;
    }

    /**
     * [将 summary.msg 信息填充到 followAccountShowInfo 中]
     *
     * @param followAccountShowInfo
     * @param summary
     * @return
     */
    public static FollowAccountShowInfo mergeFollowAccountShowInfo(FollowAccountShowInfo followAccountShowInfo, TargetSummary summary) {
        // The passed object itself is mutated and returned. A null record returns null, and a null
        // summary or summary.msg returns the record unchanged.
        FollowAccountShowInfo followAccountShowInfoTemp = followAccountShowInfo;
        if (followAccountShowInfoTemp == null) {
            return null;
        }
        if (summary != null && summary.msg != null) {
            // Called before any field is read, so whatever it fills in on summary.msg shows up in
            // the copied values.
            SummaryUtil.completeMsgSummary(summary.msg);
            followAccountShowInfoTemp.latestMsg = summary.msg.mSum;
            followAccountShowInfoTemp.msgSummary = summary.msg.mNewSum;
            followAccountShowInfoTemp.latestMsgShowType = summary.msg.lifeTemplateId;
            followAccountShowInfoTemp.latestMsgTime = calculateMsgTime(summary.msg);
            followAccountShowInfoTemp.showInfoExt = PublicServiceUtil.convertShowInfoExt(summary.msg);
        }
        return followAccountShowInfoTemp;
    }

    public static FollowAccountShowInfo mergeFollowAccountShowInfo(String userId,FollowAccountInfo followAccountInfo){
        // followAccountInfo must be non-null, since its fields are read directly without a check.
        FollowAccountShowInfo followAccountShowInfo = new FollowAccountShowInfo(userId,followAccountInfo.followObjectId);
        followAccountShowInfo.top = followAccountInfo.top;
        followAccountShowInfo.topOperateTime = followAccountInfo.setTopTime;
        // A topType of "default" overrides the received values: the account is pinned and its pin
        // time set to now, so every call stamps a new time. A null operateProperties keeps top and
        // setTopTime as received.
        boolean topType = followAccountInfo.operateProperties != null
                && "default".equals(followAccountInfo.operateProperties.topType)
                ? true
                : false;
        if (topType) {
            followAccountShowInfo.top = true;
            followAccountShowInfo.topOperateTime = System.currentTimeMillis();
        }
        return  followAccountShowInfo;
    }

}
