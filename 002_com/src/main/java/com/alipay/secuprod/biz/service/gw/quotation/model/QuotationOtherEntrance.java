/*
 * Holds an isOpen switch and a raw list of entrance entries. Because isOpen is a boolean, the
 * documented 0/1 maps to false/true, and it defaults to false.
 */
package com.alipay.secuprod.biz.service.gw.quotation.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * 自选、持仓、现金、交易等行情入口，对应ant_security_quotation_entrance表，存放ui布局、逻辑等相关字段
 */
public class QuotationOtherEntrance extends ToString implements Serializable {

    /**
     * isOpen  开关 0=关闭 1=打开
     */
    public boolean isOpen;

    public List quotationEntranceInfoList;

}
