/*
 * Request for one page of a topic's comments, keyed by topic id and type, with a time-based
 * cursor.
 */
package com.alipay.secuprod.biz.service.gw.community.request.speech.comment;

import java.io.Serializable;

public class PagingCommentRequest implements Serializable {

    public String             topicId;         //话题id
    public String             topicType;       //话题类型
    public Long               lastTime;        // 下一页游标
    /**
     * An int, so it defaults to 0 when not set.
     */
    public int                expectHotComment;
}
