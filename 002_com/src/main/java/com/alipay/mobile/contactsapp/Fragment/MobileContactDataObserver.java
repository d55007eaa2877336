/*
 * Observer that answers any data change by asking MobileContactPage to send its load message. The
 * Uri, flag and object delivered with the change are ignored.
 */
package com.alipay.mobile.contactsapp.Fragment;

import android.net.Uri;

import com.alipay.mobile.personalbase.notification.DataContentObserver;

final class MobileContactDataObserver
  implements DataContentObserver
{
  final MobileContactPage page;

  MobileContactDataObserver(MobileContactPage paramMobileContactPage)
  {
    this.page = paramMobileContactPage;
  }

  public final void onChanged(Uri paramUri, boolean paramBoolean, Object paramObject)
  {
    this.page.sendLoadMessage();
  }
}
