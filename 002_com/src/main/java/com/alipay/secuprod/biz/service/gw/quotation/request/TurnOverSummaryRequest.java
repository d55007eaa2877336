/*
 * Serializable request carrying only the stock id whose turnover summary is fetched.
 */
package com.alipay.secuprod.biz.service.gw.quotation.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class TurnOverSummaryRequest extends ToString implements Serializable {

    public String stockId;
}
