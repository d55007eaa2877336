/*
 * Serializable public pair of an int question count and a title.
 */
package com.alipay.mfinsnsprod.biz.service.gw.community.model.question;

import java.io.Serializable;

public class QuestionForumHeaderVO implements Serializable {
    
    public int questionCount;
    
    public String title;
}
