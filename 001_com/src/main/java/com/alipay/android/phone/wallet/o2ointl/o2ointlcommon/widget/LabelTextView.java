/*
 * A TextView for space-separated labels that keeps only the leading labels that fit in full within
 * the measured width, and hides itself when none fit. onMeasure records the available width in
 * wantWidth and then trims the current text again on every pass. The String setText trims against
 * that width, but before the first measure it sets the text untrimmed and leaves trimming to
 * onMeasure.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.common.logging.LogCatLog;

public class LabelTextView extends TextView {
    /** TAG */
    private static final String TAG = "Test_LabelTextView";
    private static final String SPLITOR = " ";
    /**
     * Stays at -1 until the first measure. After that it holds the spec width, or
     * Integer.MAX_VALUE when the width is unspecified.
     */
    int wantWidth = -1 ;

    public LabelTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelTextView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // EXACTLY and AT_MOST give the spec size; UNSPECIFIED places no limit on the width.
        wantWidth = View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : View.MeasureSpec.getSize(widthMeasureSpec);

        // Trimming runs after super.onMeasure, so it uses the text as it stood when measuring
        // began.
        String finalText = generateTargetText(getText().toString());
        if (TextUtils.isEmpty(finalText)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            super.setText(finalText);
        }
    }

    private String generateTargetText(String rawText) {
        if (TextUtils.isEmpty(rawText)) {
            return "";
        }
        LogCatLog.d(TAG, "generateTargetTextNew() begin ：rawText:" + rawText);
        Paint paint = getPaint();
        String[] labels = rawText.split(SPLITOR);
        int tag = 0;
        // tag holds the pixel width of the labels kept so far, with each measurement truncated to
        // an int.
        int splitLength = (int) (paint.measureText(SPLITOR));
        StringBuilder tmpStr = new StringBuilder();
        for (int i = 0; i < labels.length; i++) {
            // A separator is counted only after something with nonzero width has been kept. So for
            // " a", the leading empty label keeps tag at 0 and "a" is appended with no space.
            int textLength = tag <= 0 ? 0 : splitLength;
            int tmpLength = textLength + tag + (int) (paint.measureText(labels[i]));
            // Worked example: wantWidth 100, space 4, label widths 40, 30 and 40. First 40 fits
            // (tag 40). Then 4 + 40 + 30 = 74 fits. Then 4 + 74 + 40 = 118 does not, so the result
            // is the first two labels.
            if (tmpLength <= wantWidth) {
                if (tag <= 0) {
                    tmpStr.append(labels[i]);
                } else {
                    tmpStr.append(SPLITOR).append(labels[i]);
                }
            } else {
                // Stops at the first label that does not fit, so shorter labels after it are never
                // tried.
                break;
            }
            tag = tmpLength;
        }
        LogCatLog.d(TAG, "generateTargetTextNew() end, tmpStr :" + tmpStr + "finalStr :"
                + tmpStr.toString());
        return tmpStr.toString();
    }

    /**
     * This overload catches only calls made with a String. Other CharSequence arguments go
     * straight to TextView.setText and are trimmed only at the next measure.
     */
    public void setText(String text) {
        if (TextUtils.isEmpty(text)) {
            setVisibility(View.GONE);
            return;
        }

        if (wantWidth <= 0) {
            //未初始化，直接赋值 ，不截取
            setVisibility(View.VISIBLE);
            super.setText(text);
            return;
        }

        String finalText = generateTargetText(text);
        if (!TextUtils.isEmpty(finalText)) {
            super.setText(finalText);
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }
}
