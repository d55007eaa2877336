/*
 * Home asset unit adding an extra title and value pair of strings and a hasFundAccount flag.
 */
package com.alipay.mobilewealth.biz.service.gw.model.home;

import com.alipay.mobilewealth.common.service.facade.result.AbstractHomeUnitAsset;

import java.io.Serializable;

public class FundHomeAsset extends AbstractHomeUnitAsset implements Serializable {
    public String extraTitle;
    public String extraValue;
    public boolean hasFundAccount;
}
