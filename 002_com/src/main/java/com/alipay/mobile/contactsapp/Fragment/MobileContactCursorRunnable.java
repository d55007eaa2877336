/*
 * Runnable that takes the cursor produced by one contact search to MobileContactPage's list. It
 * carries the text that search was made for.
 */
package com.alipay.mobile.contactsapp.Fragment;

import android.database.Cursor;
import android.text.TextUtils;

final class MobileContactCursorRunnable implements Runnable
{
  final Cursor cursor;
  final String text;
  final MobileContactPage page;

  MobileContactCursorRunnable(MobileContactPage paramMobileContactPage, String paramString, Cursor paramCursor)
  {
    this.page = paramMobileContactPage;
    this.text = paramString;
    this.cursor = paramCursor;
  }

  public final void run()
  {
    // Ignore results of a search whose text is no longer in the search box
    String str = this.page.searchEditText.getEditableText().toString();
    // On a match the cursor is handed to refreshListUi. Otherwise this runnable closes it so it is
    // not left open. An empty search box discards the result even if the stored text is also
    // empty.
    if ((!TextUtils.isEmpty(str)) && (str.equals(this.text)))
      this.page.refreshListUi(this.cursor, true);
    else if (this.cursor != null)
      this.cursor.close();
  }
}
