/*
 * A link span for protocol text. On click it opens the link's URL in an H5 page titled with the
 * "protocol" string resource. It logs a click first when a log code was supplied. It also draws
 * the link without an underline.
 */
package com.ali.user.mobile.register;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;

import com.ali.user.mobile.h5.H5Wrapper;
import com.ali.user.mobile.security.ui.R;

public class TaoUrlSpan extends URLSpan {
    Context context;
    /**
     * Null when built with the one-argument constructor, and then onClick logs nothing.
     */
    private String logCode = null;

    public TaoUrlSpan(String param) {
        super(param);
    }

    public TaoUrlSpan(String param, String code) {
        super(param);
        logCode = code;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        String url = getURL();
        bundle.putString("url", url);
        bundle.putBoolean("rt", false);
        // The title is read from the clicked view's resources, so it follows that view's locale.
        bundle.putString("dt", view.getResources().getString(R.string.protocol));
        if(!TextUtils.isEmpty(logCode)) {
            LogUtils.clickLog("UC-ZC-161225-02", logCode);
        }

        H5Wrapper.startPage(bundle);
    }

    /**
     * Returns this so it can be chained right after the constructor.
     */
    public TaoUrlSpan setContext(Context context) {
        this.context = context;
        return this;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // The super call keeps URLSpan's link colour; only the underline is then removed.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
