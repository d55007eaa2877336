/*
 * Serializable holder of a raw rules List; unlike the other results here, it extends ToString
 * rather than CommonResult.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

public class RuleListResult extends ToString implements Serializable {
    public List rules;
}
