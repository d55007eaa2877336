/*
 * Serializable user id and question id pair identifying a question to delete.
 */
package com.alipay.mfinsnsprod.biz.service.gw.community.request.question;

import java.io.Serializable;

public class DeleteQuestionRequest implements Serializable {
	
    public String userId;
	
	public String questionId;
}
