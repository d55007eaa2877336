/*
 * Supplies card widgets with their relation map by returning GroupHomeMsgAdapter's static
 * cardExtraMap, the same map whose names ContactChangeObserver updates.
 */
package com.alipay.mobile.group.view.adapter;

import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import java.util.Map;

final class RelationMapProvider implements RelationProcessor {
    final GroupHomeMsgAdapter adapter;

    RelationMapProvider(GroupHomeMsgAdapter groupHomeMsgAdapter) {
        this.adapter = groupHomeMsgAdapter;
    }

    public final Map getRelationMap() {
        return GroupHomeMsgAdapter.cardExtraMap;
    }
}
