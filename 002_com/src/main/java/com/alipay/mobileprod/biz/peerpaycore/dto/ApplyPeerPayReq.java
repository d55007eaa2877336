/*
 * Request to apply for a peer payment, identifying the payer by user id and account and carrying
 * risk, random-code, business and message fields.
 */
package com.alipay.mobileprod.biz.peerpaycore.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

public class ApplyPeerPayReq extends BaseReqVO
  implements Serializable
{
  public String riskId;
  public String peerPayUserID;
  public String peerPayAccount;
  public String randomCode;
  public String bizNo;
  public String bizType;
  public String emotionID;
  public String message;
  public String canAddContact;
  public boolean needResendRandomCode;
}
