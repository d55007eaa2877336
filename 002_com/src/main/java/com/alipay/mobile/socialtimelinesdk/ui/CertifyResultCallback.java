/*
 * Certification callback that refreshes the publish fragment's cached user info once certification
 * finishes, reaching the fragment through the dialog listener and then the publish listener.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.os.Bundle;

import com.alipay.android.phone.namecertify.service.NameCertifyCallback;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;

final class CertifyResultCallback implements NameCertifyCallback {
  final CertifyDialogClickListener owner;

  CertifyResultCallback(CertifyDialogClickListener certifyDialogClickListener) {
    this.owner = certifyDialogClickListener;
  }

  @Override
  public void onResult(boolean isCancelled, boolean isSucceeded, String errorMsg, Bundle bundle) {
    // This runs whatever the outcome is; the cancel flag, success flag, error message and bundle
    // are all ignored.
    owner.owner.t.userInfo = BaseHelperUtil.obtainUserInfo();
  }

}
