/*
 * When the exit dialog is confirmed, builds an ExitCommunityReq for the activity's communityId and
 * sends it through ExitCommunityModel.exitCommunity using the presenter's responsable.
 */
package com.alipay.mobile.group.view.activity;

import android.content.DialogInterface;

import com.alipay.mobile.group.proguard.community.ExitCommunityModel;
import com.alipay.mobile.group.proguard.presenter.ExitCommunityCallback;
import com.alipay.mobile.group.proguard.presenter.NickNameEditor;
import com.alipay.mobilecommunity.common.service.rpc.req.ExitCommunityReq;

final class ExitGroupDialogListener implements DialogInterface.OnClickListener {
   final GroupSettingActivity activity;

   ExitGroupDialogListener(final GroupSettingActivity activity) {
      this.activity = activity;
   }

   public final void onClick(final DialogInterface dialog, final int which) {
      ExitCommunityReq request = new ExitCommunityReq();
      request.communityId = this.activity.communityId;
      NickNameEditor editor = this.activity.presenter;
      // ExitCommunityCallback receives both the presenter and the same request object that was
      // sent.
      ExitCommunityModel.exitCommunity(editor.responsable, request, new ExitCommunityCallback(editor, request));
   }
}
