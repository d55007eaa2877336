/*
 * Dismissable banner that shows a tip text beside a close view. Tapping close sets closed, fires
 * the cancel listener and then drops it, and hides the banner unless
 * setIsGoneWhenClickCancelTextView(false) was called; a listener set again afterwards fires on the
 * next tap.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.socialcontactsdk.R;

public class SelectMaxTipBanner extends APRelativeLayout {
    /**
     * Set on a close tap and never reset here, so callers can tell the user dismissed the banner.
     */
    public boolean closed;
    private String bannerText;
    private TextView closeView;
    private TextView textView;
    SelectMaxTipBanner.OnCancelListener cancelListener;
    boolean isGoneWhenClickCancel;

    public SelectMaxTipBanner(Context context) {
        this(context, null);
    }

    public SelectMaxTipBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectMaxTipBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // By default the banner hides itself when closed.
        this.isGoneWhenClickCancel = true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.closeView = (TextView) findViewById(R.id.select_banner_close);
        this.textView = (TextView) findViewById(R.id.select_banner_text);
        this.closeView.setOnClickListener(new OnClickListener() {
            public final void onClick(View v) {
                SelectMaxTipBanner.this.closed = true;
                if (SelectMaxTipBanner.this.cancelListener != null) {
                    SelectMaxTipBanner.this.cancelListener.onCancel();
                    // Clearing the listener means repeated close taps, for example while the
                    // banner stays visible, call onCancel once per listener set.
                    SelectMaxTipBanner.this.cancelListener = null;
                }
                if (SelectMaxTipBanner.this.isGoneWhenClickCancel) {
                    SelectMaxTipBanner.this.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setBannerText(String bannerText) {
        // Skips setText when the text is unchanged.
        if (!TextUtils.equals(this.bannerText, bannerText)) {
            this.textView.setText(bannerText);
        }
        this.bannerText = bannerText;
    }

    public void setIsGoneWhenClickCancelTextView(boolean isGoneWhenClickCancelTextView) {
        this.isGoneWhenClickCancel = isGoneWhenClickCancelTextView;
    }

    public void setOnCancelListener(SelectMaxTipBanner.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
