/*
 * Click listener that retries by calling the room's enterRoom.
 */
package com.alipay.mobile.contactsapp.ui;

import android.view.View;

final class RefreshClickListener
  implements View.OnClickListener
{
  final FacingCreateChatRoom_ room;

  RefreshClickListener(FacingCreateChatRoom_ room)
  {
    this.room = room;
  }

  public final void onClick(View view)
  {
    this.room.enterRoom();
  }
}
