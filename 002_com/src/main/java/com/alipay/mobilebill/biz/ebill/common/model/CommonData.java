/*
 * Pairs a dataType label with a dataJson string payload.
 */
package com.alipay.mobilebill.biz.ebill.common.model;

import com.alipay.mobilebill.common.service.model.ToString;

import java.io.Serializable;

public class CommonData extends ToString implements Serializable {
    public String dataJson;
    public String dataType;
}
