/*
 * Collects a report about an NFC card that was not recognized. The user picks a card category from
 * a single-choice dialog and types the issuing organization. The submit button hands off to
 * NFCFeedBackSubmitListener, which checks both fields and then calls submitCardInfo to queue
 * NFCFeedBackSubmitTask. That task calls buildProposalReq to gather the login user, device and app
 * details and a message built from the chosen category and typed text. The selection state in
 * mWhich and mHasCardType is package-visible so the listener and the task can read it.
 */
package com.alipay.mobile.nfc.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Toast;

import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.commonui.widget.APTableView;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.nfc.R;
import com.alipay.mobileapp.common.service.facade.about.UserProposalReq;

public class NFCFeedBackActivity extends BaseActivity {
    /**
     * Row that opens the category dialog when tapped and shows the chosen category as its
     * right-hand text.
     */
    APTableView mCardType;
    private Button mBtnSubmit;
    APInputBox mInputBox;
    /**
     * mWhich indexes into this array, so the order here is the order the dialog lists its options.
     */
    final String[] mStrCardTypes = {"银行卡", "公交一卡通"};
    /**
     * Stays false until the user taps a choice, and the submit listener stops while it is false,
     * so the default index 0 is never reported without a real choice.
     */
    boolean mHasCardType = false;
    /**
     * Starts at 0, so the first time the dialog opens the first category is already checked.
     */
    int mWhich;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.nfc_activity_feadback);
        // Must run after setContentView, because initViews looks up views in that layout.
        initViews();
    }

    private void initViews() {
        mCardType = (APTableView) findViewById(R.id.table_card_type);
        mCardType.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooseCardTypeDialog();
            }
        });
        mInputBox = (APInputBox) findViewById(R.id.input_card_corp);
        mBtnSubmit = (Button) findViewById(R.id.btn_commit);
        // The listener keeps this activity so it can read the form state and call submitCardInfo.
        mBtnSubmit.setOnClickListener(new NFCFeedBackSubmitListener(this));
    }

    final void showChooseCardTypeDialog() {
        AlertDialog alert = new AlertDialog.Builder(NFCFeedBackActivity.this)
                .setTitle("选择卡类别")
                .setSingleChoiceItems(mStrCardTypes, mWhich, new DialogInterface.OnClickListener() {
                    // Tapping an item saves it and closes the dialog at once, with no confirm
                    // step; for example, tapping the second entry sets mWhich to 1 and the row
                    // text to mStrCardTypes[1].
                    public void onClick(DialogInterface dialog, int which) {
                        mCardType.setRightText(mStrCardTypes[which]);
                        mWhich = which;
                        mHasCardType = true;
                        dialog.cancel();
                    }
                }).create();
        alert.show();
    }

    final void showChooseCardTypeHint(String msg) {
        Toast.makeText(NFCFeedBackActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    final void submitCardInfo() {
        // Looks up the framework's task scheduling service and runs the RPC task on its NORMAL
        // executor instead of inside the click handler.
        TaskScheduleService taskScheduleService = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new NFCFeedBackSubmitTask(this));
    }

    final UserProposalReq buildProposalReq() {
        UserProposalReq req = new UserProposalReq();
        AuthService authService = (AuthService) mApp.getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
        // userName and mobileNo are set only for a logged-in user; otherwise they keep the
        // defaults of a new UserProposalReq.
        if (authService.isLogin()) {
            UserInfo userInfo = authService.getUserInfo();
            req.userName = userInfo.getUserName();
            req.mobileNo = userInfo.getMobileNumber();
        }
        req.osName = "android";
        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        req.osVersion = deviceInfo.getOsVersion();
        req.userAgent = deviceInfo.getUserAgent();
        AppInfo appInfo = AppInfo.getInstance();
        req.productID = appInfo.getProductID();
        req.productVersion = appInfo.getmProductVersion();
        // Depends on the listener having already checked that a category was chosen and the input
        // box is not empty.
        req.proposalMsg = "NFC未识别卡信息上报，卡类别：" + mStrCardTypes[mWhich] + ",发卡单位：" + mInputBox.getInputedText();
        req.proposalType = "proposal";
        return req;
    }
}
