/*
 * Home asset unit adding two string fields, a product mode and a user state, to the inherited
 * data.
 */
package com.alipay.mobilewealth.biz.service.gw.model.home;

import com.alipay.mobilewealth.common.service.facade.result.AbstractHomeUnitAsset;

import java.io.Serializable;

public class BollywoodHomeAsset extends AbstractHomeUnitAsset implements Serializable {
    public String productMode;
    public String userState;
}
