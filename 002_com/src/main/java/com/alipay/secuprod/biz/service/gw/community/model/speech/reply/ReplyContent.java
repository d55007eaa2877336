/*
 * Holds one reply as a serializable set of public fields. It links the reply to its parent and
 * grandparent items by id and type, and to the item it answers through the reply* fields.
 */
package com.alipay.secuprod.biz.service.gw.community.model.speech.reply;

import com.alipay.secuprod.biz.service.gw.community.result.user.SecuUserVo;

import java.io.Serializable;

public class ReplyContent implements Serializable {
    public int             mvpTag = 0;
    public boolean         collected;
    public int             popCount;
    public int             replyCount;
    public int             repostCount;
    public int             rewardCount;
    public int             floor;                    //楼层
    public String          userName;
    public int             tag    = 0;
    public String          userId;
    public String          id;
    /**
     * Each of fatherId and granpaId comes paired with a type field beside it.
     */
    public String          fatherId;
    public String          fatherType;
    public String          replySessionId;           // 回复对象
    public String          granpaId;
    public String          granpaType;               //爷爷类型
    public String          replyUserName;
    public String          replyUserId;              // 回复对象的 user_id
    public int             replyFloor;               // 回复对象的楼层
    public String          replyId;                  // 回复对象的 id
    /**
     * Stored as an int, starting at 0 when not set.
     */
    public int             isDeleted;
    public boolean         isCurUserPoped;
    public String          portraitUrl;
    /**
     * Unlike CommentContent, content here is not pre-set, so it is null until assigned.
     */
    public String          content;
    public String          actonRawContent;
    public String          actonSpeechType;
    public String          referenceMap;
    public long            createTime;
    public SecuUserVo      secuUserVo;
    /**
     * A second SecuUserVo sits beside the reply* fields for the replied-to side.
     */
    public SecuUserVo      repliedSecuUserVo;
    public String          speechSource;

}
