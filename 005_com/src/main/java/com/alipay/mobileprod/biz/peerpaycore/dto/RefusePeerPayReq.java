/*
 * Request with the same bizType and bizNo pair as CancelPeerPayReq, declared in reverse order.
 */
package com.alipay.mobileprod.biz.peerpaycore.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

public class RefusePeerPayReq extends BaseReqVO implements Serializable {

    public String bizType;
    public String bizNo;
}
