/*
 * Shows a modal dialog with an optional title, an optional message, a text input and a pair of
 * buttons that is shown or hidden together, built from the ap_input_dialog layout. The
 * constructors only store the strings and flags. onCreate, which the platform runs during the
 * first show(), inflates the layout, finds the views and applies those strings. show() then
 * installs the inflated view and widens the window to the screen width minus a margin. A tap on
 * confirm closes the dialog and passes the typed text to the positive listener; a tap on cancel
 * cancels it and calls the negative listener.
 */
package com.alipay.mobile.commonui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.ui.R;

/**
 * 提示框Dialog
 * <p/>
 * style 设置成 dialog_with_no_title_style_trans_bg
 */
public class APInputDialog extends Dialog {

    /**
     * Hears the positive button, with the text typed in the input box.
     */
    public interface OnClickPositiveListener {
        void onClick(String input);
    }

    /**
     * Hears the negative button.
     */
    public interface OnClickNegativeListener {
        void onClick();
    }

    private LayoutInflater inflater;
    private View contentView;
    private TextView titleView;//标题
    private TextView msgView;//内容
    /**
     * Package-visible and filled only in onCreate, so it and the other view fields stay null until
     * the dialog is first shown, and the getters below return null before then.
     */
    APEditText inputContent;
    private Button ensureBtn;//确定按钮
    private Button cancelBtn;//取消按钮
    private LinearLayout bottomLayout;//对话框最下方的layout，包含了所有的按钮
    private RelativeLayout dialogBg;//背景区域，用来修改dialog将来的背景色
    private String titleText;//标题的字符串
    private String msgText;//默认为空
    private Context context;
    /**
     * Applied in onCreate; it stays false unless the six-argument constructor is used.
     */
    private boolean cancelOnTouchOutside = false;
    private String ensureText, cancelText;
    /**
     * Both listeners are read when a button is tapped, not when it is wired, so they may be set
     * before or after show().
     */
    OnClickPositiveListener positiveListener;
    OnClickNegativeListener negativeListener;

    public APInputDialog(Context context, String titleText, String msgText, String ensureText, String cancelText) {
        super(context, R.style.dialog_with_no_title_style_trans_bg);
        this.context = context;
        this.titleText = titleText;
        this.msgText = msgText;
        this.ensureText = ensureText;
        this.cancelText = cancelText;
        this.inflater = LayoutInflater.from(context);
    }

    public APInputDialog(Context context, String titleText, String msgText, String ensureText, String cancelText, boolean cancelOnTouchOutside) {
        super(context, R.style.dialog_with_no_title_style_trans_bg);
        this.context = context;
        this.titleText = titleText;
        this.msgText = msgText;
        this.ensureText = ensureText;
        this.cancelText = cancelText;
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 获取对话框中最下层的Linearlayout，包含所有的按钮
     *
     * @return
     */
    public LinearLayout getBottomLayout() {
        return bottomLayout;
    }

    /**
     * 获取取消按钮
     *
     * @return
     */
    public Button getCancelBtn() {
        return cancelBtn;
    }

    /**
     * 获取对话框的背景，用来调整对话框将来的背景色
     *
     * @return
     */
    public RelativeLayout getDialogBg() {
        return dialogBg;
    }

    /**
     * 获取确定按钮
     *
     * @return
     */
    public Button getEnsureBtn() {
        return ensureBtn;
    }

    public APEditText getInputContent() {
        return inputContent;
    }

    /**
     * 获取对话框内容
     *
     * @return
     */
    public TextView getMsg() {
        return msgView;
    }

    /**
     * 获取对话框的标题
     *
     * @return
     */
    public TextView getTitle() {
        return titleView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the view is attached to the window only later, in show().
        contentView = inflater.inflate(R.layout.ap_input_dialog, null);
        ensureBtn = (Button) contentView.findViewById(R.id.ensure);
        cancelBtn = (Button) contentView.findViewById(R.id.cancel);
        titleView = (TextView) contentView.findViewById(R.id.titleTip);
        msgView = (TextView) contentView.findViewById(R.id.message);
        inputContent = (APEditText) contentView.findViewById(R.id.inputContent);
        bottomLayout = (LinearLayout) contentView.findViewById(R.id.bottom_ll);
        dialogBg = (RelativeLayout) contentView.findViewById(R.id.dialog_bg);

        //通过字符串设置对话框主内容
        if (TextUtils.isEmpty(msgText)) {
            msgView.setVisibility(View.GONE);
        } else {
            msgView.setText(msgText);
            msgView.setVisibility(View.VISIBLE);
        }

        //通过字符串设置对话框标题
        if (TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleText);
        }

        setCanceledOnTouchOutside(cancelOnTouchOutside);

        //如果取消和确定按钮都为空，隐藏底部按钮区域
        if (TextUtils.isEmpty(cancelText) && TextUtils.isEmpty(ensureText)) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            cancelBtn.setText(cancelText);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    APPopClickTimeRecoder.recoder();
                    // cancel() rather than dismiss(), so any cancel listener set on the Dialog
                    // also runs; the negative listener is called after the dialog has started
                    // closing.
                    cancel();
                    if (negativeListener != null) {
                        negativeListener.onClick();
                    }
                }
            });
            ensureBtn.setText(ensureText);
            ensureBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    APPopClickTimeRecoder.recoder();
                    dismiss();
                    if (positiveListener != null) {
                        // Hands over the text as a String, or null when getText() returns null.
                        positiveListener.onClick(inputContent.getText() != null ? inputContent.getText().toString() : null);
                    }
                }
            });
        }
    }

    public void setNegativeListener(OnClickNegativeListener negativeListener) {
        // Replaces any earlier listener; null turns the callback off, since the click handler
        // checks for null.
        this.negativeListener = negativeListener;
    }

    public void setPositiveListener(OnClickPositiveListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    @Override
    public void show() {
        // super.show() must run first: on the first call it triggers onCreate, which creates
        // contentView, and contentView is still null before that.
        super.show();
        setContentView(contentView);
        //宽度为屏幕宽度减去两侧边距
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Example: a 1080-pixel-wide display and a 60-pixel margin give a 1020-pixel-wide window;
        // the height attribute is left as it was.
        attributes.width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth()
                - context.getResources().getDimensionPixelSize(R.dimen.notice_dialog_width_margin_window);
        getWindow().setAttributes(attributes);
    }

}
