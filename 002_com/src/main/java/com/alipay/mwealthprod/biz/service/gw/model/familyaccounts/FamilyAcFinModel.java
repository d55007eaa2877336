package com.alipay.mwealthprod.biz.service.gw.model.familyaccounts;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 余额宝等的基础金融model
 *
 */
public class FamilyAcFinModel extends ToString implements Serializable {
    /**
     * 名称
     */
    public String name;
    /**
     * 值
     */
    public String value;
    /**
     * 存放金额信息
     */
    public String amount;
    /**
     * 状态
     */
    public String status;
    /**
     * 点击 schema信息，例如： 余额跳到余额宝，账单跳到账单等
     */
    public String schema;

}
