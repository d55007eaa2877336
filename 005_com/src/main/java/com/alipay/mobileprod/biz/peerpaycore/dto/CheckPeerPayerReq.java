/*
 * Request holding a peerpayID and an applyerID as strings, plus the inherited BaseReqVO fields.
 */
package com.alipay.mobileprod.biz.peerpaycore.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

public class CheckPeerPayerReq extends BaseReqVO implements Serializable {
    public String peerpayID;
    public String applyerID;

}
