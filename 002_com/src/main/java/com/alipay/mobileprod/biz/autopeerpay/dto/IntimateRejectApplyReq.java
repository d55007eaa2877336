/*
 * Reject request that adds an untyped list of user IDs to the fields of BaseReqVO.
 */
package com.alipay.mobileprod.biz.autopeerpay.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;
import java.util.List;

public class IntimateRejectApplyReq extends BaseReqVO implements Serializable {
    public List userIDs;
}
