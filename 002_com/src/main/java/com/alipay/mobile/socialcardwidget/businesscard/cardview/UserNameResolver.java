package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.text.TextUtils;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

import java.util.Map;

/**
 * One praising user of an Action card: the user id (relationKey), the name the server sent
 * (firstName) and the scene name (secondName). The display name is built by the card's
 * generateBaseUserName, with the contact account that the card's relation processor holds for
 * relationKey.
 */
final class UserNameResolver {
    final Action action;
    String relationKey;
    String firstName;
    String secondName;

    UserNameResolver(Action action, byte b) {
        this.action = action;
    }

    final String buildDisplayName() {
        ContactAccount account = null;
        Map relationMap = this.action.relationProcessor != null ? this.action.relationProcessor.getRelationMap() : null;
        if (relationMap != null && !TextUtils.isEmpty(this.relationKey)) {
            account = (ContactAccount) relationMap.get(this.relationKey);
        }
        return this.action.generateBaseUserName(this.firstName, this.secondName, account);
    }
}
