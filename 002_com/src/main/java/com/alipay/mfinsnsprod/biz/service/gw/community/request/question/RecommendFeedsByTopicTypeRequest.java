/*
 * Paged feed request by topic that inherits lastId; size starts at -1, and users are requested but
 * voting is not unless these flags are changed.
 */
package com.alipay.mfinsnsprod.biz.service.gw.community.request.question;

import java.io.Serializable;
import java.util.List;

public class RecommendFeedsByTopicTypeRequest
    extends FeedsRequest implements Serializable
{
    
    public String topicType;
    
    public String topicId;

    /**
     * 获取动态数量
     */
    public int size=-1;

    public List topids;

    public boolean needUsers=true;

    public boolean needVoting=false;
}
