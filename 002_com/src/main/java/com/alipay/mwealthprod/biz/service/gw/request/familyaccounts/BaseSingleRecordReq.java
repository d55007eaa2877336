package com.alipay.mwealthprod.biz.service.gw.request.familyaccounts;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 单条记录请求基类
 *
 */
public class BaseSingleRecordReq extends ToString implements Serializable {
    /**
     * 邀请Id
     */
    public String inviteId;
    /**
     * 联系关系Id
     */
    public String contactId;
    /**
     * 家人账户类型
     */
    public String familyAcType;
}
