/*
 * Handles a tap on the accept control by logging a click event and then starting the add-friend
 * request on the bound profile page with the "showAccept" marker.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import android.view.View;

import com.alipay.mobile.personalbase.util.SpmLogger;

final class AcceptClickListener
  implements View.OnClickListener
{
  final ProfilePageBinder activity;

  AcceptClickListener(ProfilePageBinder profilePageBinder)
  {
    this.activity = profilePageBinder;
  }

  public final void onClick(View view)
  {
    SpmLogger.spmClick("a21.b380.c10090.d18405", null, null, null, null);
    ProfilePageBinder.startAddFriendRequest(this.activity, "showAccept");
  }
}
