package com.alipay.mwealthprod.biz.service.gw.model.familyaccounts;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 转入转出的统计信息
 *
 */
public class TransToYebTotalModel extends ToString implements Serializable {
    /**
     * 展示文案
     */
    public String viewTxt;
    /**
     * 金额
     */
    public String amount;

    /**
     * 头像
     */
    public String oppositeUserPhoto;

    /**
     * 跳转
     */
    public String scheme;
}
