/*
 * Submits an edited group nickname. It shows a progress dialog, builds an EditNickNameReq with the
 * community id and the typed name, and runs it through RpcRunner using the presenter's model,
 * responsable and processor. It then hides the keyboard and cancels the input dialog, and the
 * reply goes to an EditNickNameCallback that holds the presenter and the request.
 */
package com.alipay.mobile.group.view.activity;

import android.app.Dialog;
import android.widget.EditText;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.proguard.community.EditNickNameRunnable;
import com.alipay.mobile.group.proguard.community.EditNickNameSubscriber;
import com.alipay.mobile.group.proguard.community.ExitCommunityModel;
import com.alipay.mobile.group.proguard.presenter.EditNickNameCallback;
import com.alipay.mobile.group.proguard.presenter.NickNameEditor;
import com.alipay.mobile.group.util.InputConfirmListener;
import com.alipay.mobile.group.util.KeyBoardUtil2;
import com.alipay.mobilecommunity.common.service.rpc.req.EditNickNameReq;

final class NickNameSubmitListener implements InputConfirmListener {
   final GroupSettingActivity activity;
   final String communityId;

   NickNameSubmitListener(final GroupSettingActivity activity, final String communityId) {
      this.activity = activity;
      this.communityId = communityId;
   }

   public final void onConfirm(String nickName, Dialog dialog, EditText editText) {
      // Nothing in this method dismisses the progress dialog.
      this.activity.showProgressDialog(null);
      EditNickNameReq request = new EditNickNameReq();
      request.communityId = this.communityId;
      request.nickName = nickName;
      NickNameEditor editor = this.activity.presenter;
      ExitCommunityModel model = editor.helper;
      ActivityResponsable responsable = editor.responsable;
      EditNickNameCallback callback = new EditNickNameCallback(editor, request);
      // Run the request silently, without loading, network or warning prompts
      RpcRunConfig config = new RpcRunConfig();
      config.loadingMode = LoadingMode.SILENT;
      config.showNetError = false;
      config.showWarn = false;
      BaseRpcResultProcessor processor = model.processor;
      // Both the runnable and the subscriber take the same model. The subscriber also gets the
      // responsable and the callback, and the model's processor is passed as the result processor.
      RpcRunner.runWithProcessor(config, new EditNickNameRunnable(model, (byte) 0),
              new EditNickNameSubscriber(model, responsable, callback), processor, request);
      // The keyboard and dialog are closed right after the request is dispatched, not in the
      // callback.
      KeyBoardUtil2.hideKeyBoard(this.activity, editText);
      dialog.cancel();
   }
}
