/*
 * Extends FeedsRequest, so it carries lastId, together with the id of the user being visited.
 */
package com.alipay.mfinsnsprod.biz.service.gw.community.request.question;

import java.io.Serializable;

public class OwnQuestionAndAnswerRequest extends FeedsRequest implements Serializable{
        
    public String visitUserId;
}
