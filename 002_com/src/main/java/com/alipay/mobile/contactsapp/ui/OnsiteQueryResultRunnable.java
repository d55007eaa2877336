/*
 * Runnable that hands an onsite query result to FacingCreateChatRoom_.callSuperHandleQueryResult,
 * unless the room is already finishing.
 */
package com.alipay.mobile.contactsapp.ui;

import com.alipay.mobilechat.biz.group.rpc.response.OnsiteQueryResult;

final class OnsiteQueryResultRunnable
  implements Runnable
{
  final OnsiteQueryResult result;
  final FacingCreateChatRoom_ room;

  OnsiteQueryResultRunnable(FacingCreateChatRoom_ room, OnsiteQueryResult result)
  {
    this.room = room;
    this.result = result;
  }

  public final void run()
  {
    if (!this.room.isFinishing())
      FacingCreateChatRoom_.callSuperHandleQueryResult(this.room, this.result);
  }
}
