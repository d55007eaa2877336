/*
 * Header showing a failure tip, an empty view coloured by setHeaderDividerColor, and ignore and
 * retry buttons, all inflated from a layout. Both buttons share one click listener that compares
 * the clicked view with each button field and forwards to the registered listener's onClickIgnore
 * or onClickRetry. With no listener registered, clicks do nothing.
 */
package com.alipay.mobile.socialcommonsdk.api.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APView;
import com.alipay.mobile.socialcommonsdk.R;

public class PubFailHeaderView extends APRelativeLayout {

    APTextView ignoreButton;

    private APView emptyView;

    private APTextView failTipsView;

    private APTextView retryButton;


    /**
     * Null until setOnClickFailListener is called, so earlier clicks do nothing.
     */
    PubFailHeaderView.HeaderPubFailViewOnClickListener clickListener;

    public PubFailHeaderView(Context context) {
        super(context);
        initViews(context);
    }

    public PubFailHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public PubFailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Assigned by a field initializer, so it is set before the constructor body calls initViews
     * and attaches it to the buttons.
     */
    private OnClickListener buttonClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Compares by identity with the buttons found in initViews; clicks from any other view
            // are ignored.
            if (v == ignoreButton) { // 忽略
                if (clickListener != null) {
                    clickListener.onClickIgnore();
                }
            } else if (v == retryButton) { // 重试
                if (clickListener != null) {
                    clickListener.onClickRetry();
                }
            }
        }

    };

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.header_pub_fail, this, true);
        emptyView = (APView) findViewById(R.id.empty_view);
        failTipsView = (APTextView) findViewById(R.id.fail_tips);
        ignoreButton = (APTextView) findViewById(R.id.fail_button_ignore);
        retryButton = (APTextView) findViewById(R.id.fail_button_retry);
        ignoreButton.setOnClickListener(buttonClickListener);
        retryButton.setOnClickListener(buttonClickListener);
    }

    public void setFailTipsText(String tip) {
        // A null or empty tip falls back to the default failure string resource.
        if (TextUtils.isEmpty(tip)) {
            this.failTipsView.setText(getResources().getString(R.string.send_life_message_fail));
        } else {
            this.failTipsView.setText(tip);
        }
    }

    public void setHeaderDividerColor(int color) {
        this.emptyView.setBackgroundColor(color);
    }

    public void setOnClickFailListener(PubFailHeaderView.HeaderPubFailViewOnClickListener listener) {
        this.clickListener = listener;
    }

    public interface HeaderPubFailViewOnClickListener {
            public void onClickIgnore();

            public void onClickRetry();
        }
}
