package com.alipay.mobilewealth.biz.service.gw.result.bank;

import com.alipay.mobilewealth.biz.service.gw.model.bank.BankCard;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;
import com.alipay.mobilewealth.core.model.models.common.BizWidgetInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 单张银行卡详情
 */
public class BankCardDetailV920Result extends CommonResult implements Serializable{

    /**
     * 银行卡信息
     */
    public BankCard bankCard;

    /**
     * 是否支持还款
     */
    public boolean enableRepayment;

    /**
     * 本次查询是否设置支付或免密交易密码
     */
    public boolean hasSimplePassword = false;

    /**
     * 是否支持删除该卡
     */
    public boolean supIcDelete       = false;

    /**
     * 银行卡规则列表
     */
    public List<BizWidgetInfo> bankBizItems;

    /**
     * 自己卡的有的规则列表
     */
    public List<BizWidgetInfo> selfBizItems;

    /**
     * 还款专用规则和文案
     */
    public List<BizWidgetInfo> repayBizItems;

}
