/*
 * Returns fund managers as a single raw list.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class FundManagerListResult extends CommonResult implements Serializable {

    /**
     * Elements are untyped, so readers must cast them.
     */
    public List managers;

}
