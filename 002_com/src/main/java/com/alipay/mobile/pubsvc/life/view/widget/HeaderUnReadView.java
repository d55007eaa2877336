package com.alipay.mobile.pubsvc.life.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tip in the list header that shows the unread-message text. A tap on the tip goes to the
 * listener given to setUnReadViewListener.
 */
public class HeaderUnReadView extends LinearLayout {
    private TextView unReadText;

    public HeaderUnReadView(Context context) {
        super(context);
        init(context);
    }

    public HeaderUnReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setGravity(Gravity.CENTER);
        unReadText = new TextView(context);
        addView(unReadText);
    }

    public void setUnReadText(String text) {
        unReadText.setText(text);
    }

    public void setUnReadViewListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
