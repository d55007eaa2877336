package com.alipay.mobile.antui.basic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.api.TimerListener;

import java.util.Timer;

/**
 * Page-sized tip shown in place of content that could not be had: an icon for the kind of failure
 * (network, empty, warning, overflow, not found), a tip, a sub tip and an action button, which can
 * sit at the bottom of the view and can wait out a countdown ("retry later (n)") before it takes
 * taps. The children are built in code.
 */
public class AUNetErrorView extends LinearLayout {

    public static final int TYPE_NETWORK_ERROR = 16;
    public static final int TYPE_EMPTY = 17;
    public static final int TYPE_WARNING = 18;
    public static final int TYPE_OVERFLOW = 19;
    public static final int TYPE_NOT_FOUND = 20;

    /** Seconds left of the countdown; read and counted down by RetryCountdownTask. */
    static int times;

    final RetryHandler mHandler = new RetryHandler(this);
    /** Format of the seconds left inside the retry text. */
    String timeColor = "<font color='#108EE9'>%d</font>";
    String mActionStr;
    LinearLayout mActionContainer;
    Button mActionBtn;
    Button mSubActionBtn;

    private ImageView mImageView;
    private TextView mTips;
    private TextView mSubTips;
    private View mBottomSpace;
    private boolean mIsSimple;
    private int mType = TYPE_EMPTY;
    private Timer mTimer;
    private TimerListener mTimerListener;

    public AUNetErrorView(Context context) {
        this(context, null);
    }

    public AUNetErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        initViews(context);
        resetNetErrorType(TYPE_EMPTY);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void initViews(Context context) {
        View topSpace = new View(context);
        addView(topSpace, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mImageView = new ImageView(context);
        addView(mImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTips = new TextView(context);
        mTips.setGravity(Gravity.CENTER);
        mTips.setTextColor(0xFF333333);
        mTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams tipsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tipsParams.topMargin = dp(12);
        addView(mTips, tipsParams);
        mSubTips = new TextView(context);
        mSubTips.setGravity(Gravity.CENTER);
        mSubTips.setTextColor(0xFF999999);
        mSubTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mSubTips.setVisibility(GONE);
        LayoutParams subParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        subParams.topMargin = dp(6);
        addView(mSubTips, subParams);
        mBottomSpace = new View(context);
        mBottomSpace.setVisibility(GONE);
        addView(mBottomSpace, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mActionContainer = new LinearLayout(context);
        mActionContainer.setGravity(Gravity.CENTER);
        mActionContainer.setVisibility(GONE);
        mActionBtn = new Button(context);
        mActionContainer.addView(mActionBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mSubActionBtn = new Button(context);
        mSubActionBtn.setVisibility(GONE);
        mActionContainer.addView(mSubActionBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutParams actionParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        actionParams.topMargin = dp(20);
        actionParams.bottomMargin = dp(20);
        addView(mActionContainer, actionParams);
        View endSpace = new View(context);
        addView(endSpace, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        changeButtonStyleByIsSimple();
    }

    /**
     * Shows the icon of this kind of tip (another value shows the warning icon).
     */
    public void resetNetErrorType(int type) {
        mType = type;
        int icon;
        switch (type) {
            case TYPE_NETWORK_ERROR:
                icon = mIsSimple ? R.drawable.net_error_signal_simple : R.drawable.net_error_signal;
                break;
            case TYPE_EMPTY:
                icon = mIsSimple ? R.drawable.net_error_empty_simple : R.drawable.net_error_empty;
                break;
            case TYPE_OVERFLOW:
                icon = R.drawable.net_error_overflow;
                break;
            case TYPE_NOT_FOUND:
                icon = R.drawable.net_error_notfound;
                break;
            default:
                icon = mIsSimple ? R.drawable.net_error_warning_simple : R.drawable.net_error_warning;
                break;
        }
        mImageView.setImageResource(icon);
    }

    public ImageView getImageView() {
        return mImageView;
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

    public Button getActionButton() {
        return mActionBtn;
    }

    /**
     * Shows the action button with this text and listener.
     */
    public void setAction(String text, View.OnClickListener listener) {
        mActionStr = text;
        setActionStr(text);
        mActionBtn.setOnClickListener(listener);
        mActionBtn.setVisibility(VISIBLE);
        mActionContainer.setVisibility(VISIBLE);
    }

    /**
     * Shows the action button with this listener; its text stays as set before.
     */
    public void setAction(View.OnClickListener listener) {
        mActionBtn.setOnClickListener(listener);
        mActionBtn.setVisibility(VISIBLE);
        mActionContainer.setVisibility(VISIBLE);
    }

    void setActionStr(String text) {
        mActionBtn.setText(text);
    }

    public void setNoAction() {
        mActionBtn.setVisibility(GONE);
        if (mSubActionBtn.getVisibility() == GONE) {
            mActionContainer.setVisibility(GONE);
        }
    }

    /**
     * Puts the action button at the bottom of the view instead of under the tips.
     */
    public void setButtonBottom(boolean bottom) {
        mBottomSpace.setVisibility(bottom ? VISIBLE : GONE);
    }

    /**
     * A filled blue action button with white text.
     */
    public void setButtonBlueStyle() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFF108EE9);
        background.setCornerRadius(dp(4));
        mActionBtn.setBackgroundDrawable(background);
        mActionBtn.setTextColor(Color.WHITE);
    }

    /**
     * The simple type draws the small icons and a text-only action button.
     */
    public void setIsSimpleType(boolean simple) {
        mIsSimple = simple;
        resetNetErrorType(mType);
        changeButtonStyleByIsSimple();
    }

    void changeButtonStyleByIsSimple() {
        mActionBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, mIsSimple ? 14 : 16);
        mActionBtn.setTextColor(0xFF108EE9);
        if (mIsSimple) {
            mActionBtn.setBackgroundColor(Color.TRANSPARENT);
        } else {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setStroke(1, 0xFF108EE9);
            background.setCornerRadius(dp(4));
            mActionBtn.setBackgroundDrawable(background);
        }
    }

    /**
     * Shows the action button disabled with the seconds left for this many seconds, then enables
     * it and tells the timer listener.
     */
    public void setTimer(int seconds, View.OnClickListener listener, TimerListener timerListener) {
        cancelTimer();
        times = seconds;
        mTimerListener = timerListener;
        mActionBtn.setOnClickListener(listener);
        mTimer = new Timer();
        mTimer.schedule(new RetryCountdownTask(this), 0, 1000);
    }

    /**
     * Called on the timer's thread when the countdown is over; tells the listener on the UI thread.
     */
    void callTimeFinish() {
        final TimerListener listener = mTimerListener;
        if (listener != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFinish();
                }
            });
        }
    }

    void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
