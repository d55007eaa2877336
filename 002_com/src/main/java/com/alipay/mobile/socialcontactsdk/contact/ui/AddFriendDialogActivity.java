package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APInputDialog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobilerelation.biz.shared.req.AddFriendBatchReq;
import com.alipay.mobilerelation.biz.shared.rpc.AlipayRelationManageService;
import com.alipay.mobilerelation.common.service.facade.result.BaseResult;

import java.util.Map;

/**
 * Host of the add-friend input dialog. It reads the extras that
 * SocialSdkContactServiceImpl.addFriendDialogBatch puts: "title", "subtitle", "addBatch" and
 * "batchFriends" (the map of the users to add). In batch mode the text entered is sent with one
 * batch add-friend request; otherwise confirming only closes the activity.
 */
public class AddFriendDialogActivity extends BaseActivity {

    /**
     * onConfirm closes without sending; onConfirmWithMessage sends the request with the text.
     */
    public interface OnConfirmListener {
        void onConfirm();

        void onConfirmWithMessage(String message);
    }

    protected String title;
    protected String subtitle;
    protected boolean addBatch;
    protected Map batchFriends;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        title = extras.getString("title");
        subtitle = extras.getString("subtitle");
        addBatch = extras.getBoolean("addBatch", false);
        batchFriends = (Map) extras.getSerializable("batchFriends");
        showInputDialog(addBatch ? new AddFriendConfirmListener(this) : null);
    }

    void showInputDialog(OnConfirmListener listener) {
        APInputDialog inputDialog = new APInputDialog(this, title, subtitle,
                getString(R.string.add_friend_verify_send), getString(R.string.cancel));
        APEditText inputContent = inputDialog.getInputContent();
        inputDialog.setPositiveListener(new AddFriendPositiveListener(this, listener));
        inputDialog.setNegativeListener(new AddFriendNegativeListener(this, inputContent, listener));
        inputDialog.setOnCancelListener(new AddFriendDismissListener(this));
        inputDialog.show();
        // The keyboard is asked for once the input is laid out; the text is held to the word
        // limit as it is typed.
        inputContent.post(new ShowKeyboardRunnable(this, inputContent));
        inputContent.addTextChangedListener(new WordLimitTextWatcher(this, inputContent));
    }

    /**
     * Blocking RPC, so AddFriendDialogActivity_ runs it in the background. Success (100) toasts
     * and closes; a failure with a description shows it in an alert whose button closes.
     */
    public void sendBatchAddFriendRequest(String message) {
        AlipayRelationManageService service = ((RpcService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(RpcService.class.getName()))
                .getRpcProxy(AlipayRelationManageService.class);
        AddFriendBatchReq req = new AddFriendBatchReq();
        req.targetUserMap = batchFriends;
        req.message = message;
        BaseResult result = null;
        try {
            result = service.batchAddFriendRequest(req);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", e);
        }
        dismissProgressDialog();
        if (result != null && result.resultCode == 100) {
            toast(getString(R.string.add_friend_button_success), Toast.LENGTH_SHORT);
            finish();
        } else if (result != null && !TextUtils.isEmpty(result.resultDesc)) {
            alert(null, result.resultDesc, getString(R.string.confirm), new AddFriendCancelListener(this), null, null);
        } else {
            finish();
        }
    }
}
