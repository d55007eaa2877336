/*
 * Selects packages whose priority is 6 or below, including zero and negative values; a null
 * package never matches.
 */
package com.alipay.mobile.scan.arplatform.app.strategy;

import com.alipay.distinguishprod.common.service.gw.model.route.VipPkgModelPB;

final class LowPriorityPkgFilter implements PkgPriorityFilter {
    final ModelFileManager manager;

    LowPriorityPkgFilter(ModelFileManager manager) {
        this.manager = manager;
    }

    @Override // com.alipay.mobile.scan.arplatform.app.strategy.PkgPriorityFilter
    public final boolean matches(VipPkgModelPB pkg) {
        // Shares the boundary 6 with the high-priority filter, so no priority value satisfies both
        // filters.
        return pkg != null && pkg.priority.intValue() <= 6;
    }
}
