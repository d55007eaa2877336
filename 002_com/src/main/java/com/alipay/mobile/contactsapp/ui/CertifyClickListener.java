/*
 * Starts real-name certification from a ChatRoomTypeActivity dialog button, finding
 * NameCertifyService through the micro-application context. If the service is not found, the click
 * does nothing.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.alipay.android.phone.namecertify.service.NameCertifyService;

final class CertifyClickListener implements OnClickListener {
    final ChatRoomTypeActivity activity;

    CertifyClickListener(ChatRoomTypeActivity chatRoomTypeActivity) {
        this.activity = chatRoomTypeActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        NameCertifyService nameCertifyService = (NameCertifyService) this.activity.mApp.getMicroApplicationContext().findServiceByInterface(NameCertifyService.class.getName());
        if (nameCertifyService != null) {
            nameCertifyService.doCertify("Socialgroupchat", null);
        }
    }
}
