/*
 * Opens a link when a dialog button is pressed, passing it to the framework's SchemeService. A
 * link that already starts with "alipays" is used unchanged. Any other link is URL-encoded and
 * placed as the url parameter of a fixed startapp link.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.DialogInterface;
import android.net.Uri;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;

import java.net.URLEncoder;

final class InvokeSchemeClickListener implements DialogInterface.OnClickListener {
  final String scheme;
  final ChargeFundPostExecuteCallback callback;

  InvokeSchemeClickListener(ChargeFundPostExecuteCallback chargeFundPostExecuteCallback, String str) {
    this.callback = chargeFundPostExecuteCallback;
    this.scheme = str;
  }

  public final void onClick(DialogInterface dialog, int which) {
    String url;
    if (this.scheme.startsWith("alipays")) {
      url = this.scheme;
    } else {
      url = "alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(this.scheme);
    }
    ((SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName())).process(Uri.parse(url));
  }
}
