/*
 * Serializable request holding only the id of the question to fetch.
 */
package com.alipay.mfinsnsprod.biz.service.gw.community.request.question;

import java.io.Serializable;

public class GetQuestionRequest implements Serializable{
        
    public String questionId;
}
