/*
 * Dialog button listener that looks up NameCertifyService through the room's micro-application
 * context and, when one is found, starts certification with a fixed tag string and a null second
 * argument; the button pressed is ignored.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.DialogInterface;

import com.alipay.android.phone.namecertify.service.NameCertifyService;

final class CertifyDialogClickListener
  implements DialogInterface.OnClickListener
{
  final FacingCreateChatRoom room;

  CertifyDialogClickListener(FacingCreateChatRoom room)
  {
    this.room = room;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    NameCertifyService certifyService = (NameCertifyService)this.room.mApp.getMicroApplicationContext().findServiceByInterface(NameCertifyService.class.getName());
    // A missing service makes the click do nothing.
    if (certifyService != null)
      certifyService.doCertify("Socialgroupchat", null);
  }
}
