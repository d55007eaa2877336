/*
 * Starts the add-friend request on the bound profile page with the "showReply" marker when the
 * reply control is tapped; unlike the accept listener, it logs no click event.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import android.view.View;

final class ReplyClickListener
  implements View.OnClickListener
{
  final ProfilePageBinder activity;

  ReplyClickListener(ProfilePageBinder profilePageBinder)
  {
    this.activity = profilePageBinder;
  }

  public final void onClick(View view)
  {
    ProfilePageBinder.startAddFriendRequest(this.activity, "showReply");
  }
}
