package com.alipay.mobilebill.biz.rpc.bill.v9.model;

import com.alipay.mobilebill.common.service.facade.model.ContactBottomInfo;
import com.alipay.mobilebill.common.service.model.resp.OperateRes;

import java.util.HashMap;
import java.util.Map;

/**
 * QueryContactBaseRes
 */
public class QueryContactBaseRes extends OperateRes {

    /**
     * 联系人类型
     */
    public String contactType;

    /**
     * 联系人名称
     */
    public String oppositeName;

    /**
     * 联系人区域头部标签
     */
    public String contactTitle;

    /**
     * 联系人授权引导按钮
     */
    public ContactBottomInfo bottomInfo;

    /**
     * 扩展字段
     */
    public Map extInfo = new HashMap();
}
