/*
 * Serializable state record whose status starts as "Normal" and color as "GRAY" until a caller
 * overwrites them, alongside long, short and secondary description texts.
 */
package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 赎回状态信息
 */
public class FundDetailTransferStateInfo extends ToString implements Serializable {

    public String            status           = "Normal";
    /** 限制赎回描述 长句 */
    public String            mainDesc;
    /** 限制赎回提示 短句 */
    public String            statDesc;
    /** 描述颜色*/
    public String            statColor        = "GRAY";
    public String            secondDesc;

    public FundDetailTransferStateInfo() {
        super();
    }

}
