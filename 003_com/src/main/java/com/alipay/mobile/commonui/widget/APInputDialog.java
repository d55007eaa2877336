/*
 * Shows a dialog with an optional title, an optional message, a text input and up to two buttons.
 * The constructors only store the texts and the inflater. The Dialog runs onCreate on the first
 * show; it inflates the layout, binds the child views and wires the buttons. show then installs
 * that view and widens the window. Cancel closes the dialog and calls the negative listener, while
 * ensure dismisses it and hands the input text to the positive listener; both listener fields are
 * read at click time, so setters work until a tap.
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
 * 含输入框的common dialog.
 */
public class APInputDialog extends Dialog {

    private String titleText;
    private String msgText;
    private String ensureText;
    private String cancelText;
    private View contentView;
    private LayoutInflater inflater;
    OnClickPositiveListener positiveListener;
    OnClickNegativeListener negativeListener;
    private TextView titleView;
    private TextView msgView;
    APEditText inputContent;
    private Button ensureBtn;
    private Button cancelBtn;
    private RelativeLayout dialogBg;
    private Context context;
    private LinearLayout bottomLayout;
    /**
     * Applied in onCreate; the five-argument constructor leaves it false, so touches outside do
     * not cancel the dialog.
     */
    private boolean cancelOnTouchOutside = false;

    public APInputDialog(Context context, String titleText, String msgText,
                         String ensureText, String cancelText) {
        // Both constructors pass the same theme and store the same texts; only the second one sets
        // cancelOnTouchOutside.
        super(context, R.style.dialog_with_no_title_style_trans_bg);
        this.context = context;

        this.titleText = titleText;
        this.msgText = msgText;
        this.ensureText = ensureText;
        this.cancelText = cancelText;

        inflater = LayoutInflater.from(context);
    }

    /**
     * @param cancelOnTouchOutside - whether the dialog is cancelOnTouchOutside
     */
    public APInputDialog(Context context, String titleText, String msgText, String ensureText,
                         String cancelText, boolean cancelOnTouchOutside) {
        super(context, R.style.dialog_with_no_title_style_trans_bg);
        this.context = context;

        this.titleText = titleText;
        this.msgText = msgText;
        this.ensureText = ensureText;
        this.cancelText = cancelText;
        this.cancelOnTouchOutside = cancelOnTouchOutside;

        inflater = LayoutInflater.from(context);
    }

    /**
     * @return the bottomLayout
     */
    public LinearLayout getBottomLayout() {
        // This and the other view getters return null until onCreate has run, which happens on the
        // first show.
        return bottomLayout;
    }

    /**
     * @return the cancelBtn
     */
    public Button getCancelBtn() {
        return cancelBtn;
    }

    /**
     * @return the dialogBg
     */
    public RelativeLayout getDialogBg() {
        return dialogBg;
    }

    /**
     * @return the ensureBtn
     */
    public Button getEnsureBtn() {
        return ensureBtn;
    }

    /**
     * @return the inputContent
     */
    public APEditText getInputContent() {
        return inputContent;
    }

    /**
     * @return the msgView
     */
    public TextView getMsg() {
        return msgView;
    }

    /**
     * @return the titleView
     */
    public TextView getTitle() {
        return titleView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent; show later installs this view as the dialog content.
        contentView = inflater.inflate(R.layout.ap_input_dialog, null);
        ensureBtn = (Button) contentView.findViewById(R.id.ensure);
        cancelBtn = (Button) contentView.findViewById(R.id.cancel);
        titleView = (TextView) contentView.findViewById(R.id.titleTip);
        msgView = (TextView) contentView.findViewById(R.id.message);
        inputContent = (APEditText) contentView.findViewById(R.id.inputContent);
        bottomLayout = (LinearLayout) contentView.findViewById(R.id.bottom_ll);
        dialogBg = (RelativeLayout) contentView.findViewById(R.id.dialog_bg);

        // A null or empty message hides its view, which then takes no space; the title below
        // follows the same rule.
        if (TextUtils.isEmpty(msgText)) {
            msgView.setVisibility(View.GONE);
        } else {
            msgView.setText(msgText);
            msgView.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleText);
        }

        this.setCanceledOnTouchOutside(cancelOnTouchOutside);

        // With both button texts empty, the bar is hidden and the method returns early. No click
        // listeners are attached, so the positive and negative listeners are never called.
        if (TextUtils.isEmpty(cancelText) && TextUtils.isEmpty(ensureText)) {
            bottomLayout.setVisibility(View.GONE);
            return;
        }
        bottomLayout.setVisibility(View.VISIBLE);

        // If only one of the two texts is empty, that button is still shown with an empty label
        // and stays clickable.
        cancelBtn.setText(cancelText);
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                APPopClickTimeRecoder.recoder();
                // cancel, unlike dismiss in the ensure handler, also fires any OnCancelListener
                // set on the dialog; the negative listener runs after the dialog is closed.
                APInputDialog.this.cancel();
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
                APInputDialog.this.dismiss();
                if (positiveListener != null) {
                    // The listener gets null when the field holds no text object, and otherwise
                    // gets the string, which may be empty.
                    if(inputContent.getText() == null) {
                        positiveListener.onClick(null);
                    }
                    else {
                        positiveListener.onClick(inputContent.getText().toString());
                    }
                }
            }

        });
    }

    /**
     * @param negativeListener
     *            the negativeListener to set
     */
    public void setNegativeListener(OnClickNegativeListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    /**
     * @param positiveListener
     *            the positiveListener to set
     */
    public void setPositiveListener(OnClickPositiveListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    @Override
    public void show() {
        // super.show must run first, because on the first call it triggers onCreate, which creates
        // contentView; before that call contentView is still null.
        super.show();
        setContentView(contentView);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is the display width minus the margin dimension. For example, a 1080 px
        // display with a 96 px margin gives a 984 px wide dialog; the height is left as the window
        // had it.
        int width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();
        lp.width = width
                - context.getResources().getDimensionPixelSize(
                R.dimen.notice_dialog_width_margin_window);
        this.getWindow().setAttributes(lp);
    }

    /**
     * click negative button listener.
     */
    public interface OnClickNegativeListener {

        /**
         * on click.
         */
        void onClick();
    }

    /**
     * 正确按钮监听.
     */
    public interface OnClickPositiveListener {

        /**
         * on click.
         * @param pwd the entered text, or null if there is none
         */
        void onClick(String pwd);
    }

}
