package com.alipay.ebppprod.core.model.recharge;

import com.alipay.ebppprod.core.model.base.BaseRespVO;

import java.io.Serializable;
import java.util.List;

/**
 * 签约查询信息.
 */
public class AlertSignQueryRes extends BaseRespVO implements Serializable {
    /**
    * 签约开关
    */
    public boolean        addSwitch;

    /** 已绑定手机号的签约信息. */
    public AlertSignVO    bindingMobileAlertSign;
    /** 所有签约提醒类型列表. */
    public List           alertSignList;

    /** 最大的签约列表数量. */
    public int            maxListSize;
}
