/*
 * Request for a page of a topic's hot comments that pages by the pageNo number rather than by a
 * time cursor.
 */
package com.alipay.secuprod.biz.service.gw.community.request.speech.comment;

import java.io.Serializable;

public class PagingHotCommentRequest implements Serializable {
    
    public String topId;
    public String topicId;
    public String topicType;
    public int pageNo;
    public boolean topicTypeIsFlag;
}
