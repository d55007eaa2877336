/*
 * Carries one QuestionForumHeaderVO with inherited CommonResult status, whereas
 * QuestionForumHeaderResultPB declares its own status fields and a VOPB header.
 */
package com.alipay.mfinsnsprod.biz.service.gw.community.result.question;

import com.alipay.mfinsnsprod.biz.service.gw.community.model.question.QuestionForumHeaderVO;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class QuestionForumHeaderResult extends CommonResult implements Serializable
{
    public QuestionForumHeaderVO headerVO;
    
}
