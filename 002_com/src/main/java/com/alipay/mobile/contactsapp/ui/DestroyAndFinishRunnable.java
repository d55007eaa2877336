/*
 * Runnable that destroys the room's micro-application and then finishes the room activity.
 */
package com.alipay.mobile.contactsapp.ui;

final class DestroyAndFinishRunnable
  implements Runnable
{
  final FacingCreateChatRoom room;

  DestroyAndFinishRunnable(FacingCreateChatRoom room)
  {
    this.room = room;
  }

  public final void run()
  {
    this.room.mApp.destroy(null);
    this.room.finish();
  }
}
