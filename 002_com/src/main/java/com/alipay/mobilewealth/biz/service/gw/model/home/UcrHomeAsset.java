/*
 * Home asset unit adding an inWhitelist flag and an update-time string, urcUpdateTime.
 */
package com.alipay.mobilewealth.biz.service.gw.model.home;

import com.alipay.mobilewealth.common.service.facade.result.AbstractHomeUnitAsset;

import java.io.Serializable;

public class UcrHomeAsset extends AbstractHomeUnitAsset implements Serializable {
    public boolean inWhitelist;
    public String urcUpdateTime;
}
