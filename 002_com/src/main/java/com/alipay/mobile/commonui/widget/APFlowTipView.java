package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.mobile.ui.R;

/**
 * Page-sized tip shown in place of content that could not be had: an icon for the kind of failure
 * (network, empty, overflow, warning), a tip, a sub tip and an optional action button (e.g. "try
 * again"). The children are built in code.
 */
public class APFlowTipView extends LinearLayout {

    /** The network could not be reached. */
    public static final int TYPE_NETWORK_ERROR = 16;
    /** There is nothing to show. */
    public static final int TYPE_EMPTY = 17;
    /** Something went wrong (any other type, e.g. an error code, shows this too). */
    public static final int TYPE_WARNING = 18;
    /** Too many requests: the server limits the flow. */
    public static final int TYPE_OVERFLOW = 19;

    private ImageView mIcon;
    private APTextView mTips;
    private APTextView mSubTips;
    private APButton mActionButton;
    private boolean mSimpleMode;

    public APFlowTipView(Context context) {
        this(context, null);
    }

    public APFlowTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        mIcon = new ImageView(context);
        addView(mIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTips = new APTextView(context);
        mTips.setGravity(Gravity.CENTER);
        mTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTips.setTextColor(0xFF333333);
        LayoutParams tipsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tipsParams.topMargin = dp(12);
        addView(mTips, tipsParams);
        mSubTips = new APTextView(context);
        mSubTips.setGravity(Gravity.CENTER);
        mSubTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mSubTips.setTextColor(0xFF999999);
        mSubTips.setVisibility(GONE);
        LayoutParams subParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        subParams.topMargin = dp(6);
        addView(mSubTips, subParams);
        mActionButton = new APButton(context);
        mActionButton.setTextColor(Color.BLACK);
        mActionButton.setVisibility(GONE);
        LayoutParams actionParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        actionParams.topMargin = dp(20);
        addView(mActionButton, actionParams);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowTipView);
        int type = a.getInt(R.styleable.FlowTipView_flow_tip_view_type, TYPE_EMPTY);
        mSimpleMode = a.getBoolean(R.styleable.FlowTipView_isSimpleMode, false);
        a.recycle();
        resetFlowTipType(type);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Shows the icon of this kind of tip.
     */
    public void resetFlowTipType(int type) {
        int icon;
        switch (type) {
            case TYPE_NETWORK_ERROR:
                icon = mSimpleMode ? R.drawable.flow_network_signals_simple : R.drawable.flow_network_signals;
                break;
            case TYPE_EMPTY:
                icon = mSimpleMode ? R.drawable.flow_empty_simple : R.drawable.flow_empty;
                break;
            case TYPE_OVERFLOW:
                icon = mSimpleMode ? R.drawable.flow_overflow_simple : R.drawable.flow_overflow;
                break;
            default:
                icon = mSimpleMode ? R.drawable.flow_warning_simple : R.drawable.flow_warning;
                break;
        }
        mIcon.setImageResource(icon);
    }

    public void setTips(String tips) {
        mTips.setText(tips);
    }

    /**
     * Shows the sub tip below the tip; empty text hides it.
     */
    public void setSubTips(String subTips) {
        mSubTips.setText(subTips);
        mSubTips.setVisibility(TextUtils.isEmpty(subTips) ? GONE : VISIBLE);
    }

    /**
     * Shows the action button with this text and listener.
     */
    public void setAction(String text, View.OnClickListener listener) {
        mActionButton.setText(text);
        mActionButton.setOnClickListener(listener);
        mActionButton.setVisibility(VISIBLE);
    }

    public void setNoAction() {
        mActionButton.setVisibility(GONE);
    }

    public Button getActionButton() {
        return mActionButton;
    }

    public ImageView getIcon() {
        return mIcon;
    }
}
