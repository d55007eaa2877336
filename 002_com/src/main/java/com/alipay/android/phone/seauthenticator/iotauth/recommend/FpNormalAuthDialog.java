package com.alipay.android.phone.seauthenticator.iotauth.recommend;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.security.mobile.auth.AuthenticatorLOG;

/**
 * 普通指纹校验弹窗：提示文字和一个按钮
 */
public class FpNormalAuthDialog implements IBiometricValidateDialog {
    AlertDialog alertDialog;
    TextView textView;
    IDialogActionListener listener;
    private DialogStatusReceiver statusReceiver;
    private Activity activity;

    @Override
    public void show(Activity activity, String tips, IDialogActionListener listener) {
        if (activity == null) {
            return;
        }
        this.activity = activity;
        this.listener = listener;
        try {
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER_HORIZONTAL);
            this.textView = new TextView(activity);
            this.textView.setGravity(Gravity.CENTER);
            this.textView.setText(tips);
            layout.addView(this.textView);
            Button button = new Button(activity);
            button.setText("取消");
            button.setOnClickListener(new NormalAuthClickListener(this));
            layout.addView(button);

            this.alertDialog = new AlertDialog.Builder(activity).create();
            this.alertDialog.setView(layout);
            this.alertDialog.setCancelable(false);
            this.statusReceiver = new DialogStatusReceiver(this, listener);
            LocalBroadcastManager.getInstance(activity).registerReceiver(this.statusReceiver,
                    new IntentFilter("com.alipay.mobile.framework.ACTIVITY_ALL_STOPPED"));
            this.alertDialog.show();
        } catch (Exception e) {
            AuthenticatorLOG.fpInfo(e.toString());
        }
    }

    /**
     * 更新提示文字和颜色，在弹窗的界面线程上执行
     */
    public void showTips(String tips, int color) {
        if (this.textView == null || TextUtils.isEmpty(tips)) {
            return;
        }
        this.textView.post(new NormalAuthTextRunnable(this, tips, color));
    }

    /**
     * delay毫秒后关闭弹窗，并停止监听客户端切到后台
     */
    public void dismiss(int delay) {
        if (this.alertDialog == null) {
            return;
        }
        if (this.statusReceiver != null) {
            LocalBroadcastManager.getInstance(this.activity).unregisterReceiver(this.statusReceiver);
            this.statusReceiver = null;
        }
        this.textView.postDelayed(new NormalAuthDismissRunnable(this), delay);
    }
}
