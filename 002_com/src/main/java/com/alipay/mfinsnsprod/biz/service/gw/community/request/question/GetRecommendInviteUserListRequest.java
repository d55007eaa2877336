/*
 * Serializable paged request for a user and a question; pageSize and pageNo start at 0 unless set.
 */
package com.alipay.mfinsnsprod.biz.service.gw.community.request.question;

import java.io.Serializable;

public class GetRecommendInviteUserListRequest implements Serializable{
    
    public String userId;
    
    public String questionId;
    
    public int pageSize;
    
    public int pageNo;
}
