/*
 * Header bar shown when publishing fails, with ignore and retry buttons. Both buttons share one
 * FailViewClickListener built with this view. The owner supplies a FailActionListener through
 * setOnClickFailListener, and it is kept in a package-visible field next to the ignore button.
 */
package com.alipay.mobile.group.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.group.GroupLayoutIds;
import com.alipay.mobile.group.IdRes;

public class HeaderPubFailView extends APRelativeLayout {

    APTextView      ignoreButton;
    FailActionListener failListener;
    /**
     * A field initializer, so it is already set when initView attaches it from the constructor.
     */
    private View.OnClickListener clickListener = new FailViewClickListener(this);

    public HeaderPubFailView(final Context context) {
        super(context);
        initView(context);
    }

    public HeaderPubFailView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HeaderPubFailView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(GroupLayoutIds.header_pub_fail, this, true);
        ignoreButton = (APTextView) findViewById(IdRes.fail_button_ignore);
        APTextView retryButton = (APTextView) findViewById(IdRes.fail_button_retry);

        ignoreButton.setOnClickListener(clickListener);
        retryButton.setOnClickListener(clickListener);
    }

    /**
     * Only stores the listener; the buttons keep the shared click listener that initView attached.
     */
    public void setOnClickFailListener(FailActionListener listener) {
        this.failListener = listener;
    }

}
