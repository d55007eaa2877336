/*
 * Serializable BaseRequest subclass naming a question forum by topic id and topic type.
 */
package com.alipay.mfinsnsprod.biz.service.gw.community.request.question;

import com.alipay.mfinsnsprod.biz.service.gw.request.BaseRequest;

import java.io.Serializable;

public class QuestionForumHeaderRequest extends BaseRequest implements Serializable {
	
    public String topicId;
    public String topicType;


}
