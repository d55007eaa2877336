/*
 * Result of applying for a peer payment, adding a riskId, the same field ApplyPeerPayReq carries.
 */
package com.alipay.mobileprod.biz.peerpaycore.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

public class ApplyPeerPayResp extends BaseRespVO
{
  public String riskId;
}
