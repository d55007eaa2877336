/*
 * Confirm handler for a text-input dialog: when the entered text is non-empty and the activity
 * holds a recommended friend, it shows a progress dialog and sends the add-friend request with
 * that text.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.EditText;

import com.alipay.mobile.socialcommonsdk.api.util.CustomDialogUtil;

final class AddFriendConfirmCallback implements CustomDialogUtil.onConfirmCallback {
   final AddFriendReqActivity activity;

   AddFriendConfirmCallback(AddFriendReqActivity activity) {
      this.activity = activity;
   }

   public final void onConfirm(String text, Dialog dialog, EditText editText) {
      // If either check fails, confirming does nothing here.
      if(!TextUtils.isEmpty(text) && this.activity.recommendFriend != null) {
         this.activity.showProgressDialog(null);
         this.activity.sendAddFriendRequest(text);
      }

   }
}
