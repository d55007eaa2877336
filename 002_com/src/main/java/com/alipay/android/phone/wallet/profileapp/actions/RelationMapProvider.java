/*
 * Relation processor that returns the controller's accountMap field itself rather than a copy, so
 * callers see whatever the controller holds at call time.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import java.util.Map;

final class RelationMapProvider implements RelationProcessor {
    final ProfileListController owner;

    RelationMapProvider(ProfileListController profileListController) {
        this.owner = profileListController;
    }

    public final Map getRelationMap() {
        return this.owner.accountMap;
    }
}
