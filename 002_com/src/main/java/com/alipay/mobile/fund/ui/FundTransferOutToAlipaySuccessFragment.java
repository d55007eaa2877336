/*
 * Shows the success page after a transfer out: it sets the activity result, shows the success text
 * from the fragment arguments, and turns the title bar's generic button into a completion button.
 * setupSuccessView needs successWarnText bound first and does nothing when there is no activity.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

/**
 * 转出到支付宝成功页面
 */
public class FundTransferOutToAlipaySuccessFragment extends FundTransferOutBaseFragment {
    protected TextView successWarnText;

    protected final void setupSuccessView() {
        BaseFragmentActivity activity = getBaseActivity();
        if (activity != null) {
            // Sets result code 13 for whoever started this activity.
            activity.setResult(13);
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                // Reads the key that the input screen puts into the bundle when it switches here.
                successWarnText.setText(bundle.getString("successNormalTxt"));
            }
            // Looks up the title bar in the activity rather than in this fragment's view.
            APTitleBar titleBar = ((APTitleBar) activity.findViewById(R.id.titleBar));
            titleBar.setGenericButtonVisiable(true);
            titleBar.setGenericButtonText(activity.getString(R.string.complete));
            titleBar.setGenericButtonListener(new SuccessConfirmClickListener(this, activity));
        }
    }
}
