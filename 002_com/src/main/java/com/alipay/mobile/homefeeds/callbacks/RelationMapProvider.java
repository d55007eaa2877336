/*
 * Returns the controller's accountMap field itself, so holders see it cleared in place on a user
 * switch.
 */
package com.alipay.mobile.homefeeds.callbacks;

import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import java.util.Map;

final class RelationMapProvider implements RelationProcessor {
    final HomeCardListController controller;

    RelationMapProvider(HomeCardListController _this) {
        controller = _this;
    }

    @Override
    public final Map getRelationMap() {
        return controller.accountMap;
    }
}
