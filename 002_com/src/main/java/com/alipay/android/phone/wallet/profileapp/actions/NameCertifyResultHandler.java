/*
 * Receives the outcome of name certification and, regardless of the flags or message passed in,
 * queues a RefreshProfileTask on a background executor so the profile reloads off the UI thread.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import android.os.Bundle;

import com.alipay.android.phone.namecertify.service.NameCertifyCallback;
import com.googlecode.androidannotations.api.BackgroundExecutor;

final class NameCertifyResultHandler
  implements NameCertifyCallback
{
  final ProfilePageBinder activity;

  NameCertifyResultHandler(ProfilePageBinder profilePageBinder)
  {
    this.activity = profilePageBinder;
  }

  public final void onResult(boolean success, boolean certified, String message, Bundle extras)
  {
    BackgroundExecutor.execute(new RefreshProfileTask(this));
  }
}
