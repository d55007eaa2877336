/*
 * Shows a dialog with an optional title, an optional message, an input field and up to two
 * buttons. The constructors only store the texts and the touch-outside flag. The first show() runs
 * onCreate, which inflates the layout, hides an empty title or message, and wires the buttons.
 * show() then sets the content view and sizes the window. The view getters return null until the
 * dialog has been shown once.
 */
package com.alipay.mobile.antui.dialog;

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

import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.basic.AUEditText;

/**
 * @ClassName: AUInputDialog
 * @Description: 输入弹窗，中间内容为输入框
 */
public class AUInputDialog extends Dialog {
    private Context mContext;
    private TextView mMsg;
    private Button mEnsureBtn;
    private Button mCancelBtn;
    private String mPositiveString;
    private String mNegativeString;
    private String sTitle;
    private String sMsg;
    private TextView mTitle;
    private LayoutInflater inflater;
    private LinearLayout bottomLayout;
    private RelativeLayout dialogBg;
    private View rootView;
    /**
     * The input field and both listener fields are package-private, so other classes in this
     * package can reach them directly.
     */
    AUEditText inputContent;
    OnClickPositiveListener mPositiveListener;
    OnClickNegativeListener mNegativeListener;
    /**
     * Starts false, but both constructors overwrite it with their outsideCanceledOnTouch argument.
     */
    private boolean mIsAutoCancel = false;

    public AUInputDialog(Context context, String title, String msg, String buttonPositive, String buttonNegative) {
        // Delegates with outsideCanceledOnTouch set to false, so touching outside the dialog does
        // not cancel it.
        this(context, title, msg, buttonPositive, buttonNegative, false);
    }

    public AUInputDialog(Context context, String title, String msg, String buttonPositive, String buttonNegative,
                         boolean outsideCanceledOnTouch) {
        super(context, R.style.noTitleTransBgDialogStyle);
        this.mContext = context;
        this.sTitle = title;
        this.sMsg = msg;
        this.mPositiveString = buttonPositive;
        this.mNegativeString = buttonNegative;
        this.mIsAutoCancel = outsideCanceledOnTouch;
        // The inflater is created now, but no view is inflated until onCreate.
        inflater = LayoutInflater.from(context);
    }

    private static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Returns the full width of the default display in pixels, taken from the context passed
        // in.
        return wm.getDefaultDisplay().getWidth();
    }

    private void initBtn() {
        // The button bar is hidden only when both labels are empty. If just one label is empty,
        // both buttons stay visible and one of them has no text.
        if (TextUtils.isEmpty(mNegativeString) && TextUtils.isEmpty(mPositiveString)) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            mCancelBtn.setText(mNegativeString);
            // Each button gets its own listener object, built with a reference to this dialog.
            mCancelBtn.setOnClickListener(new InputDialogNegativeClickListener(this));
            mEnsureBtn.setText(mPositiveString);
            mEnsureBtn.setOnClickListener(new InputDialogPositiveClickListener(this));
        }
    }

    public LinearLayout getBottomLayout() {
        return bottomLayout;
    }

    public Button getCancelBtn() {
        return mCancelBtn;
    }

    public RelativeLayout getDialogBg() {
        return dialogBg;
    }

    public Button getEnsureBtn() {
        return mEnsureBtn;
    }

    public AUEditText getInputContent() {
        return inputContent;
    }

    public TextView getMsg() {
        return mMsg;
    }

    public TextView getTitle() {
        return mTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent. The view is attached later by setContentView in show().
        rootView = inflater.inflate(R.layout.au_input_dialog, null);
        mEnsureBtn = (Button) rootView.findViewById(R.id.ensure);
        mCancelBtn = (Button) rootView.findViewById(R.id.cancel);
        mTitle = (TextView) rootView.findViewById(R.id.title);
        mMsg = (TextView) rootView.findViewById(R.id.message);
        inputContent = (AUEditText) rootView.findViewById(R.id.inputContent);
        bottomLayout = (LinearLayout) rootView.findViewById(R.id.bottom_ll);
        dialogBg = (RelativeLayout) rootView.findViewById(R.id.dialog_bg);
        // TextUtils.isEmpty treats null and "" the same, so either one hides the message view.
        if (TextUtils.isEmpty(sMsg)) {
            mMsg.setVisibility(View.GONE);
        } else {
            mMsg.setText(sMsg);
            mMsg.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(sTitle)) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(sTitle);
        }
        // Applies the constructor flag here, since the dialog's settings are in place by onCreate.
        setCanceledOnTouchOutside(mIsAutoCancel);
        initBtn();
    }

    /**
     * This only stores the listener, so it can be called before or after show().
     */
    public void setNegativeListener(OnClickNegativeListener mNegativeListener) {
        this.mNegativeListener = mNegativeListener;
    }

    public void setPositiveListener(OnClickPositiveListener mPositiveListener) {
        this.mPositiveListener = mPositiveListener;
    }

    @Override
    public void show() {
        super.show();
        // The first super.show() runs onCreate, so rootView is set by this point. The content view
        // is set again on every call to show().
        setContentView(rootView);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window is screen width minus twice AU_SPACE10. For a 1080 px screen and a 30 px
        // dimension, the width is 1080 - 60 = 1020 px.
        params.width = getScreenWidth(mContext) - mContext.getResources().getDimensionPixelSize(R.dimen.AU_SPACE10) * 2;
        getWindow().setAttributes(params);
    }

    /**
     * @ClassName: OnClickNegativeListener
     * @Description: 弹框点击事件--取消
     */
    public interface OnClickNegativeListener {
        void onClick();
    }

    /**
     * @ClassName: OnClickPositiveListener
     * @Description: 输入弹框点击事件--字符串入参
     */
    public interface OnClickPositiveListener {
        /**
         * Implementations receive a single String argument when this listener fires.
         */
        void onClick(String content);
    }
}
