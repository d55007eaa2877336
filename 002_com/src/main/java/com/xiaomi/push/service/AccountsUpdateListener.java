/*
 * Watches Android account updates and picks the first non-null account whose type is "com.xiaomi".
 * It then reconciles that account's name with the state reached through r.a(service.a). A name is
 * stored with a(name) and forwarded to p.access$8600 when it is new or differs from b(). When the
 * account is gone but c() is true, a() is called and "0" is forwarded instead.
 */
package com.xiaomi.push.service;

import android.accounts.Account;
import android.accounts.OnAccountsUpdateListener;
import android.text.TextUtils;

final class AccountsUpdateListener implements OnAccountsUpdateListener {
    final p service;

    AccountsUpdateListener(p service) {
        this.service = service;
    }

    @Override // android.accounts.OnAccountsUpdateListener
    public final void onAccountsUpdated(Account[] accounts) {
        Account currentAccount = null;
        // A null or empty array returns at once, so nothing is stored or forwarded.
        if (accounts != null && accounts.length > 0) {
            int length = accounts.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                Account account = accounts[i];
                // Only the first matching account counts, so later accounts of the same type are
                // ignored.
                if (account != null && TextUtils.equals("com.xiaomi", account.type)) {
                    currentAccount = account;
                    break;
                }
                i++;
            }
            // A matching account with a null or empty name counts as absent. For example, name ""
            // with c() true takes the branch that forwards "0".
            boolean hasAccount = currentAccount != null && !TextUtils.isEmpty(currentAccount.name);
            boolean hasRegistered = r.a(this.service.a).c();
            if (hasAccount && !hasRegistered) {
                r.a(this.service.a).a(currentAccount.name);
                p.access$8600(this.service, currentAccount.name);
            } else if (!hasAccount && hasRegistered) {
                r.a(this.service.a).a();
                p.access$8600(this.service, "0");
            } else if (hasAccount && hasRegistered && !TextUtils.equals(r.a(this.service.a).b(), currentAccount.name)) {
                r.a(this.service.a).a(currentAccount.name);
                p.access$8600(this.service, currentAccount.name);
            }
        }
    }
}
