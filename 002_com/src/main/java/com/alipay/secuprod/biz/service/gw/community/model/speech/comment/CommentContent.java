/*
 * Holds one comment as a serializable set of public fields that callers read and write directly.
 * User data sits in a nested SecuUserVo, and topic display data sits in an optional TopicData that
 * starts out null.
 */
package com.alipay.secuprod.biz.service.gw.community.model.speech.comment;

import com.alipay.secuprod.biz.service.gw.community.result.user.SecuUserVo;

import java.io.Serializable;
import java.util.List;

public class CommentContent implements Serializable {
    public int             mvpTag         = 0;
    public boolean         collected;
    public int             popCount       = 0;
    public int             replyCount     = 0;
    public int             repostCount;
    public int             tag            = 0;
    public String          userName;
    public String          userId;
    public String          id;
    public String          title;
    public int             commenterType;
    /**
     * Some String fields start as the empty string rather than null, so a fresh instance reports
     * "" for topicName, content, referenceMap, speechSource and longTextUrl, while the other
     * String fields stay null until set.
     */
    public String          topicName      = "";
    public String          topicId;
    public String          topicType;
    public boolean         isPoped;
    public String          portraitUrl;
    public String          content        = "";
    public String          voteResult;
    public String          vote;
    public String          referenceMap   = "";
    public long            createTime;
    public SecuUserVo      secuUserVo;

    /**
     * Raw List with no declared element type, null until assigned.
     */
    public List            replyList;

    public String          repostDataJson;

    public String          repostDataType;

    public String          speechSource   = "";

    public boolean         longText       = false;

    public String          longTextUrl    = "";
    public TopicData       topicData      = null;

    public String          shareType;
    public int             isDelete       = 0;
}
