/*
 * Routes add-friend dialog confirms to its activity: a plain confirm closes it, while a confirm
 * with a message shows progress and sends the batch request.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

final class AddFriendConfirmListener
  implements AddFriendDialogActivity.OnConfirmListener
{
  final AddFriendDialogActivity activity;

  AddFriendConfirmListener(AddFriendDialogActivity addfrienddialogactivity)
  {
    this.activity = addfrienddialogactivity;
  }

  public final void onConfirm()
  {
    this.activity.finish();
  }

  public final void onConfirmWithMessage(String verify)
  {
    this.activity.showProgressDialog(null);
    this.activity.sendBatchAddFriendRequest(verify);
  }
}
