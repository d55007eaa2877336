/*
 * Returns one CommentContent object with the status inherited from CommonResult; it stays null
 * unless the producer assigns it.
 */
package com.alipay.mfinsnsprod.biz.service.gw.community.result.question;

import com.alipay.secuprod.biz.service.gw.community.model.speech.comment.CommentContent;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class GetQuestionResult extends CommonResult implements Serializable{
  public CommentContent commentContent;

}
