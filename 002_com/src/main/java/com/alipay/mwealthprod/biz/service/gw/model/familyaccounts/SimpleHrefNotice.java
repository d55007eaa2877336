package com.alipay.mwealthprod.biz.service.gw.model.familyaccounts;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 操作提示
 *
 */
public class SimpleHrefNotice extends ToString implements Serializable {

    /**
     * 提示
     */
    public String prefixTxt;

    /**
     * 跳转文字信息
     */
    public String hrefTxt;

    /**
     * 跳转
     */
    public String scheme;
}
