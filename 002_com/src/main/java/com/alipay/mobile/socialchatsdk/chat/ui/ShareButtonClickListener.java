/*
 * Handles the buttons of a share dialog. Cancel notifies one callback. Confirm either shares
 * directly or passes the typed words to the select callback. The activity then finishes unless a
 * direct share was confirmed.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import android.os.Bundle;

import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.socialchatsdk.chat.widget.ShareDialog;

final class ShareButtonClickListener
  implements ShareDialog.OnShareButtonClickListener
{
  final ShareDialogActivity activity;

  ShareButtonClickListener(ShareDialogActivity paramShareDialogActivity)
  {
    this.activity = paramShareDialogActivity;
  }

  public final void onClick(ShareModel paramShareModel, String paramString, int paramInt)
  {
    // -2 and -1 equal DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE. On cancel,
    // selectCallback wins, so resultCallback is told only when selectCallback is null.
    if ((paramInt == -2) && (this.activity.selectCallback != null))
    {
      this.activity.selectCallback.onShareCanceled();
    }
    else if ((paramInt == -2) && (this.activity.resultCallback != null))
    {
      this.activity.resultCallback.onShareCanceled();
    }
    else if (paramInt == -1)
    {
      // Without directShare and with no selectCallback, a confirm notifies nobody and just
      // finishes.
      if (this.activity.getIntent().getBooleanExtra("directShare", false))
      {
        this.activity.showProgressDialog(null);
        this.activity.shareContent(paramShareModel, paramString);
      }
      else if (this.activity.selectCallback != null)
      {
        Bundle localBundle = new Bundle();
        localBundle.putString("extra_word", paramString);
        this.activity.selectCallback.onPersonSelected(null, null, localBundle);
      }
    }
    // A direct share keeps the activity open until the share completes
    if ((paramInt != -1) || (!this.activity.getIntent().getBooleanExtra("directShare", false)))
      this.activity.finish();
  }
}
