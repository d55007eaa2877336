/*
 * Builds the update retry prompt with the same builder flow as the common dialog, but it uses the
 * retry layout and the Retry click listeners. It has no long-message height hook, and it adds no
 * divider or weight change when only one button is shown. create() inflates, wires the buttons,
 * sets the text and fixes the width at 280dp. Cancelability is a static flag shared by every retry
 * dialog built afterwards, and it is separate from UpdateCommonDialog's flag.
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
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * Dialog shell; all configuration goes through Builder.create().
 */
public class UpdateRetryDialog extends APDialog {

    /**
     * Static and shared across all retry builders. The default false blocks back-key and
     * outside-touch dismissal.
     */
    static boolean cancelable = false;

    public UpdateRetryDialog(Context context) {
        super(context);
    }

    public UpdateRetryDialog(Context context, int theme) {
        super(context, theme);
    }

    public UpdateRetryDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Setters only record state and return this for chaining; create() reads that state each time
     * it is called.
     */
    public static class Builder {
        /**
         * Private, unlike the common builder's context, because no helper class here needs it.
         */
        private Context                        context;

        private String                         positiveText;
        private String                         negativeText;
        private String                         title;
        private String                         message;

        /**
         * Package-visible because RetryPositiveClickListener and RetryNegativeClickListener call
         * these directly.
         */
        DialogInterface.OnClickListener        positiveListener;
        DialogInterface.OnClickListener        negativeListener;

        private DialogInterface.OnKeyListener  keyListener;

        public Builder(Context context) {
            this.context = context;
        }

        @SuppressWarnings("deprecation")
        public UpdateRetryDialog create() {
            // 这里使用到系统服务,动态加载布局
            LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Reuses the common dialog's theme resource.
            final UpdateRetryDialog dialog = new UpdateRetryDialog(context,
                R.style.updateCommonDialogTheme);

            // Reads the shared static flag when create() runs; later changes do not touch a dialog
            // already built.
            dialog.setCancelable(cancelable);

            // 设置触碰对话框以外的区域 退出对话框的设置
            dialog.setCanceledOnTouchOutside(cancelable);

            // 加载布局文件
            View layout = inflater.inflate(R.layout.update_retry_dialog, null);

            // 标题
            APTextView titleTV = (APTextView) layout.findViewById(R.id.retry_dialog_title_tv);

            // 内容
            APTextView messageTV = (APTextView) layout.findViewById(R.id.retry_dialog_content_tv);

            // 两个按钮
            APTextView cancelTV = (APTextView) layout.findViewById(R.id.retry_dialog_cancel_btn_tv);
            // This layout has no divider view, so single-button mode only hides the cancel button.
            APTextView confirmTV = (APTextView) layout.findViewById(R.id.retry_dialog_confirm_btn_tv);

            // 设置标题
            titleTV.setText(title);

            // 设置对话框的确定按钮
            if (positiveText != null) {
                // 设置对话框确定按钮的文本提示信息
                confirmTV.setText(positiveText);
                // With text but no listener, the confirm button shows without a click handler and
                // does not dismiss.
                if (positiveListener != null) {
                    confirmTV.setOnClickListener(new RetryPositiveClickListener(this, dialog));
                }
            } else {
                // A null positive text removes the confirm button, leaving only the cancel button
                // if one is set.
                confirmTV.setVisibility(View.GONE);
            }

            // 设置对话框的取消按钮 negative button
            if (negativeText != null) {
                // Shown with this text; a click handler is added only when a listener exists.
                cancelTV.setText(negativeText);

                if (negativeListener != null) {
                    cancelTV.setOnClickListener(new RetryNegativeClickListener(this, dialog));
                }
            } else {
                // one button
                LinearLayout.LayoutParams confirmParams = (LinearLayout.LayoutParams) confirmTV
                    .getLayoutParams();
                // The params are set back unchanged, so the confirm button keeps whatever width
                // the layout defines.
                confirmTV.setLayoutParams(confirmParams);
                // hide left
                cancelTV.setVisibility(View.GONE);
            }

            // 监听返回键
            if (keyListener != null) {
                // Lets callers handle the back key when the dialog is not cancelable.
                dialog.setOnKeyListener(keyListener);
            }

            // 设置内容
            messageTV.setText(message);

            // 设置对话框的布局文件
            dialog.setContentView(layout);

            // 重置对话框的宽度
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Fixed 280dp width, for example 560px at a density of 2. The height wraps the
            // content.
            lp.width = DensityUtil.dip2px(context, 280);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            // Returned unshown; the caller must call show() on it, or use Builder.show().
            return dialog;

        }

        public UpdateRetryDialog show() {
            // Every call inflates a new dialog, so repeated calls stack dialogs.
            UpdateRetryDialog dialog = create();
            dialog.show();

            return dialog;
        }

        public Builder setCancelable(boolean cancelable) {
            // Changes the static field for all retry dialogs created from now on, not just this
            // builder's.
            UpdateRetryDialog.cancelable = cancelable;
            return this;
        }

        /**
         * 设置对话框显示的内容 message
         * 
         * @param messageId 从资源文件获得
         */
        public Builder setMessage(int messageId) {
            // The String cast needs an unstyled resource, because styled text is not a String.
            this.message = (String) context.getText(messageId);
            return this;
        }

        /**
         * 设置对话框显示的内容 message
         * 
         * @param message 从字符串获得
         */
        public Builder setMessage(String message) {
            // Passed unchecked to setText in create(), including null.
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
            // Same String cast rule. A null listener leaves the button inert.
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
            // A null text hides the cancel button in create().
            this.negativeText = negativeButtonText;
            this.negativeListener = listener;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener keyListener) {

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
            // The resource must be plain text for the cast to succeed.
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
            // The String cast requires an unstyled title resource.
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * 设置对话框的标题
         * 
         * @param title 从字符串获得
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
