package com.alipay.mobileprod.biz.autopeerpay.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;
import java.util.List;

/**
 * 转赠请求拒绝 请求参数
 *
 */
public class IntimateRejectApplyReq extends BaseReqVO implements Serializable {
    // 拒绝的用户id列表
    public List<String> userIDs;

}
