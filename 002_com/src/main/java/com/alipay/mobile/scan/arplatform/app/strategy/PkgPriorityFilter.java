/*
 * Tests whether one package passes a priority rule, such as being above 6.
 */
package com.alipay.mobile.scan.arplatform.app.strategy;

import com.alipay.distinguishprod.common.service.gw.model.route.VipPkgModelPB;

interface PkgPriorityFilter {
    boolean matches(VipPkgModelPB pkg);
}
