/*
 * Handles the confirm button of the real-name prompt. It looks up the name-certification service
 * through the publish fragment's activity and, if the service is found, starts certification with
 * a callback that reloads the fragment's user info.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.content.DialogInterface;

import com.alipay.android.phone.namecertify.service.NameCertifyService;

final class CertifyDialogClickListener implements DialogInterface.OnClickListener {
  final PublishClickListener owner;

  CertifyDialogClickListener(PublishClickListener publishClickListener) {
    this.owner = publishClickListener;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    NameCertifyService nameCertifyService = (NameCertifyService) owner.t.activity
            .getActivityApplication().getMicroApplicationContext().findServiceByInterface(
            NameCertifyService.class.getName());
    // A null lookup leaves the click with no effect.
    if (nameCertifyService != null) {
      nameCertifyService.doCertify("pengyouquan", new CertifyResultCallback(CertifyDialogClickListener.this));
    }
  }
}
