/*
 * A horizontal, centred row that inflates a loading layout into itself. Callers can set, hide,
 * size and colour its loading_text label. Every setter relies on that layout holding a TextView
 * with this id.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.R;
import android.view.Gravity;

public class O2OLoadingView extends LinearLayout {
    private TextView loadingText;

    public O2OLoadingView(Context context) {
        super(context);
        this.initView(context);
    }

    public O2OLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    private void initView(Context context) {
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER);
        // attachToRoot true adds the inflated views as children of this layout itself.
        LayoutInflater.from(context).inflate(R.layout.view_common_loading, this, true);
        this.loadingText = (TextView)this.findViewById(R.id.loading_text);
    }

    /**
     * Changing the text doesn't show a label that showLoadingText has hidden.
     */
    public void setLoadingText(String text) {
        this.loadingText.setText(text);
    }

    public void showLoadingText(boolean isShow) {
        // A hidden label takes no space.
        this.loadingText.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    /**
     * TextView.setTextSize(float) reads the value in scaled pixels (sp).
     */
    public void setLoadingSize(float size) {
        this.loadingText.setTextSize(size);
    }

    /**
     * Takes a packed ARGB colour value, not a colour resource id.
     */
    public void setLoadingColor(int color) {
        this.loadingText.setTextColor(color);
    }
}
