/*
 * Shows a cancelable progress dialog wired to ZhiCodeCancelListener on creation, then runs
 * GetZhiCodeRunnable on a background thread.
 */
package com.alipay.mobile.contactsapp.ui;

import android.os.Bundle;

import com.alipay.mobile.personalbase.ui.SocialBaseActivity;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public class GenerateZhiCodeActivity extends SocialBaseActivity
{
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    showProgressDialog(null, true, new ZhiCodeCancelListener(this));
    BackgroundExecutor.execute(new GetZhiCodeRunnable(this));
  }
}
