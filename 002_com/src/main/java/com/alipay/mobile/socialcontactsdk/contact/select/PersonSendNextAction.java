/*
 * Carries the chosen contact accounts as the next action, and confirmSend builds a Bundle with
 * targetType "1". The id, display name and head image URL are filled only when exactly one account
 * was chosen. With none, several or a null list, the Bundle holds just targetType, and asHistory
 * is ignored.
 */
package com.alipay.mobile.socialcontactsdk.contact.select;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback.SendNextAction;

import java.util.List;

final class PersonSendNextAction extends SendNextAction {
    final List<ContactAccount> accounts;
    final ContactSelectCallback selectCallback;

    PersonSendNextAction(ContactSelectCallback selectCallback, List<ContactAccount> accounts) {
        this.selectCallback = selectCallback;
        this.accounts = accounts;
    }

    @Override
    public final Bundle confirmSend(boolean asHistory) {
        Bundle args = new Bundle();
        if (this.accounts != null && this.accounts.size() == 1) {
            ContactAccount account = this.accounts.get(0);
            args.putString("targetId", account.getUserId());
            args.putString("name", account.getDisplayName());
            args.putString("icon", account.headImageUrl);
        }
        args.putString("targetType", "1");
        return args;
    }
}
