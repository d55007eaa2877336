/*
 * Serializable user id and lastFlag pair shared by two QuestionGwManager list calls.
 */
package com.alipay.mfinsnsprod.biz.service.gw.community.request.question;

import java.io.Serializable;

public class GetMyInvitedQuestionListRequest implements Serializable{
    
    public String userId;
    
    public String lastFlag;
}
