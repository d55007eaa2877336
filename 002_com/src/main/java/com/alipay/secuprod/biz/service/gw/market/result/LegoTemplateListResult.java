/*
 * Carries a raw list of template entries, a lastModified long and an scm string, on top of the
 * fields CommonResult provides.
 */
package com.alipay.secuprod.biz.service.gw.market.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class LegoTemplateListResult extends CommonResult implements Serializable {
    public LegoTemplateListResult() {
        super();
    }

    public long lastModified;

    /**
     * 模版列表
     */
    public List templateModels;

    public String scm;
}
