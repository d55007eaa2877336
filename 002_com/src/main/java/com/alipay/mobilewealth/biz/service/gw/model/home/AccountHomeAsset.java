/*
 * Subclass of AbstractHomeUnitAsset that adds no fields of its own.
 */
package com.alipay.mobilewealth.biz.service.gw.model.home;

import com.alipay.mobilewealth.common.service.facade.result.AbstractHomeUnitAsset;

public class AccountHomeAsset extends AbstractHomeUnitAsset {
}
