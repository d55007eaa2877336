package com.alipay.mwealthprod.biz.service.gw.model.familyaccounts;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * 转入转出的交易列表信息
 */
public class TransToYebRecordModel extends ToString implements Serializable {

    /**
     * 是否是转入
     */
    public boolean     transferIn;
    /**
     * 备注
     */
    public String      memo;

    /**
     * 业务类型
     */
    public String      bizType;

    /**
     * 业务流水号
     */
    public String      bizNo;
    /**
     * 金额，富文本等
     */
    public String      amount;

    /**
     * 交易日期
     */
    public String      transDate;

    /**
     * 转账时间戳
     */
    public long        transferTime;

    /**
     * 跳转
     */
    public String      scheme;

    /**
     * 操作菜单
     */
    public List        operateMenu;
}
