package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.R;

/**
 * Shows a shop row's comment amount and its distance on one line, the distance after the amount
 * in its own colour. It hides itself when both are empty.
 */
public class CommentDistanceTextView extends TextView {
    private static final String SPLITOR = "  ";

    public CommentDistanceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CommentDistanceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentDistanceTextView(Context context) {
        super(context);
    }

    public void setText(String comment, String distance) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(comment)) {
            builder.append(comment);
        }
        if (!TextUtils.isEmpty(distance)) {
            // The separator goes in only when an amount stands before the distance.
            if (builder.length() > 0) {
                builder.append(SPLITOR);
            }
            int start = builder.length();
            builder.append(distance);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.commentdistancetextview_distance_color)),
                    start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (builder.length() == 0) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        super.setText(builder);
    }
}
