/*
 * Identifies a profit sharing topic by its id alone, as one string field.
 */
package com.alipay.secuprod.biz.service.gw.fund.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class FundProfitSharingTopicRequest
extends ToString
implements Serializable {
    public String topicId;
}
