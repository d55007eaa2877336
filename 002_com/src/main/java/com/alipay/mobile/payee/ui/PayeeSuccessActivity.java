/*
 * Success screen that reads an AAPayOrderInfo from the intent extra "order" and shows its amount,
 * plus the payer's name and logon id. The back key is blocked, so the title bar's generic button
 * and the continue button are the only exits shown here.
 */
package com.alipay.mobile.payee.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APMultiTextTableView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.payee.R;
import com.alipay.mobile.payee.util.SpmHelper;
import com.alipay.mobileprod.biz.aapay.model.AAPayOrderInfo;

public class PayeeSuccessActivity extends BaseActivity {
    private APTitleBar titleBar;

    /**
     * The empty body makes the back key do nothing.
     */
    @Override
    public void onBackPressed() {
        // disable
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payee_success_layout);
        titleBar = (APTitleBar) findViewById(R.id.payee_title);
        titleBar.getGenericButton().setOnClickListener(new SuccessFinishListener(this));
        AAPayOrderInfo order = null;
        // A failed cast or read is logged and leaves order null, and the table then keeps the text
        // from its layout.
        try {
            order = (AAPayOrderInfo) getIntent().getSerializableExtra("order");
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(PayeeSuccessActivity.class.getSimpleName(), "Intent.getSerializableExtra@fillContent", e);
        }
        APMultiTextTableView tableView = (APMultiTextTableView) findViewById(R.id.payee_content);
        // These settings are made before any text is set, so a long name plus logon id can wrap
        // onto several lines.
        tableView.getmLeftTextView2().setSingleLine(false);
        tableView.getmLeftTextView2().setSupportEmoji(true);
        if (order != null) {
            String message = getString(R.string.payee_ask_for_money_success);
            tableView.setLeftText(String.format(message, order.payAmount));
            // The name is followed by one space only when present: for example name "Ann" and id
            // "123" give "Ann 123", and an empty name gives just "123".
            tableView.setLeftText2((TextUtils.isEmpty(order.userName) ? "" : order.userName + ' ') + order.userLogonId);
        }
        findViewById(R.id.continue_to_collect).setOnClickListener(new SuccessContinueListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        SpmHelper.logPageEnd("a87.b2290", this); // 收款成功页
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The back arrow is hidden again on every resume, which matches the disabled back key.
        titleBar.getImageBackButton().setVisibility(View.GONE);
        SpmHelper.logPageStart("a87.b2290", this); // 收款成功页
    }
}
