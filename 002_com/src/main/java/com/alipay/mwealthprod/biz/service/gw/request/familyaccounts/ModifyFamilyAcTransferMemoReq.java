package com.alipay.mwealthprod.biz.service.gw.request.familyaccounts;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 修改转账备注
 */
public class ModifyFamilyAcTransferMemoReq extends ToString implements Serializable {

    /**
     * 备注
     */
    public String memo;

    /**
     * 转账类型
     */
    public String bizType;

    /**
     * 转账流水key
     */
    public String bizNo;

    /**
     * 相关用户Id
     */
    public String relatedUserId;
}
