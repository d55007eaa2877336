/*
 * Builds the 280dp-wide update prompt from a layout resource. Builder setters only record the
 * title, message, button texts and listeners; create() inflates the layout, wires the buttons
 * through the click-listener classes, adds the long-message height hook and sizes the window. A
 * null button text hides that button. With no cancel text, the confirm button takes over the row.
 * Cancelability lives in a static flag, so it is shared by every dialog this class builds.
 */
package com.alipay.mobile.about.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.alipay.mobile.accountauthbiz.R;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APDialog;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APView;

/**
 * 更新统一弹框
 * 
 * */
public class UpdateCommonDialog extends APDialog {

    /**
     * Static, so a value set through any Builder carries into every later create() call until
     * changed again. The default false means back and outside touches do not close the dialog.
     */
    static boolean cancelable = false;

    public UpdateCommonDialog(Context context) {
        super(context);
    }

    public UpdateCommonDialog(Context context, int theme) {
        super(context, theme);
    }

    public UpdateCommonDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Setters return this for chaining, and nothing is built until create() or show(). Each
     * create() call inflates a new dialog from the current builder state.
     */
    public static class Builder {
        /**
         * Package-visible because MessageLayoutListener reads it for dp-to-pixel conversion.
         */
        Context                                context;

        private String                         positiveText;
        private String                         negativeText;
        private String                         title;
        private String                         message;

        /**
         * Package-visible because PositiveClickListener and NegativeClickListener invoke these
         * directly.
         */
        DialogInterface.OnClickListener        positiveListener;
        DialogInterface.OnClickListener        negativeListener;

        private DialogInterface.OnKeyListener  keyListener;

        public Builder(Context context) {
            this.context = context;
        }

        @SuppressWarnings("deprecation")
        public UpdateCommonDialog create() {
            // 这里使用到系统服务,动态加载布局
            LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Uses the dedicated dialog theme rather than the default one from the single-argument
            // constructor.
            final UpdateCommonDialog dialog = new UpdateCommonDialog(context,
                R.style.updateCommonDialogTheme);

            // Reads the shared static flag at build time, so a later setCancelable on another
            // builder does not affect a dialog already created.
            dialog.setCancelable(cancelable);

            // 设置触碰对话框以外的区域 退出对话框的设置
            dialog.setCanceledOnTouchOutside(cancelable);

            // 加载布局文件
            View layout = inflater.inflate(R.layout.update_common_dialog, null);

            // 标题
            APTextView titleTV = (APTextView) layout.findViewById(R.id.update_title_tv);

            // 内容
            APLinearLayout msgLL = (APLinearLayout) layout.findViewById(R.id.update_msg_ll);
            final APTextView messageTV = (APTextView) layout.findViewById(R.id.update_msg_tv);

            // 两个按钮
            APTextView cancelTV = (APTextView) layout.findViewById(R.id.update_cancel_tv);
            APTextView confirmTV = (APTextView) layout.findViewById(R.id.update_confirm_tv);
            // Divider between the two buttons; it is hidden together with the cancel button in
            // single-button mode.
            APView spaceView = (APView) layout.findViewById(R.id.update_line_viewtwo);

            // 设置标题
            titleTV.setText(title);

            // 设置对话框的确定按钮
            if (positiveText != null) {
                // 设置对话框确定按钮的文本提示信息
                confirmTV.setText(positiveText);
                // With text but no listener, the button is shown without a click handler: tapping
                // it neither calls back nor dismisses.
                if (positiveListener != null) {
                    confirmTV.setOnClickListener(new PositiveClickListener(this, dialog));
                }
            } else {
                // A null positive text removes the confirm button from the layout entirely.
                confirmTV.setVisibility(View.GONE);
            }

            // 设置对话框的取消按钮 negative button
            if (negativeText != null) {
                cancelTV.setText(negativeText);

                if (negativeListener != null) {
                    cancelTV.setOnClickListener(new NegativeClickListener(this, dialog));
                }
            } else {
                // one button
                LinearLayout.LayoutParams confirmParams = (LinearLayout.LayoutParams) confirmTV
                    .getLayoutParams();
                // Single-button mode raises the confirm button's weight to 2 so it takes the room
                // freed by the hidden cancel button and divider. It also gets a background for a
                // lone button.
                confirmParams.weight = 2;
                confirmTV.setLayoutParams(confirmParams);
                confirmTV
                    .setBackgroundResource(R.drawable.update_common_dialog_force_confirm_btn_bg_selector);
                // hide left
                cancelTV.setVisibility(View.GONE);
                // GONE rather than INVISIBLE, so neither view keeps any space in the row.
                spaceView.setVisibility(View.GONE);
            }

            // 监听返回键
            if (keyListener != null) {
                // The key listener is how callers can react to the back key while the dialog is
                // not cancelable.
                dialog.setOnKeyListener(keyListener);
            }

            // 布局变换事件监听
            messageTV.getViewTreeObserver().addOnPreDrawListener(
                new MessageLayoutListener(this, messageTV, msgLL));

            // A null message leaves the layout's own text in place. The pre-draw hook registered
            // above measures whatever text is present when the dialog draws.
            if (message != null) {
                // 设置内容
                messageTV.setText(message);
            }

            // 设置对话框的布局文件
            dialog.setContentView(layout);

            // 重置对话框的宽度
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Fixed 280dp width, for example 840px at a density of 3. The height follows the
            // content.
            lp.width = DensityUtil.dip2px(context, 280);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            // Returned unshown; show() below builds and displays in one step.
            return dialog;

        }

        public UpdateCommonDialog show() {
            // Each call builds a new dialog, so calling show() twice opens two dialogs.
            UpdateCommonDialog dialog = create();
            dialog.show();

            return dialog;
        }

        public Builder setCancelable(boolean cancelable) {
            // Writes the class-wide static field, not builder state, so it also changes dialogs
            // built later by other builders.
            UpdateCommonDialog.cancelable = cancelable;
            return this;
        }

        /**
         * 设置对话框显示的内容 message
         * 
         * @param messageId 从资源文件获得
         */
        public Builder setMessage(int messageId) {
            // The cast requires the resource to be plain text; styled text returns a non-String
            // CharSequence and the cast fails.
            this.message = (String) context.getText(messageId);
            return this;
        }

        /**
         * 设置对话框显示的内容 message
         * 
         * @param message 从字符串获得
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 设置对话框的取消按钮
         * 
         * @param negativeButtonText 从资源文件获得
         * @param listener
         */
        public Builder setNegativeButton(int negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            // Same String cast as setMessage(int). The listener may be null, which leaves the
            // button visible but inert.
            this.negativeText = (String) context.getText(negativeButtonText);
            this.negativeListener = listener;
            return this;
        }

        /**
         * 设置对话框的取消按钮
         * 
         * @param negativeButtonText 从字符串获得
         * @param listener
         */
        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            // A null text hides the cancel button and switches create() to single-button mode. A
            // null listener keeps the button visible without a handler.
            this.negativeText = negativeButtonText;
            this.negativeListener = listener;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener keyListener) {

            // Only stored here; create() attaches it when it is non-null.
            this.keyListener = keyListener;

            return this;
        }

        /**
         * 设置对话框的确定按钮
         * 
         * @param positiveButtonText 从资源文件获得
         * @param listener
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            // Same String cast rule as the other resource setters.
            this.positiveText = (String) context.getText(positiveButtonText);
            this.positiveListener = listener;
            return this;
        }

        /**
         * 设置对话框的确定按钮
         * 
         * @param positiveButtonText 从字符串获得
         * @param listener
         */
        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            // A null text hides the confirm button in create().
            this.positiveText = positiveButtonText;
            this.positiveListener = listener;
            return this;
        }

        /**
         * 设置对话框的标题
         * 
         * @param title 从资源文件获得
         */
        public Builder setTitle(int title) {
            // The resource must resolve to plain text for the String cast to succeed.
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * 设置对话框的标题
         * 
         * @param title 从字符串获得
         */
        public Builder setTitle(String title) {
            // A null title is passed straight to setText in create().
            this.title = title;
            return this;
        }
    }

}
