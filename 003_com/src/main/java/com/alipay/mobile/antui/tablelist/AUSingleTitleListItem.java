package com.alipay.mobile.antui.tablelist;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.basic.AUTextView;

/**
 * A table list row of one title line, with an optional text at the right before the arrow.
 */
public class AUSingleTitleListItem extends AUAbsListItem {

    private AUTextView mRightTextView;

    public AUSingleTitleListItem(Context context) {
        super(context);
        initRightView(context, null);
    }

    public AUSingleTitleListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRightView(context, attrs);
    }

    public AUSingleTitleListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRightView(context, attrs);
    }

    private void initRightView(Context context, AttributeSet attrs) {
        mRightTextView = newText(context, 15, 0xFF999999);
        addRightView(mRightTextView);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.listItem);
            setRightText(a.getString(R.styleable.listItem_listRightText));
            a.recycle();
        }
    }

    public void setRightText(CharSequence text) {
        mRightTextView.setText(text);
    }

    public AUTextView getRightTextView() {
        return mRightTextView;
    }

    /** The row used as a button: the listener hears clicks on the whole row. */
    public void setButtonClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
