package com.alipay.mobilebill.biz.rpc.bill.v9.model;

import com.alipay.mobilebill.common.service.facade.model.ContactData;
import com.alipay.mobilebill.core.model.common.BaseRequest;

/**
 * QueryContactBaseReq
 */
public class QueryContactBaseReq extends BaseRequest {

    /**
     * 联系人类型
     */
    public String contactType;

    /**
     * 联系人信息
     */
    public ContactData contactData;
}
