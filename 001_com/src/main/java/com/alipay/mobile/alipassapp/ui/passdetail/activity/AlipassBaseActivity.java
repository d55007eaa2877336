/*
 * Provides a base pass-detail screen: onCreate runs the initViews, addListeners and initData hooks
 * in that order after the platform setup. The pause, resume and destroy overrides forward to an
 * optional DynamicCodeServiceLifeCircleController. Subclasses fill the empty hooks and may call
 * refreshTitleBar once a layout holding R.id.titlebar is set.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.ui.O2oBaseActivity;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.operation.DynamicCodeServiceLifeCircleController;
import com.alipay.mobile.alipassapp.ui.operation.OperationContext;
import com.alipay.mobile.commonui.widget.APTitleBar;

public class AlipassBaseActivity extends O2oBaseActivity {
    protected APTitleBar mAPTitleBar;
    /**
     * Assigned from outside this class; every lifecycle forward checks it for null, so leaving it
     * unset just skips the controller calls.
     */
    public DynamicCodeServiceLifeCircleController lifeCircleController;

    public AlipassBaseActivity() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    protected void initViews() {

    }

    protected void addListeners() {

    }

    protected void initData() {

    }

    /**
     * Looks the title bar up again on each call, so it only works after a content view holding
     * R.id.titlebar exists; otherwise nothing changes. A nonzero icon wins over text: iconRes 0
     * with buttonText "Edit" shows a text button, and both empty hide it.
     */
    protected void refreshTitleBar(String title, int iconRes, String buttonText, OnClickListener onClickListener) {
        this.mAPTitleBar = (APTitleBar) findViewById(R.id.titlebar);
        if (this.mAPTitleBar != null) {
            this.mAPTitleBar.setTitleText(title);
            if (iconRes != 0) {
                this.mAPTitleBar.setGenericButtonVisiable(true);
                this.mAPTitleBar.setGenericButtonIconResource(iconRes);
            } else if (!TextUtils.isEmpty(buttonText)) {
                this.mAPTitleBar.setGenericButtonVisiable(true);
                this.mAPTitleBar.setGenericButtonText(buttonText);
            } else {
                this.mAPTitleBar.setGenericButtonVisiable(false);
            }
            // The listener is set even when the button is hidden.
            this.mAPTitleBar.setGenericButtonListener(onClickListener);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initViews();
        addListeners();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Shared operation state is cleared before the controller is torn down and before the
        // platform destroy runs.
        OperationContext.clear();
        if (this.lifeCircleController != null) {
            this.lifeCircleController.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (this.lifeCircleController != null) {
            this.lifeCircleController.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (this.lifeCircleController != null) {
            this.lifeCircleController.onResume();
        }
        super.onResume();
    }

    public void onRetry() {

    }
}
