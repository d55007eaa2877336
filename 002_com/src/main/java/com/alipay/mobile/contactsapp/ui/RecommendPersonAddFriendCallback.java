/*
 * Turns an add-friend result code into a row status and posts it, with a failure text, to the UI
 * thread for the matching recommended person.
 */
package com.alipay.mobile.contactsapp.ui;

import android.os.Bundle;

import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.framework.service.ext.contact.AddFriendVerifyCallBack;

final class RecommendPersonAddFriendCallback implements AddFriendVerifyCallBack {
  final RecommendPersonList list;

  RecommendPersonAddFriendCallback(RecommendPersonList recommendPersonList) {
    this.list = recommendPersonList;
  }

  public final void addFriendButtonCallBack(String userId, int resultCode, Bundle resultData) {
    int status;
    String failDesc = this.list.getString(R.string.recommend_request_fail);
    // Codes 4 and 5 give status 2. Code 3 gives 3, with resultData's errorMessage as the text.
    // Code 2 gives 1, and any other code gives 0. All codes except 3 keep the default failure
    // string.
    if (resultCode == 5 || resultCode == 4) {
      status = 2;
    } else if (resultCode == 3) {
      status = 3;
      failDesc = resultData.getString("errorMessage");
    } else if (resultCode == 2) {
      status = 1;
    } else {
      status = 0;
    }
    this.list.runOnUiThread(new RecommendPersonStatusUpdateRunnable(this, userId, status, failDesc));
  }
}
