/*
 * Declares no members, so this reply is just a BaseRespVO.
 */
package com.alipay.mobileprod.biz.peerpaycore.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

public class CancelPeerPayResp extends BaseRespVO {
}
