/*
 * Runnable that runs a contact search on MobileContactPage, using whatever text the search box
 * holds at the moment it runs.
 */
package com.alipay.mobile.contactsapp.Fragment;

final class MobileContactSearchRunnable implements Runnable
{
  final MobileContactPage page;

  MobileContactSearchRunnable(MobileContactPage paramMobileContactPage)
  {
    this.page = paramMobileContactPage;
  }

  public final void run()
  {
    this.page.getContactSearched(this.page.searchEditText.getText().toString());
  }
}
