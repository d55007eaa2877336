package com.alipay.mobileprod.biz.transfer;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobileprod.biz.transfer.dto.DeleteToCardReq;
import com.alipay.mobileprod.biz.transfer.dto.DeleteToCardResp;
import com.alipay.mobileprod.biz.transfer.dto.QueryReceiverInfoReq;
import com.alipay.mobileprod.biz.transfer.dto.QueryReceiverInfoResp;

/**
 * Transfer calls.
 */
public interface TransferService {
    /**
     * 删除单据
     */
    @OperationType("alipay.mobile.transfer.deleteToCard")
    DeleteToCardResp deleteToCard(DeleteToCardReq req);

    /**
     * 查询收款人信息
     */
    @OperationType("alipay.mobile.transfer.queryReceiverInfo")
    QueryReceiverInfoResp queryReceiverInfo(QueryReceiverInfoReq req);
}
