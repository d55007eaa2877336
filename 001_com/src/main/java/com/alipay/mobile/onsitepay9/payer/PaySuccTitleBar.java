/*
 * Provides a title bar view that inflates its own layout into itself and exposes setters for the
 * title text, button texts and button listeners. Every constructor runs initView. The text setters
 * can only reveal a view, never hide it, so the layout's own visibility decides what shows until
 * non-empty text is set.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * Title bar with a title and optional left and right buttons. The three child views are looked up
 * in initView right after the layout is inflated, and again in onFinishInflate.
 */
public class PaySuccTitleBar extends RelativeLayout {
    private APTextView titleView;
    private APButton leftButton;
    private APButton rightButton;

    public PaySuccTitleBar(Context context) {
        super(context);
        initView(context);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    public PaySuccTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    public PaySuccTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
    
    /**
     * Inflates with attachToRoot true, so the layout's views become children of this bar and the
     * findViewById calls below can find them; the three lookups must come after the inflate.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(com.alipay.mobile.onsitepay.Layout2.pay_succ_title_bar, this, true);
        titleView = (APTextView) findViewById(com.alipay.mobile.onsitepay.Id.title_bar_title);
        leftButton = (APButton) findViewById(com.alipay.mobile.onsitepay.Id.title_bar_left_btn);
        rightButton = (APButton) findViewById(com.alipay.mobile.onsitepay.Id.title_bar_right_btn);
    }
    
    public APButton getLeftButton() {
        return leftButton;
    }
    
    public APButton getRightButton() {
        return rightButton;
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views are resolved again here, after initView. All setters below depend on
        // these fields.
        titleView = (APTextView) findViewById(com.alipay.mobile.onsitepay.Id.title_bar_title);
        leftButton = (APButton) findViewById(com.alipay.mobile.onsitepay.Id.title_bar_left_btn);
        rightButton = (APButton) findViewById(com.alipay.mobile.onsitepay.Id.title_bar_right_btn);
    }
    
    /**
     * Only the listener changes; the button's visibility is left as it is, so a hidden button
     * stays hidden.
     */
    public void setLeftButtonListener(OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }
    
    /**
     * Null or empty text is ignored: the button keeps its old text and visibility, so this cannot
     * hide a shown button. Non-empty text, such as "Done", makes the button visible and sets it.
     */
    public void setLeftButtonText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setText(text);
        }
    }
    
    public void setRightButtonListener(OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    /**
     * Same rule as the left button: only non-empty text shows and sets the right button.
     */
    public void setRightButtonText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(text);
        }
    }
    
    /**
     * Null or empty text leaves the title view unchanged; otherwise the title is made visible with
     * the new text.
     */
    public void setTitleText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(text);
        }
    }
    
}
