package com.alipay.mobile.antui.tablelist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.alipay.mobile.antui.basic.AUTextView;

/**
 * A table list row with a switch at the right end in place of the arrow, and an optional text
 * before it. With the animation off, a status set in code shows at once.
 */
public class AUSwitchListItem extends AUAbsListItem {

    private AUTextView mRightTextView;
    private AUTextView mLeftSubTextView;
    private Switch mSwitch;
    private boolean mAnimationOff = false;

    public AUSwitchListItem(Context context) {
        super(context);
        initRightView(context);
    }

    public AUSwitchListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRightView(context);
    }

    public AUSwitchListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRightView(context);
    }

    private void initRightView(Context context) {
        mRightTextView = newText(context, 15, 0xFF999999);
        addRightView(mRightTextView);
        mSwitch = new Switch(context);
        addRightView(mSwitch);
        setArrowVisibility(false);
    }

    public void setRightText(CharSequence text) {
        mRightTextView.setText(text);
    }

    public void setOnSwitchListener(CompoundButton.OnCheckedChangeListener listener) {
        mSwitch.setOnCheckedChangeListener(listener);
    }

    public void setSwitchStatus(boolean on) {
        mSwitch.setChecked(on);
        if (mAnimationOff) {
            mSwitch.jumpDrawablesToCurrentState();
        }
    }

    public boolean isSwitchOn() {
        return mSwitch.isChecked();
    }

    public void setSwitchEnabled(boolean enabled) {
        mSwitch.setEnabled(enabled);
    }

    public void setCompoundSwitchVisible(int visibility) {
        mSwitch.setVisibility(visibility);
    }

    public void setAnimationOff(boolean off) {
        mAnimationOff = off;
    }

    /**
     * A smaller grey line under the left text, made on first use; null or empty hides it.
     */
    public void setLeftSubText(CharSequence text) {
        if (mLeftSubTextView == null) {
            mLeftSubTextView = newText(getContext(), 14, 0xFF999999);
            mLeftTextContainer.addView(mLeftSubTextView);
        }
        mLeftSubTextView.setText(text);
        mLeftSubTextView.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }
}
