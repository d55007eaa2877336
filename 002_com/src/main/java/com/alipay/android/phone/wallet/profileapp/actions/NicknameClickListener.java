/*
 * Click handler that opens the nickname setup flow: it looks up NicknameService in the
 * micro-application context and passes a bundle naming the source and no current nickname.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.framework.service.ext.security.NicknameService;

final class NicknameClickListener implements OnClickListener {
    final ProfilePageBinder host;

    NicknameClickListener(ProfilePageBinder profilePageBinder) {
        this.host = profilePageBinder;
    }

    public final void onClick(View view) {
        ProfilePageBinder profilePageBinder = this.host;
        Bundle bundle = new Bundle();
        bundle.putString("NICKNAME_SOURCE_KEY", "SOURCE_ACCOUNTSECURITY");
        bundle.putString("CurrentNickName", null);
        ((NicknameService) profilePageBinder.microContext.findServiceByInterface(NicknameService.class.getName())).goToSetNickname(null, bundle);
    }
}
