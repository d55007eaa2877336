/*
 * Centred horizontal tip row around one text view; the row starts hidden and becomes visible only
 * while it holds non-empty text.
 */
package com.alipay.mobile.scan.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.phone.scancode.c.ScanIdRes;
import com.alipay.phone.scancode.c.ScanLayoutRes;

/**
 * 中部加载tip框
 */
public class LoadingTipView extends LinearLayout {

    private TextView tipText;

    public LoadingTipView(Context context) {
        this(context, (AttributeSet)null);
    }

    public LoadingTipView(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Starts INVISIBLE, which keeps its layout space, until setLoadingTipText receives
        // non-empty text.
        setVisibility(View.INVISIBLE);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(getContext()).inflate(ScanLayoutRes.view_loading_tip, this, true);
        tipText = (TextView) findViewById(ScanIdRes.loading_tip_text);
    }



    //设置文本颜色
    public void setLoadingTextColor(int color) {
        tipText.setTextColor(color);
    }

    // 如果为空,则不显示
    public void setLoadingTipText(String txt) {
        tipText.setText(txt);
        // Null or "" hides the row again while keeping its space; any other text makes it visible.
        setVisibility(TextUtils.isEmpty(txt) ? View.INVISIBLE : View.VISIBLE);
    }
}
