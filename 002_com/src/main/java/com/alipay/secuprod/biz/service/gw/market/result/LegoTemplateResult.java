/*
 * Wraps one LegoTemplateModel in a CommonResult, so a single template comes back with the same
 * inherited fields as the list result.
 */
package com.alipay.secuprod.biz.service.gw.market.result;

import com.alipay.secuprod.biz.service.gw.market.model.LegoTemplateModel;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class LegoTemplateResult extends CommonResult implements Serializable {
    public LegoTemplateResult() {
        super();
    }

    /** 
     * 模板信息
     */
    public LegoTemplateModel templateModel;

}
