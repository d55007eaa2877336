/*
 * Home asset unit adding one flag, hasSignedFixed, which is false until set.
 */
package com.alipay.mobilewealth.biz.service.gw.model.home;

import com.alipay.mobilewealth.common.service.facade.result.AbstractHomeUnitAsset;

import java.io.Serializable;

public class FixedHomeAsset extends AbstractHomeUnitAsset implements Serializable {
    public boolean hasSignedFixed;
}
