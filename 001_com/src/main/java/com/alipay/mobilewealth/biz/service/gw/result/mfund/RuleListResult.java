/*
 * Serializable holder of a public list of TransferSetRule values. Unlike the other results here,
 * it extends ToString rather than CommonResult.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.biz.service.gw.model.mfund.TransferSetRule;
import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

public class RuleListResult extends ToString implements Serializable {

    public List<TransferSetRule> rules;
}
