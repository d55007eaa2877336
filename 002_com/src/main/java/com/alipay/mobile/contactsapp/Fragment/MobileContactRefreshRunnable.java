/*
 * Redraws MobileContactPage's list from the page's own cursor unless a search is in progress, so
 * search results stay on screen.
 */
package com.alipay.mobile.contactsapp.Fragment;

final class MobileContactRefreshRunnable implements Runnable
{
  final MobileContactPage page;

  MobileContactRefreshRunnable(MobileContactPage paramMobileContactPage)
  {
    this.page = paramMobileContactPage;
  }

  public final void run()
  {
    if (!this.page.searching)
      this.page.refreshListUi(this.page.cursor, false);
  }
}
