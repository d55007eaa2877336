/*
 * Registration page where the user enters a real name and an ID card number, then confirms them
 * with the server. Both fields share one text-change checker, which also controls the confirm
 * button. A tap on confirm sends a "confirmIdentity" request through the shared RegContext action
 * center. The answer comes back through handleStateChange, because onResume registers this page as
 * the router's top handler. Starting any other activity clears the register state and closes this
 * page.
 */
package com.ali.user.mobile.register.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ali.user.mobile.base.BaseActivity;
import com.ali.user.mobile.common.api.UIConfigManager;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.register.LogUtils;
import com.ali.user.mobile.register.RegContext;
import com.ali.user.mobile.register.model.SimpleRequest;
import com.ali.user.mobile.register.model.State;
import com.ali.user.mobile.register.model.StateUtils;
import com.ali.user.mobile.register.router.IRouterHandler;
import com.ali.user.mobile.register.router.RouterPages;
import com.ali.user.mobile.register.store.ActionCenter;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.ali.user.mobile.ui.widget.EditTextHasNullChecker;
import com.ali.user.mobile.ui.widget.WidgetUtil;
import com.ali.user.mobile.util.ResizeScrollView;
import com.ali.user.mobile.util.ShowRegionHelper;
import com.alipay.mobile.antui.basic.AUTitleBar;

/**
 * As an IRouterHandler, this page receives registration state changes and dialog callbacks from
 * the router.
 */
public class RegIdentifyVerifyActivity extends BaseActivity implements View.OnClickListener, IRouterHandler {
    private AUTitleBar titleBar;
    private Button confirmButton;
    private AUInputBox nameInputBox;
    private AUInputBox idNumInputBox;
    private EditText nameEditText;
    private EditText idNumEditText;
    private ResizeScrollView scrollView;

    @Override
    protected void setAppId() {
        mAppId = "20000009";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_verify);
        titleBar = (AUTitleBar) findViewById(R.id.titlebar);
        UIConfigManager.configTitleBar(titleBar);
        nameInputBox = (AUInputBox) findViewById(R.id.userNameInput);
        // Listeners and keyboard calls use the plain EditText inside each AUInputBox, not the box
        // itself.
        nameEditText = nameInputBox.getEtContent();
        idNumInputBox = (AUInputBox) findViewById(R.id.userIdNumInput);
        idNumEditText = idNumInputBox.getEtContent();
        WidgetUtil.initFocusChangeBackground(nameInputBox, nameEditText);
        WidgetUtil.initFocusChangeBackground(idNumInputBox, idNumEditText);

        confirmButton = (Button) findViewById(R.id.reg_identity_verify_confirm);
        confirmButton.setOnClickListener(this);
        UIConfigManager.configMainButton(confirmButton);
        scrollView = (ResizeScrollView) findViewById(R.id.identity_scrollview);
        new ShowRegionHelper(scrollView).setBounds(nameEditText, confirmButton, true);
        View mWrapper = findViewById(R.id.wrapper);
        // The wrapper is optional in the layout; when present, tapping outside the fields hides
        // the keyboard.
        if (mWrapper != null) {
            mWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeInputMethod(v);
                }
            });
        }
        // This must run after nameEditText and idNumEditText are assigned, because
        // addNullCheckButton reads both fields.
        addNullCheckButton(confirmButton);
        showInputMethodPannel(nameEditText);

        LogUtils.openLog("UC-ZC-180123-01", "regidentityverifyopen", null, null);
    }

    protected void addNullCheckButton(Button button) {
        // A single checker instance watches both fields and is given the button to enable, so the
        // button's state depends on both inputs together.
        EditTextHasNullChecker nullChecker = new EditTextHasNullChecker();
        nullChecker.addNeedEnabledButton(button);
        nullChecker.addNeedCheckView(nameEditText);
        nameEditText.addTextChangedListener(nullChecker);
        nullChecker.addNeedCheckView(idNumEditText);
        idNumEditText.addTextChangedListener(nullChecker);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering again on each resume sends routed state changes to this page rather than to
        // the one that was on top before.
        RouterPages.updateTopHandler(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Hides the keyboard before the page stops; the null check covers a page stopped before
        // onCreate assigned the field.
        if (nameEditText != null) {
            closeInputMethod(nameEditText);
        }

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtils.clickLog("UC-ZC-180123-02", "regidentityverifyback", null, null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void finish() {
        super.finish();
    }

    // Clears the register state and closes this page when moving on to another one.
    @Override
    public void startActivity(Intent intent) {
        AliUserLog.d("Reg_IdentityVerify", "startActivity and finish self");
        StateUtils.clearState();
        // The state is cleared before the launch, and finish follows it, so pressing back from the
        // next page does not return here.
        super.startActivity(intent);
        finish();
    }

    public BaseActivity getActivity() {
        return this;
    }

    public void alert(String message, String positive) {
        // Passes an empty string and nulls for the remaining arguments of the base six-argument
        // alert.
        alert("", message, positive, null, "", null);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        if (R.id.reg_identity_verify_confirm == v.getId()) {
            // Disabling at once blocks repeated taps while the request is pending; afterDialog
            // enables the button again.
            confirmButton.setEnabled(false);
            closeInputMethod(nameEditText);
            ActionCenter actionCenter = RegContext.getInstance().actionCenter;
            if (actionCenter == null) {
                AliUserLog.w("Reg_IdentityVerify", "identity verify, null action center");
            } else {
                confirmButton.setEnabled(false);
                // The raw text of both fields goes into ext under "realName" and "idCard", with no
                // trimming.
                SimpleRequest simpleRequest = new SimpleRequest();
                simpleRequest.scene = "confirmIdentity";
                simpleRequest.ext.put("realName", nameEditText.getText().toString());
                simpleRequest.ext.put("idCard", idNumEditText.getText().toString());
                // The result is not returned here; it arrives later through handleStateChange.
                actionCenter.fetchRemoteState(simpleRequest);
            }

            LogUtils.clickLog("UC-ZC-180123-03", "regidverifynext");
        }
    }
    
    @Override
    public void afterDialog() {
        if (confirmButton != null) {
            // Lets the user retry once a dialog, such as the 3087 alert, is closed.
            confirmButton.setEnabled(true);
        }
    }

    @Override
    public boolean handleStateChange(State state) {
        boolean ret = false;
        String memo = null;
        int resultStatus = 0;
        // Only states of type -2 that carry a response are examined; resultStatus stays 0 when the
        // response has no status, and 0 falls to the default branch.
        if (state != null && -2 == state.type && null != state.res) {
            if (state != null && state.res != null && state.res.resultStatus != null) {
                resultStatus = state.res.resultStatus.intValue();
                memo = state.res.memo;
            }
            switch (resultStatus) {
                case 3087:
                    alert(memo, getResources().getString(R.string.iknow));
                    ret = true;
                    break;
                default:
                    break;
            }
        }
        return ret;
    }

    /**
     * Empty: this page takes no action of its own when verification succeeds.
     */
    public void handleVerifySuccess(String nextUrl) {}
}
