/*
 * Builds the bundle that confirmSend returns for the accounts chosen in the fragment.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback;

import java.util.List;

final class SingleCombinedSendAction extends NextOpWithActionCallback.SendNextAction {
    final List accounts;
    final SingleCombinedSelectFragment fragment;

    SingleCombinedSendAction(SingleCombinedSelectFragment singleCombinedSelectFragment, List list) {
        super();
        this.fragment = singleCombinedSelectFragment;
        this.accounts = list;
    }

    @Override
    public final Bundle confirmSend(boolean z) {
        Bundle bundle = new Bundle();
        // Target id, display name and head image url are filled in only when exactly one account
        // is chosen. With zero or several accounts, the bundle holds only targetType.
        if (this.accounts.size() == 1) {
            ContactAccount contactAccount = (ContactAccount) this.accounts.get(0);
            bundle.putString("targetId", contactAccount.getUserId());
            bundle.putString("name", contactAccount.getDisplayName());
            bundle.putString("icon", contactAccount.headImageUrl);
        }
        // targetType is set to "1" in every case, whatever the boolean argument is.
        bundle.putString("targetType", "1");
        return bundle;
    }
}
