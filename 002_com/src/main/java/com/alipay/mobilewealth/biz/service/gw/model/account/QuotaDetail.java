/*
 * Serializable quota entry with an isBlink flag and description strings; quotaMemos is a raw List,
 * so its element type is unchecked.
 */
package com.alipay.mobilewealth.biz.service.gw.model.account;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

public class QuotaDetail extends ToString implements Serializable {
    public boolean isBlink;
    public String quotaDesc;
    public List quotaMemos;
    public String remainQuotaDesc;
}
