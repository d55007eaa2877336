/*
 * Handles a dialog button press by looking up NameCertifyService through the fragment's activity's
 * micro-application context and, if found, starting certification with the fixed scene string
 * "Socialgroupchat" and no extra argument; the button index is ignored.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.content.DialogInterface;

import com.alipay.android.phone.namecertify.service.NameCertifyService;

final class ChatRoomCertifyClickListener implements DialogInterface.OnClickListener {
    final ChatRoomSelectPeopleFragment fragment;

    ChatRoomCertifyClickListener(ChatRoomSelectPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NameCertifyService certifyService = (NameCertifyService) this.fragment.mActivity
            .getActivityApplication().getMicroApplicationContext()
            .findServiceByInterface(NameCertifyService.class.getName());
        if (certifyService != null) {
            certifyService.doCertify("Socialgroupchat", null);
        }
    }
}
