/*
 * Home asset unit adding one string field, signStatus, to the inherited data.
 */
package com.alipay.mobilewealth.biz.service.gw.model.home;

import com.alipay.mobilewealth.common.service.facade.result.AbstractHomeUnitAsset;

import java.io.Serializable;

public class PcreditHomeAsset extends AbstractHomeUnitAsset implements Serializable {
    public String signStatus;
}
