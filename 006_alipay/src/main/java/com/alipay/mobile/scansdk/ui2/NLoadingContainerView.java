/*
 * Vertical stack of a square loading icon above a message of up to two lines, all centred.
 * startLoading applies the icon drawable and logs any failure instead of throwing. setMessage
 * updates the text. The text's top margin uses the same dimension that NBluePointView subtracts
 * when it centres the marker, so the marker and the final layout line up.
 */
package com.alipay.mobile.scansdk.ui2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.scancode.export.ui.UiResourceIds;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.scansdk.monitor.DensityUtil;

/**
 * 从点显示loading图标与文案封裝類
 */

public class NLoadingContainerView extends LinearLayout {
    private static final String TAG = "NLoadingContainerView";
    private View iconView;
    private TextView textView;
    private boolean degraded;

    public NLoadingContainerView(Context context, boolean isDegraded) {
        super(context);
        this.degraded = isDegraded;
        initViews();
        Logger.d(TAG, "Loading icon isDegraded: ", isDegraded);
    }

    private void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        //add loading icon
        int wh = DensityUtil.dip2px(getContext(), 40);
        iconView = new View(getContext());
        // The dimension resource replaces the 40 dip default, so the icon matches the marker size.
        wh = getResources().getDimensionPixelSize(UiResourceIds.dimen.scan_loading_icon_width);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(wh, wh);
        addView(iconView, linearParams);

        //loading text view
        textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView.setMaxLines(2);
        textView.setTextColor(Color.WHITE);
        linearParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linearParams.topMargin = getResources().getDimensionPixelSize(UiResourceIds.dimen.scan_loading_text_margin_top);
        addView(textView, linearParams);
    }

    public void startLoading() {
        if (iconView != null) {
            try {
                iconView.setBackground(getResources().getDrawable(UiResourceIds.drawable.scan_loading_icon));
            } catch (Throwable throwable) {
                Logger.e(TAG, "startLoading error: ", throwable.getMessage());
            }
        }
    }

    public void stopLoading() {
        if (iconView != null) {
        }
    }

    public void setMessage(String msg) {
        // Null or empty messages are ignored and the earlier text stays.
        if (textView != null && !TextUtils.isEmpty(msg)) {
            textView.setText(msg);
        }
    }

}
