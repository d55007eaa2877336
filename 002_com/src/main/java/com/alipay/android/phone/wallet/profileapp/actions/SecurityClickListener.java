/*
 * Click handler that ignores the clicked view and hands the action to its host binder.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import android.view.View;
import android.view.View.OnClickListener;

final class SecurityClickListener implements OnClickListener {
    final ProfilePageBinder host;

    SecurityClickListener(ProfilePageBinder profilePageBinder) {
        this.host = profilePageBinder;
    }

    public final void onClick(View view) {
        // Delegates to ProfilePageBinder's static startNameCertify with this host.
        ProfilePageBinder.startNameCertify(this.host);
    }
}
