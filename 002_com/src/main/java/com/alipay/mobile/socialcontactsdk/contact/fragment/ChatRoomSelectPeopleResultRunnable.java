/*
 * Carries a CreateGroupAndQrCodeResult and, when run, hands it to
 * ChatRoomSelectPeopleFragment_.handleResult together with the fragment that should receive it.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobilechat.biz.group.rpc.response.CreateGroupAndQrCodeResult;

final class ChatRoomSelectPeopleResultRunnable
  implements Runnable
{
  final CreateGroupAndQrCodeResult result;
  final ChatRoomSelectPeopleFragment_ fragment;
  
  ChatRoomSelectPeopleResultRunnable(ChatRoomSelectPeopleFragment_ fragment, CreateGroupAndQrCodeResult result)
  {
    this.fragment = fragment;
    this.result = result;
  }
  
  public final void run()
  {
    // Drops the result if the fragment has no activity, the activity is finishing, or the fragment
    // is detached, so handleResult never runs against a torn-down screen.
    if ((this.fragment.getActivity() == null) || (this.fragment.getActivity().isFinishing()) || (this.fragment.isDetached())) {
      return;
    }
    ChatRoomSelectPeopleFragment_.handleResult(this.fragment, this.result);
  }
}
