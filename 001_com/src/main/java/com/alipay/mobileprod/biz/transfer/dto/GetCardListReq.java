package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

/**
 * @ClassName: GetCardListReq
 */
public class GetCardListReq extends BaseReqVO {
    /** 透传参数 */
    public ClientCardInfo cardInfo;
    /** 产品编码 */
    public String productBizType;
}
