package com.alipay.mwealthprod.biz.service.gw.model.familyaccounts;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 扩展业务信息
 */
public class FamilyAcExtBizModel extends ToString implements Serializable {
    /**
     * 标题
     */
    public String title;
    /**
     * 存放操作信息
     */
    public String operationView;
    /**
     * 存放操作行为
     */
    public String operation;
    /**
     * 点击 schema信息，例如： 余额跳到余额宝，账单跳到账单等
     */
    public String schema;

}
