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
 * 全屏指纹校验弹窗：提示文字、动作按钮和关闭按钮
 */
public class FpFullViewDialog implements IBiometricValidateDialog {
    AlertDialog alertDialog;
    TextView textView;
    IDialogActionListener listener;
    /**
     * 已经回调过动作，关闭时不再回调
     */
    boolean handled;
    /**
     * 校验已确认，关闭时回调2
     */
    boolean confirmed;
    /**
     * 用户主动关闭，关闭时不回调3
     */
    boolean cancelled;
    /**
     * 动作按钮已点击，关闭按钮不再回调1
     */
    boolean clicked;
    /**
     * 弹窗是自动关闭的
     */
    boolean autoDismissed;
    private DialogStatusReceiver statusReceiver;
    private Activity activity;

    @Override
    public void show(Activity activity, String tips, IDialogActionListener listener) {
        if (activity == null) {
            return;
        }
        this.activity = activity;
        this.listener = listener;
        this.handled = false;
        this.confirmed = false;
        this.cancelled = false;
        this.clicked = false;
        this.autoDismissed = false;
        try {
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER_HORIZONTAL);
            Button closeButton = new Button(activity);
            closeButton.setText("关闭");
            closeButton.setOnClickListener(new FullViewCloseListener(this));
            layout.addView(closeButton);
            this.textView = new TextView(activity);
            this.textView.setGravity(Gravity.CENTER);
            this.textView.setText(tips);
            layout.addView(this.textView);
            Button actionButton = new Button(activity);
            actionButton.setText("使用密码");
            actionButton.setOnClickListener(new FullViewClickListener(this));
            layout.addView(actionButton);

            this.alertDialog = new AlertDialog.Builder(activity).create();
            this.alertDialog.setView(layout);
            this.alertDialog.setOnCancelListener(new FullViewCancelListener(this));
            this.alertDialog.setOnDismissListener(new FullViewDismissListener(this));
            this.statusReceiver = new DialogStatusReceiver(this, listener);
            LocalBroadcastManager.getInstance(activity).registerReceiver(this.statusReceiver,
                    new IntentFilter("com.alipay.mobile.framework.ACTIVITY_ALL_STOPPED"));
            this.alertDialog.show();
        } catch (Exception e) {
            AuthenticatorLOG.fpInfo(e.toString());
        }
    }

    /**
     * 点击动作按钮：关闭时不再回调
     */
    void onActionButtonClicked() {
        this.clicked = true;
        this.handled = true;
    }

    /**
     * 点击关闭按钮：视为用户取消
     */
    void onCloseButtonClicked() {
        this.cancelled = true;
        this.handled = true;
    }

    /**
     * 校验完成后自动关闭：关闭时回调2
     */
    void onAutoDismiss() {
        this.confirmed = true;
    }

    /**
     * 更新提示文字和颜色，在弹窗的界面线程上执行
     */
    public void showTips(String tips, int color) {
        if (this.textView == null || TextUtils.isEmpty(tips)) {
            return;
        }
        this.textView.post(new FullViewTextRunnable(this, tips, color));
    }

    /**
     * delay毫秒后关闭弹窗；autoDismiss表示校验完成后的自动关闭
     */
    public void dismiss(int delay, boolean autoDismiss) {
        if (this.alertDialog == null) {
            return;
        }
        this.autoDismissed = autoDismiss;
        if (this.statusReceiver != null) {
            LocalBroadcastManager.getInstance(this.activity).unregisterReceiver(this.statusReceiver);
            this.statusReceiver = null;
        }
        this.textView.postDelayed(new FullViewDismissRunnable(this), delay);
    }
}
