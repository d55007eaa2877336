/*
 * Carries one generic key and value pair as two public strings, printable through ToString and
 * serializable.
 */
package com.alipay.mwealthprod.biz.service.gw.model.familyaccounts;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 通用的KV数据点
 */
public class FamilyAcKeyValueModel extends ToString implements Serializable {
    public String key;
    public String value;

}
