/*
 * Share-picker callback for the QR code that only reports the outcome. Choosing a person shows a
 * share-success toast, and cancelling shows a cancel toast, both with duration 0. The person
 * strings and bundle passed in are not used.
 */
package com.alipay.mobile.group.view.activity;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.contact.ShareSelectCallback;
import com.alipay.mobile.group.GroupStringIds;

final class GroupQrCodeShareCallback
  implements ShareSelectCallback
{
  final GroupQrCodeActivity activity;
  
  GroupQrCodeShareCallback(GroupQrCodeActivity paramGroupQrCodeActivity)
  {
    this.activity = paramGroupQrCodeActivity;
  }
  
  public final void onPersonSelected(String paramString1, String paramString2, Bundle paramBundle)
  {
    GroupQrCodeActivity localGroupQrCodeActivity = this.activity;
    String str = this.activity.getString(GroupStringIds.share_success);
    localGroupQrCodeActivity.toast(str, 0);
  }
  
  public final void onShareCanceled()
  {
    GroupQrCodeActivity localGroupQrCodeActivity = this.activity;
    String str = this.activity.getString(GroupStringIds.cancel_share);
    localGroupQrCodeActivity.toast(str, 0);
  }
}
