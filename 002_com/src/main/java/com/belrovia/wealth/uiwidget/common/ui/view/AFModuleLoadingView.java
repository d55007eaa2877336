/*
 * A smaller overlay for one module with two inner panels, a spinner and an error panel holding a
 * text and a retry indicator. It starts in loading and consumes every touch that reaches it.
 * showState switches the panels and fills the text from mEmptyText or mErrorText at that moment. A
 * tap on the container calls the listener only in the ERROR layout, after first switching to
 * LOADING. The theme toggles recolor the backgrounds and the texts.
 */
package com.belrovia.wealth.uiwidget.common.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.stockcommon.R;

public class AFModuleLoadingView extends LinearLayout {
    private static final String TAG = "AFModuleLoadingView";
    private LinearLayout mErrorView;
    private TextView mTextView;
    /**
     * Its visibility marks the ERROR layout: ERROR shows it and EMPTY hides it, and the click
     * handler checks it.
     */
    TextView mIndicatorView;
    private View mContainer;

    private TextView mHintView;

    private AFRotateLoadingView mLoadingView;
    OnLoadingIndicatorClickListener mListener;

    /**
     * These texts are read only when showState(EMPTY) or showState(ERROR) runs, so a new text
     * shows from the next such call. The state constants below use values that differ from
     * AFLoadingView's constants of the same names.
     */
    private String mEmptyText = "暂无数据";

    /** Indicate the no-data loading view is showing */
    public static final int SHOW = 2;
    /** Indicate the no-data loading view is showing loading */
    public static final int LOADING = 0;
    /** Indicate the no-data loading view is showing error */
    public static final int ERROR = 1;
    /** Indicate the no-data loading view is showing empty */
    public static final int EMPTY = 3;

    private String mErrorText = "数据加载失败，点击重试";

    /**
     * Callback interface about user click at loading indicator
     */
    public interface OnLoadingIndicatorClickListener {
        void onIndicatorClick();
    }

    public AFModuleLoadingView(Context context) {
        super(context);
        init();
    }

    public AFModuleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The layout inflates into this view, so init must run before any finder call.
        inflate(getContext(), R.layout.af_module_loading_view, this);
        mLoadingView = (AFRotateLoadingView) this.findViewById(R.id.af_module_loading);
        mContainer = this.findViewById(R.id.af_module_loading_container);
        mContainer.setBackgroundColor(getResources().getColor(R.color.jn_common_white_color));

        mErrorView = (LinearLayout) this.findViewById(R.id.af_module_error);
        mErrorView.setBackgroundColor(getResources().getColor(R.color.jn_common_white_color));

        mTextView = (TextView) this.findViewById(R.id.af_module_loading_text);
        mIndicatorView = (TextView) this.findViewById(R.id.af_module_loading_indicator);
        mHintView = (TextView) this.findViewById(R.id.hint);
        mContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps act only while the indicator shows and the spinner does not (the ERROR
                // state), so taps in the empty or loading state do nothing. Switching to LOADING before the callback lets the
                // listener set the next state without it being overwritten.
                if (mListener != null && mIndicatorView.getVisibility() == VISIBLE
                    && mLoadingView.getVisibility() != VISIBLE) {
                    showState(LOADING);
                    mListener.onIndicatorClick();
                }
            }
        });

        // Returning true consumes every touch that reaches this view, so touches do not fall
        // through to the views beneath the overlay.
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Starts with the spinner shown and the error panel hidden.
        startAnimation();
    }

    /**
     * Only swaps visibility. AFRotateLoadingView.setVisibility turns its 80 ms redraw loop on or
     * off through that.
     */
    private void startAnimation() {
        mLoadingView.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);

    }

    private void stopAnimation() {
        LoggerFactory.getTraceLogger().info(TAG, "stop anim");
        mLoadingView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setBackgroundColor(int color) {
        // The fields are null until init runs, so calls made before then are skipped.
        if (mContainer != null) {
            mContainer.setBackgroundColor(color);
        }
        if (mErrorView != null) {
            mErrorView.setBackgroundColor(color);
        }
    }

    public void setEmptyText(String text) {
        mEmptyText = text;
    }
    public void setErrorText(String text) {
        mErrorText = text;
    }

    /**
     * set click listener on the loading indicator(only valid when the indicator is showing)
     */
    public void setOnLoadingIndicatorClickListener(
        OnLoadingIndicatorClickListener listener) {
        mListener = listener;
    }

    public void setTitle(String title) {
        mHintView.setText(title);
        // A null or empty title hides the hint row.
        if (TextUtils.isEmpty(title)) {
            mHintView.setVisibility(GONE);
        } else {
            mHintView.setVisibility(VISIBLE);
        }
    }

    /**
     * Leaves the spinner and the indicator as they are, so the spinner can stay visible next to
     * this text.
     */
    public void showHintText(String text) {
        mTextView.setText(text);
        mErrorView.setVisibility(VISIBLE);
        mTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Values: LOADING 0, ERROR 1, SHOW 2, EMPTY 3. Any other value is ignored.
     */
    public void showState(int state) {
        switch (state) {
            case SHOW:
                // Hiding the spinner first also clears its redraw flag before the whole view goes
                // away.
                this.stopAnimation();
                this.setVisibility(View.GONE);
                break;
            case EMPTY:
                this.setVisibility(View.VISIBLE);
                this.stopAnimation();
                // Hiding the indicator also disables the retry tap in the container listener.
                mIndicatorView.setVisibility(View.GONE);
                mTextView.setVisibility(VISIBLE);
                mTextView.setText(mEmptyText);
                break;

            case ERROR:
                this.setVisibility(View.VISIBLE);
                this.stopAnimation();
                mIndicatorView.setVisibility(View.VISIBLE);
                mTextView.setVisibility(VISIBLE);
                mTextView.setText(mErrorText);
                break;

            case LOADING:
                this.setVisibility(View.VISIBLE);
                // The text and indicator visibility are kept, so after ERROR the indicator is
                // still visible. The click handler still ignores taps because the spinner is
                // visible.
                this.startAnimation();
                break;
            default:
                break;
        }

    }
    public void toggleToDay() {
        // Restores the white backgrounds and the darker day text colors.
        mContainer.setBackgroundColor(getResources().getColor(R.color.jn_common_white_color));
        mErrorView.setBackgroundColor(getResources().getColor(R.color.jn_common_white_color));
        mTextView.setTextColor(Color.parseColor("#2E2E2E"));
        mIndicatorView.setTextColor(Color.parseColor("#9F9F9F"));
        mLoadingView.toggleToNight();
    }

    public void toggleToNight() {
        // Night backgrounds and lighter greys for the text and the indicator.
        mContainer.setBackgroundColor(getResources().getColor(R.color.night_theme_color));
        mErrorView.setBackgroundColor(getResources().getColor(R.color.night_theme_color));
        mTextView.setTextColor(Color.parseColor("#899198"));
        mIndicatorView.setTextColor(Color.parseColor("#646B71"));
        mLoadingView.toggleToNight();
    }
}
