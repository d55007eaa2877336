/*
 * Serializable request carrying only the stock id for superimposed trend data.
 */
package com.alipay.secuprod.biz.service.gw.quotation.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class SuperimposedInfoRequest extends ToString implements Serializable {
    public String stockId;
}
