/*
 * Declares no members, so it carries only what BaseRespVO defines.
 */
package com.alipay.mobileprod.biz.peerpaycore.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

public class ApplyPeerPayResp extends BaseRespVO {
}
