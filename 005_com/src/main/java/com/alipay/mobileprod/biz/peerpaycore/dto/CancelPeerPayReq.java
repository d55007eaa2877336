/*
 * Request identifying a peer-pay item by the bizNo and bizType strings, on top of the BaseReqVO
 * fields.
 */
package com.alipay.mobileprod.biz.peerpaycore.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

public class CancelPeerPayReq extends BaseReqVO implements Serializable {
    public String bizNo;
    public String bizType;
}
