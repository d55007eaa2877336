/*
 * Runnable that hands a group-enter result to FacingCreateChatRoom_.callSuperHandleEnterResult,
 * unless the room is already finishing.
 */
package com.alipay.mobile.contactsapp.ui;

import com.alipay.mobilechat.biz.group.rpc.response.GroupEnterResult;

final class GroupEnterResultRunnable
  implements Runnable
{
  final GroupEnterResult result;
  final FacingCreateChatRoom_ room;

  GroupEnterResultRunnable(FacingCreateChatRoom_ room, GroupEnterResult result)
  {
    this.room = room;
    this.result = result;
  }

  public final void run()
  {
    if (!this.room.isFinishing())
      FacingCreateChatRoom_.callSuperHandleEnterResult(this.room, this.result);
  }
}
