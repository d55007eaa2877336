package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.alipay.mobile.ui.R;

/**
 * Check-code row: an input box for the code and, beside it, the button that sends a code and then
 * counts down before another can be sent. The children are built in code; the checkcode_sender
 * attributes of a layout set the input's name and hint.
 */
public class APCheckCodeHorizontalView extends LinearLayout {

    private final APInputBox mInputBox;
    private final APCheckCodeTextView mSendView;

    public APCheckCodeHorizontalView(Context context) {
        this(context, null);
    }

    public APCheckCodeHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mInputBox = new APInputBox(context);
        addView(mInputBox, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mSendView = new APCheckCodeTextView(context);
        mSendView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        mSendView.setPadding(padding, 0, padding, 0);
        addView(mSendView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.checkcode_sender);
        mInputBox.setInputName(a.getString(R.styleable.checkcode_sender_checkCodeInputName));
        mInputBox.setHint(a.getString(R.styleable.checkcode_sender_checkCodeHint));
        mInputBox.setVisibility(a.getBoolean(R.styleable.checkcode_sender_showInputBox, true) ? VISIBLE : GONE);
        a.recycle();
    }

    public APInputBox getInputBox() {
        return mInputBox;
    }

    /**
     * The code typed.
     */
    public String getText() {
        return mInputBox.getInputedText();
    }

    public void setOnSendCallback(OnSendCallback callback) {
        mSendView.setOnSendCallback(callback);
    }

    public void scheduleTimer() {
        mSendView.scheduleTimer();
    }
}
