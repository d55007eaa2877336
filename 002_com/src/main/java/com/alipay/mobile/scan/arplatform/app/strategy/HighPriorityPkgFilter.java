/*
 * Selects packages whose priority is above 6, so 7 matches and 6 does not; a null package never
 * matches.
 */
package com.alipay.mobile.scan.arplatform.app.strategy;

import com.alipay.distinguishprod.common.service.gw.model.route.VipPkgModelPB;

final class HighPriorityPkgFilter implements PkgPriorityFilter {
    final ModelFileManager manager;

    HighPriorityPkgFilter(ModelFileManager manager) {
        this.manager = manager;
    }

    @Override // com.alipay.mobile.scan.arplatform.app.strategy.PkgPriorityFilter
    public final boolean matches(VipPkgModelPB pkg) {
        // Strictly greater than 6, the exact complement of the low-priority filter's bound.
        return pkg != null && pkg.priority.intValue() > 6;
    }
}
