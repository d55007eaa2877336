/*
 * Serializable request naming the inviting user, the question and the invited user.
 */
package com.alipay.mfinsnsprod.biz.service.gw.community.request.question;

import java.io.Serializable;

public class InviteUserAnswerGwRequest implements Serializable{
    
    public String userId;
    
    public String questionId;
    
    public String invitedUserId;
}
