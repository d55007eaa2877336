package com.alipay.mobile.antui.tablelist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.alipay.mobile.antui.basic.AUImageView;
import com.alipay.mobile.antui.basic.AUProcessButton;
import com.alipay.mobile.antui.basic.AURoundImageView;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.antui.common.AUCheckIcon;

/**
 * A table list row of a title and a sub title under it, with a round left image, an optional
 * check icon before the image, and at the right a text or (right type PROCESS_BUTTON) a process
 * button.
 */
public class AUDoubleTitleListItem extends AUAbsListItem {

    /** Right types: a text, or a process button. */
    public static final int RIGHT_TEXT = 16;
    public static final int PROCESS_BUTTON = 17;

    private AUTextView mLeftSubTextView;
    private AUCheckIcon mLeftCheckIcon;
    private AUTextView mRightTextView;
    private AUProcessButton mProcessButton;

    public AUDoubleTitleListItem(Context context) {
        super(context);
        initViews(context);
    }

    public AUDoubleTitleListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AUDoubleTitleListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    protected AUImageView createLeftImageView(Context context) {
        return new AURoundImageView(context);
    }

    @Override
    protected int getLeftImageSize(Context context) {
        return dp(40);
    }

    private void initViews(Context context) {
        mLeftSubTextView = newText(context, 14, 0xFF999999);
        mLeftSubTextView.setVisibility(GONE);
        mLeftTextContainer.addView(mLeftSubTextView);
        mLeftCheckIcon = new AUCheckIcon(context);
        mLeftCheckIcon.setVisibility(GONE);
        LinearLayout left = (LinearLayout) mLeftImageView.getParent();
        left.addView(mLeftCheckIcon, 0);
        mRightTextView = newText(context, 15, 0xFF999999);
        addRightView(mRightTextView);
    }

    public void setLeftSubText(CharSequence text) {
        mLeftSubTextView.setText(text);
        mLeftSubTextView.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    public AUTextView getLeftSubTextView() {
        return mLeftSubTextView;
    }

    public AURoundImageView getRoundLeftImageView() {
        return (AURoundImageView) mLeftImageView;
    }

    public AUCheckIcon getLeftCheckIcon() {
        return mLeftCheckIcon;
    }

    /**
     * Shows the check icon, checked or not.
     */
    public void setLeftCheckIconChecked(boolean checked) {
        mLeftCheckIcon.setVisibility(VISIBLE);
        mLeftCheckIcon.setChecked(checked);
    }

    public void setRightText(CharSequence text) {
        mRightTextView.setText(text);
    }

    public AUTextView getRightTextView() {
        return mRightTextView;
    }

    public void setRightType(int rightType) {
        if (rightType == PROCESS_BUTTON) {
            if (mProcessButton == null) {
                mProcessButton = new AUProcessButton(getContext());
                addRightView(mProcessButton);
            }
            mProcessButton.setVisibility(VISIBLE);
            mRightTextView.setVisibility(GONE);
        } else {
            if (mProcessButton != null) {
                mProcessButton.setVisibility(GONE);
            }
            mRightTextView.setVisibility(VISIBLE);
        }
    }

    /**
     * The process button of right type PROCESS_BUTTON; null before that type is set.
     */
    public AUProcessButton getProcessButton() {
        return mProcessButton;
    }
}
