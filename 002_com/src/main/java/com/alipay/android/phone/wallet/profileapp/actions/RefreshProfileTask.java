/*
 * Background job that first fetches the current user's own info by RPC and then reloads the page's
 * account, in that order.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

final class RefreshProfileTask
  implements Runnable
{
  final NameCertifyResultHandler parent;

  RefreshProfileTask(NameCertifyResultHandler handler)
  {
    this.parent = handler;
  }

  public final void run()
  {
    this.parent.activity.activity.contactService.getMyselfInfoByRpc();
    this.parent.activity.activity.reloadAccount();
  }
}
