/*
 * Home asset unit adding an event publish time, kept as an unparsed string.
 */
package com.alipay.mobilewealth.biz.service.gw.model.home;

import com.alipay.mobilewealth.common.service.facade.result.AbstractHomeUnitAsset;

import java.io.Serializable;

public class CharityHomeAsset extends AbstractHomeUnitAsset implements Serializable {
    public String eventPublishTime;
}
